/*
 * Collects measured child views into one row and, when the row ends, places them on screen.
 * addViewToRow measures each view and lays out the pending row first when lineBreaker says so. It
 * then stops if breakCondition accepts, and otherwise stores the view with the rect from
 * createRowRect. layoutRow hands the pending rects to rowCallback for offsetting, then moves each
 * rect to the start border, the end border or the centre according to the gravity modifier. It
 * lays each view out inside its decor insets and counts the row for each listener whose filter
 * accepts it. Subclasses supply the row geometry, borders and ordering through the abstract
 * methods, while the Bounds queries delegate to childCounter.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import com.lanmetor.messages.smstexting.chipslayoutmanager.AGMG_ChipsLayoutManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

// Internal class is responsible for layouting views to rows
public abstract class FlowRowLayouter implements Bounds {

    public final AGMG_ChipsLayoutManager layoutManager;
    public final LayoutCacheStorage sizeCalculator;
    public final Bounds childCounter;
    public final AdStatusReporter positionHelper;
    public final DelegatingHandler styleStore;
    /**
     * Holds (Rect, View) pairs for the current row in the order addViewToRow accepted them;
     * layoutRow empties it when it finishes.
     */
    public final LinkedList pendingViews = new LinkedList<>();
    public final LineBreakDecider lineBreaker;
    public final ConfigHolder gravityConfig;
    /**
     * Copied from the builder's offsetRect at construction.
     */
    public int leftBound, rightBound, topBound, bottomBound;
    public final RowCallback rowCallback;
    public ChainedFilter viewLayouter;
    /**
     * Set true just before addViewToRow flushes a row, and reset to false at the end of layoutRow.
     */
    public boolean needsLayout;
    /**
     * Number of views accepted since the last layoutRow; layoutRow resets it to 0.
     */
    public int addedCount = 0;
    /**
     * Treated as a set of CountingFilter in notifyRowListeners; the constructor replaces this
     * initial set with builder.seenViews.
     */
    public HashSet listeners = new HashSet<>();
    /**
     * When it accepts this layouter, addViewToRow refuses the view and returns false.
     */
    public CandidateFilter breakCondition;

    // State of the most recently added view: rowIndex is its decorated width, columnIndex its height
    public int rowIndex;
    public int columnIndex;
    /**
     * Adapter position of the most recently added view.
     */
    public int viewIndex;

    /**
     * Takes every collaborator from the builder; the four bounds come from its offsetRect, e.g. an
     * offset rect of (0, 20, 1080, 200) gives leftBound 0, topBound 20, rightBound 1080 and
     * bottomBound 200.
     */
    public FlowRowLayouter(ChipsLayoutBuilder builder) {
        this.layoutManager = builder.layoutManager;
        this.sizeCalculator = builder.cacheStorage;
        this.childCounter = builder.border;
        this.positionHelper = builder.childGravityResolver;
        this.breakCondition = builder.finishingCriteria;
        this.viewLayouter = builder.placer;
        Rect offsetArea = builder.offsetRect;
        topBound = offsetArea.top;
        bottomBound = offsetArea.bottom;
        rightBound = offsetArea.right;
        leftBound = offsetArea.left;
        this.listeners = builder.seenViews;
        this.lineBreaker = builder.breaker;
        this.styleStore = builder.gravityModifiersFactory;
        this.rowCallback = builder.rowStrategy;
        this.gravityConfig = builder.positionIterator;
    }

    // Get start boundary position
    @Override
    final public int getStart() {
        return childCounter.getStart();
    }

    // Get end boundary position
    @Override
    final public int getEnd() {
        return childCounter.getEnd();
    }

    // Get total item count
    @Override
    final public int getCount() {
        return childCounter.getCount();
    }

    // Get layout direction flags
    @Override
    final public int getFlags() {
        return childCounter.getFlags();
    }

    // Finalize and layout the current row
    final public void layoutRow() {
        // The subclass reset runs first, before any rect is offset or any view is placed.
        resetRow();
        if (pendingViews.size() > 0) {
            LinkedList rowItems = new LinkedList();
            List pendingCopy = new LinkedList(pendingViews);
            // Reversal affects only the LayoutItem list handed to rowCallback; the layout loop
            // below still walks pendingViews in insertion order.
            if (isReverseOrder())
                Collections.reverse(pendingCopy);
            for (Object pending : pendingCopy) {
                Pair pair = (Pair) pending;
                Rect viewBounds = (Rect) pair.first;
                View view = (View) pair.second;
                int pos = layoutManager.getPosition(view);
                LayoutItem item = new LayoutItem();
                // The item shares the pending pair's Rect instance, so any in-place change
                // applyOffsets makes to it is what the gravity step below reads.
                item.rect = viewBounds;
                item.position = pos;
                rowItems.add(item);
            }
            rowCallback.applyOffsets(this, rowItems);
        }

        for (Object pending : pendingViews) {
            Pair pair = (Pair) pending;
            Rect viewBounds = (Rect) pair.first;
            View view = (View) pair.second;
            layoutManager.getPosition(view);
            // The gravity mode comes from the modifier stored under key 16, and that one modifier
            // applies to every view in the row.
            SparseArray modifiers = (SparseArray) styleStore.modifierMap;
            GravityModifier modifier = (GravityModifier) modifiers.get(16);
            if (modifier == null) {
                modifier = (GravityModifier) modifiers.get(16);
            }
            // The row's start and end borders bound the rect; in every mode a rect reaching
            // outside them throws IllegalArgumentException.
            int minTop = getStartBorder();
            int maxTop = getEndBorder();
            Rect adjustedBounds;
            switch (modifier.mode) {
                case 0:
                    // align to the end border
                    if (viewBounds.top < minTop) {
                        throw new IllegalArgumentException("top point of input rect can't be lower than minTop");
                    }
                    if (viewBounds.bottom > maxTop) {
                        throw new IllegalArgumentException("bottom point of input rect can't be bigger than maxTop");
                    }
                    // The gravity step works on a copy, so the rect stored in pendingViews keeps
                    // its original position.
                    adjustedBounds = new Rect(viewBounds);
                    // Moves the rect down to the end border and keeps its height: with minTop 0,
                    // maxTop 100 and a rect spanning 10..50, top becomes 100 - 50 + 10 = 60 and
                    // bottom becomes 100.
                    if (adjustedBounds.bottom < maxTop) {
                        adjustedBounds.top = maxTop - adjustedBounds.bottom + adjustedBounds.top;
                        adjustedBounds.bottom = maxTop;
                    }
                    break;
                case 1:
                    // center between the borders
                    if (viewBounds.top < minTop) {
                        throw new IllegalArgumentException("top point of input rect can't be lower than minTop");
                    }
                    if (viewBounds.bottom > maxTop) {
                        throw new IllegalArgumentException("bottom point of input rect can't be bigger than maxTop");
                    }
                    adjustedBounds = new Rect(viewBounds);
                    // With minTop 0, maxTop 100 and a rect spanning 10..50, offset is (100 - 0 -
                    // 40) / 2 = 30, which gives 30..70.
                    int offset = (maxTop - minTop - (adjustedBounds.bottom - adjustedBounds.top)) / 2;
                    adjustedBounds.top = minTop + offset;
                    adjustedBounds.bottom = maxTop - offset;
                    break;
                default:
                    // align to the start border
                    if (viewBounds.top < minTop) {
                        throw new IllegalArgumentException("top point of input rect can't be lower than minTop");
                    }
                    if (viewBounds.bottom > maxTop) {
                        throw new IllegalArgumentException("bottom point of input rect can't be bigger than maxTop");
                    }
                    adjustedBounds = new Rect(viewBounds);
                    // Any other mode moves the rect up to the start border and keeps its height: a
                    // rect spanning 10..50 with minTop 0 becomes 0..40.
                    if (adjustedBounds.top > minTop) {
                        adjustedBounds.bottom -= adjustedBounds.top - minTop;
                        adjustedBounds.top = minTop;
                    }
                    break;
            }
            // The view is measured through viewLayouter first; layout then shrinks the decorated
            // rect by the item decoration insets, so the view's own bounds exclude its
            // decorations.
            viewLayouter.measure(view);
            Rect insets = ((ItemLayoutParams) view.getLayoutParams()).decorInsets;
            view.layout(
                    adjustedBounds.left + insets.left,
                    adjustedBounds.top + insets.top,
                    adjustedBounds.right - insets.right,
                    adjustedBounds.bottom - insets.bottom
            );
        }

        // onLayoutFinished runs while pendingViews still holds the row; after the listeners are
        // counted, the row state is cleared so the next addViewToRow starts an empty row.
        onLayoutFinished();
        notifyRowListeners();
        addedCount = 0;
        pendingViews.clear();
        needsLayout = false;
    }

    // Count this row for each listener whose condition accepts it
    public final void notifyRowListeners() {
        // Every element must be a CountingFilter whose inner is a CandidateFilter, or these casts
        // throw ClassCastException.
        for (CountingFilter listener : (HashSet<CountingFilter>) this.listeners) {
            if (((CandidateFilter) listener.inner).accept(this)) {
                listener.count++;
            }
        }
    }

    // Add a view to the current row
    public final boolean addViewToRow(View view) {
        // Measures with no extra used space, then records decorated height, width and adapter
        // position before lineBreaker, breakCondition and createRowRect receive this layouter.
        layoutManager.measureChildWithMargins(view, 0, 0);
        columnIndex = layoutManager.getDecoratedMeasuredHeight(view);
        rowIndex = layoutManager.getDecoratedMeasuredWidth(view);
        viewIndex = layoutManager.getPosition(view);

        // A true answer closes the current row: its pending views are laid out and cleared before
        // the new view is considered, so the new view starts the next row.
        if (lineBreaker.fitsInSpace(this)) {
            needsLayout = true;
            layoutRow();
        }

        // Checked after any flush, so a refused view can leave an empty pending row; returning
        // false tells the caller this view was not added.
        if (breakCondition.accept(this)) {
            return false;
        }
        addedCount++;
        Rect viewRect = createRowRect();
        pendingViews.add(new Pair(viewRect, view));
        return true;
    }

    // Abstract methods to be implemented by subclasses
    public abstract boolean acceptsView(View newView);
    /**
     * Called once for each accepted view to build its pending rect; that rect must lie between
     * getStartBorder and getEndBorder, or layoutRow throws.
     */
    public abstract Rect createRowRect();
    /**
     * Only decides the order of the LayoutItem list passed to rowCallback.applyOffsets.
     */
    public abstract boolean isReverseOrder();
    /**
     * Runs after every pending view is laid out and before the listeners are counted and
     * pendingViews is cleared.
     */
    public abstract void onLayoutFinished();
    public abstract void onViewRemoved(View view);
    /**
     * Called as the first step of layoutRow.
     */
    public abstract void resetRow();
    /**
     * In the gravity step, getEndBorder supplies maxTop and getStartBorder supplies minTop.
     */
    public abstract int getEndBorder();
    public abstract int getRightBound();
    public abstract int getStartBorder();
}
