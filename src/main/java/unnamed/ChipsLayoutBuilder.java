/*
 * Collects the collaborators for a chips row layouter in public fields, then builds the layouter
 * from them. Callers assign the eleven required fields before calling build(), which checks each
 * one and throws IllegalStateException naming the first one that is null. The strategy fixed at
 * construction picks between EdgeSection and ReverseFillLayouter, each with a 0 or 1 variant. The
 * builder passes itself to that constructor, so the layouter reads these fields directly.
 */
package unnamed;

import android.graphics.Rect;

import com.lanmetor.messages.smstexting.chipslayoutmanager.AGMG_ChipsLayoutManager;

import java.util.HashSet;

public final class ChipsLayoutBuilder {

    /**
     * The only collection the builder creates itself. It starts empty and is never assigned by
     * callers.
     */
    public final HashSet seenViews;
    public ConfigHolder positionIterator;
    public LayoutCacheStorage cacheStorage;
    public LineBreakDecider breaker;
    public RowCallback rowStrategy;
    public AdStatusReporter childGravityResolver;
    public DelegatingHandler gravityModifiersFactory;
    public Bounds border;
    public CandidateFilter finishingCriteria;
    public Rect offsetRect;
    /**
     * Fixed at construction and read only by build() to choose the layouter class.
     */
    public final int strategy;
    public AGMG_ChipsLayoutManager layoutManager;
    public ChainedFilter placer;

    public ChipsLayoutBuilder(int i) {
        this.strategy = i;
        this.seenViews = new HashSet();
    }

    /**
     * The checks run in a fixed order, so when several fields are unset only the first one checked
     * is reported.
     */
    public final FlowRowLayouter build() {

        if (layoutManager == null) {
            throw new IllegalStateException("layoutManager can't be null, call #layoutManager()");
        }
        if (breaker == null) {
            throw new IllegalStateException("breaker can't be null, call #breaker()");
        }
        if (border == null) {
            throw new IllegalStateException("border can't be null, call #border()");
        }
        if (cacheStorage == null) {
            throw new IllegalStateException("cacheStorage can't be null, call #cacheStorage()");
        }
        if (rowStrategy == null) {
            throw new IllegalStateException("rowStrategy can't be null, call #rowStrategy()");
        }
        if (offsetRect == null) {
            throw new IllegalStateException("offsetRect can't be null, call #offsetRect()");
        }
        if (finishingCriteria == null) {
            throw new IllegalStateException("finishingCriteria can't be null, call #finishingCriteria()");
        }
        if (placer == null) {
            throw new IllegalStateException("placer can't be null, call #placer()");
        }
        if (gravityModifiersFactory == null) {
            throw new IllegalStateException("gravityModifiersFactory can't be null, call #gravityModifiersFactory()");
        }
        if (childGravityResolver == null) {
            throw new IllegalStateException("childGravityResolver can't be null, call #childGravityResolver()");
        }
        if (positionIterator == null) {
            throw new IllegalStateException("positionIterator can't be null, call #positionIterator()");
        }
        // For example, strategy 2 yields EdgeSection with variant 1, and strategy 1 yields
        // ReverseFillLayouter with variant 0.
        switch (strategy) {
            case 0:
                return new EdgeSection(this, 0);
            case 1:
                return new ReverseFillLayouter(this, 0);
            case 2:
                return new EdgeSection(this, 1);
        }
        // Covers 3 and every other value, including negative ones.
        return new ReverseFillLayouter(this, 1);
    }
}
