/*
 * Same shape as SortKey, but a separate type for another comparator kind.
 */
package unnamed;

/** A value MessageComparator kind 25 orders by its key; no first-commit file creates one. */
public class SortKeyHolder {
    public String key;
}
