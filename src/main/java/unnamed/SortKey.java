/*
 * One mutable key string, public so the comparator reads it directly.
 */
package unnamed;

/** A value MessageComparator's default kind orders by its key; no first-commit file creates one. */
public class SortKey {
    public String key;
}
