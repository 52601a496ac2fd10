/*
 * A plain mutable pair: rect starts null and position 0 until set.
 */
package unnamed;

import android.graphics.Rect;

/** Chips layout: one view of a finished row, its rect and adapter position. */
public final class LayoutItem {
    public Rect rect;
    public int position;
}
