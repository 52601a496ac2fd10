/*
 * Works as an iterator over adapter positions: next() hands out position and then advances it
 * until it reaches count.
 */
package unnamed;

/** Chips layout: walks the adapter positions a layout pass places, from start to the item count. */
public final class ConfigHolder {
    public int position;
    public final int count;

    public ConfigHolder(int start, int count) {
        this.position = start;
        this.count = count;
    }

    public boolean hasNext() {
        return position < count;
    }

    public int next() {
        // Post-increment returns the old value; with start 3 and count 5, next() gives 3 then 4,
        // and then hasNext() is false.
        return position++;
    }
}
