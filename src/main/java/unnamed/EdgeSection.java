/*
 * A FlowRowLayouter that lays rows left to right. createRowRect places each rect at the current
 * left and top bounds, then moves the bounds on. acceptsView ignores the view passed in and asks
 * only breakCondition. When a row finishes, the next one starts at the lowest bottom reached so
 * far.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

/** Chips layout: fills rows left to right, each row below the last; a row starts again at the left border. */
public class EdgeSection extends FlowRowLayouter {
    public final int flag;

    public EdgeSection(ChipsLayoutBuilder builder, int flag) {
        super(builder);
        this.flag = flag;
    }

    @Override
    public boolean acceptsView(View newView) {
        return !breakCondition.accept(this);
    }

    @Override
    public Rect createRowRect() {
        // rowIndex and columnIndex act as width and height. At left 0 and top 40, with values 100
        // and 30, the rect spans 0,40 to 100,70, so leftBound becomes 100 and bottomBound becomes
        // at least 70.
        Rect rect = new Rect(leftBound, topBound, leftBound + rowIndex, topBound + columnIndex);
        leftBound = rect.right;
        bottomBound = Math.max(bottomBound, rect.bottom);
        return rect;
    }

    @Override
    public boolean isReverseOrder() {
        return false;
    }

    @Override
    public void onLayoutFinished() {
        topBound = bottomBound;
        leftBound = childCounter.getCount();
    }

    @Override
    public void onViewRemoved(View view) {
        // Pending entries are pairs whose second element is the view; removeIf drops every pair
        // that holds it.
        pendingViews.removeIf(pending -> ((Pair) pending).second == view);
    }

    @Override
    public void resetRow() {
        // The row's borders already hold: nothing to prepare before it is laid out.
    }

    @Override
    public int getEndBorder() {
        return bottomBound;
    }

    @Override
    public int getRightBound() {
        return rightBound;
    }

    @Override
    public int getStartBorder() {
        return topBound;
    }
}
