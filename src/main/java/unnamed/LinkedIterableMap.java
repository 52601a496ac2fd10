/*
 * Keeps key-value entries in insertion order in a doubly linked chain and finds keys by a linear
 * scan with equals. Each entry's previous field points to the entry added after it, and its next
 * field to the one added before, so head is the oldest entry and tail the newest. Every iterator
 * handed out is recorded in a weak map, and remove notifies those iterators before unlinking.
 * equals, hashCode and toString all go through iterator(), so they register iterators too.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedIterableMap implements Iterable
{
    /**
     * Keys are the handed-out iterators; weak keys let unreachable iterators drop out without
     * explicit removal.
     */
    public final WeakHashMap iterators;
    public LinkedEntry head;
    public LinkedEntry tail;
    public int size;

    @Override
    public final Iterator iterator() {
        final NodeIterator nodeIterator = new NodeIterator(this.head, this.tail, 0);
        this.iterators.put(nodeIterator, Boolean.FALSE);
        return (Iterator)nodeIterator;
    }

    /**
     * Walks from head along previous links, oldest first, so each lookup is linear in size and
     * returns the first match or null.
     */
    public LinkedEntry findEntry(final Object o) {
        LinkedEntry linkedEntry = this.head;
        while (linkedEntry != null && !linkedEntry.key.equals(o)) {
            linkedEntry = linkedEntry.previous;
        }
        return linkedEntry;
    }

    // Appends a new entry at the tail; an existing key keeps its value, which is returned.
    public Object put(final Object o, final Object o2) {
        final LinkedEntry entry = this.findEntry(o);
        if (entry != null) {
            return entry.value;
        }
        final LinkedEntry head = new LinkedEntry(o, o2);
        ++this.size;
        final LinkedEntry tail = this.tail;
        if (tail == null) {
            this.head = head;
            this.tail = head;
            return null;
        }
        tail.previous = head;
        head.next = tail;
        this.tail = head;
        return null;
    }

    /**
     * Returns the removed value, or null when the key is absent.
     */
    public Object remove(final Object o) {
        final LinkedEntry entry = this.findEntry(o);
        if (entry == null) {
            return null;
        }
        --this.size;
        // Live iterators are told before the entry is unlinked.
        if (!this.iterators.isEmpty()) {
            for (final AbstractConsumer listener : (Set<AbstractConsumer>)this.iterators.keySet()) {
                listener.consume(entry);
            }
        }
        // Relinks the neighbours. With no older entry the removed one was head, so head moves to
        // its newer neighbour; with no newer entry it was tail, so tail moves to its older
        // neighbour.
        final LinkedEntry next2 = entry.next;
        if (next2 != null) {
            next2.previous = entry.previous;
        }
        else {
            this.head = entry.previous;
        }
        final LinkedEntry previous = entry.previous;
        if (previous != null) {
            previous.next = next2;
        }
        else {
            this.tail = next2;
        }
        entry.previous = null;
        entry.next = null;
        return entry.value;
    }

    public LinkedIterableMap() {
        this.iterators = new WeakHashMap();
        this.size = 0;
    }

    /**
     * Two maps are equal only when their sizes match and their entries compare equal pairwise in
     * iteration order.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedIterableMap)) {
            return false;
        }
        final LinkedIterableMap linkedIterableMap = (LinkedIterableMap)o;
        if (this.size != linkedIterableMap.size) {
            return false;
        }
        final NodeIterator nodeIterator = (NodeIterator)this.iterator();
        final NodeIterator nodeIterator2 = (NodeIterator)linkedIterableMap.iterator();
        while (nodeIterator.hasNext() && nodeIterator2.hasNext()) {
            final Map.Entry entry = (Map.Entry)nodeIterator.next();
            final Object next = nodeIterator2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return !nodeIterator.hasNext() && !nodeIterator2.hasNext();
    }

    /**
     * Sums the entry hash codes, so the result ignores order and is 0 for an empty map.
     */
    @Override
    public final int hashCode() {
        final NodeIterator nodeIterator = (NodeIterator)this.iterator();
        int hashCode = 0;
        while (nodeIterator.hasNext()) {
            hashCode += ((Map.Entry)nodeIterator.next()).hashCode();
        }
        return hashCode;
    }

    /**
     * Produces the form "[a, b]" from each entry's toString, and "[]" when the map is empty.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[");
        final NodeIterator nodeIterator = (NodeIterator)this.iterator();
        while (nodeIterator.hasNext()) {
            sb.append(((Map.Entry)nodeIterator.next()).toString());
            if (nodeIterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
