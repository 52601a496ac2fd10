/*
 * Linked map that indexes its entries in a HashMap so findEntry is a hash lookup; new keys become
 * the tail of the inherited linked list, and remove drops both the linked entry and its index
 * entry.
 */
package unnamed;

import java.util.HashMap;

public final class LinkedLruCache extends LinkedIterableMap {
    public final HashMap keyToEntry = new HashMap();

    @Override
    public final LinkedEntry findEntry(Object obj) {
        return (LinkedEntry) this.keyToEntry.get(obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // An existing key keeps its old value: put returns that value without replacing it.
        LinkedEntry existing = findEntry(obj);
        if (existing != null) {
            return existing.value;
        }
        HashMap map = this.keyToEntry;
        LinkedEntry linkedEntry = new LinkedEntry(obj, obj2);
        this.size++;
        LinkedEntry tail = this.tail;
        if (tail == null) {
            this.head = linkedEntry;
            this.tail = linkedEntry;
        } else {
            tail.previous = linkedEntry;
            linkedEntry.next = tail;
            this.tail = linkedEntry;
        }
        map.put(obj, linkedEntry);
        return null;
    }

    @Override
    public final Object remove(Object obj) {
        Object removed = super.remove(obj);
        this.keyToEntry.remove(obj);
        return removed;
    }
}
