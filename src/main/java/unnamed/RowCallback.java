/*
 * Returns nothing, so any offset must be written into the given items or layouter.
 */
package unnamed;

import java.util.LinkedList;

/** Chips layout: moves the rects of a finished row (row gravity) before its views are laid out. */
public interface RowCallback {
    void applyOffsets(FlowRowLayouter layouter, LinkedList<LayoutItem> items);
}
