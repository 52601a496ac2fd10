/*
 * Pairs a fixed index with a helper reference that starts null and can be reassigned.
 */
package unnamed;

public final class SlotHolder {
    public final int index;
    public androidx.recyclerview.widget.e helper;

    public SlotHolder(int index) {
        this.index = index;
    }
}
