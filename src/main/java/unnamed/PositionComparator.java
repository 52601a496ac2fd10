/*
 * Sorts items by their mapped integers: with a at 2 and b at 0, b sorts first. An item missing
 * from the map makes unboxing throw NullPointerException.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders items by the position the map gives each (the font tool's saved style order). */
public final class PositionComparator implements Comparator<Object> {
    public final Map positions;
    public final int kind;

    public PositionComparator(Map positions, int kind) {
        this.positions = positions;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare((Integer) positions.get(a), (Integer) positions.get(b));
    }
}
