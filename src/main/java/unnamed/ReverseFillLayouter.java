/*
 * Places row rects leftward from rightBound and starts a lower row when one finishes, tracking the
 * lowest bottom so rows never overlap.
 */
package unnamed;

import android.graphics.Rect;

/** Chips layout for right-to-left screens: fills rows right to left, each row below the last. */
public class ReverseFillLayouter extends EdgeSection {
    public ReverseFillLayouter(ChipsLayoutBuilder builder, int flag) {
        super(builder, flag);
    }

    @Override
    public Rect createRowRect() {
        // Spans rowIndex pixels left from rightBound and columnIndex down from topBound;
        // rightBound 1080 with rowIndex 200 gives left 880, where the next rect ends.
        Rect rect = new Rect(rightBound - rowIndex, topBound, rightBound, topBound + columnIndex);
        rightBound = rect.left;
        bottomBound = Math.max(bottomBound, rect.bottom);
        return rect;
    }

    @Override
    public boolean isReverseOrder() {
        return true;
    }

    @Override
    public void onLayoutFinished() {
        // The next row starts below the tallest rect of this row.
        topBound = bottomBound;
        rightBound = childCounter.getFlags();
    }
}
