/*
 * Declares a mutable set of items: copy, add, remove, membership and emptiness, plus checks on
 * whether an item may be merged or removed.
 */
package unnamed;

public interface SelectionState {

    SelectionState copy();

    void add(Item item);

    boolean canMerge(Item item);

    boolean canRemove(Item item);

    boolean contains(Item item);

    boolean isEmpty();

    void remove(Item item);
}
