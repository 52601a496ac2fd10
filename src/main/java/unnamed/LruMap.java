/*
 * Holds at most 100 entries: an insert reaching 101 evicts the eldest, the least recently used
 * when accessOrder is true.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {
    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return size() > 100;
    }

    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
