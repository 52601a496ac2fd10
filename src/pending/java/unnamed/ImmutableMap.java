/*
 * Read-only Map that keeps keys and values interleaved in one array, with the key at index 2i and
 * its value at 2i+1. An optional open-addressed hash table stores key indexes into that array. get
 * compares directly when there is a single entry and otherwise probes the table, whose element
 * type (byte, short or int) sets how large the stored indexes can be; a slot with all bits set
 * means empty. The entry, key and value views are built on first use and cached, and equals,
 * hashCode and toString all go through the entry view. Every mutator throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableMap implements Map, Serializable {
    /**
     * Has a null table, an empty array and size 0, so get returns null for every key.
     */
    public static final ImmutableMap EMPTY = new ImmutableMap(null, new Object[0], 0);
    /**
     * Holds null, a byte[], a short[], or anything else, which is cast to int[]. The probe mask is
     * length minus 1, so it reaches every slot only when the length is a power of two.
     */
    public final transient Object keyTable;
    public final transient Object[] alternatingEntries;
    /**
     * Counts key-value pairs, not array slots.
     */
    public final transient int size;

    /**
     * Filled on first use without synchronization. Two racing threads may each build a view, and
     * the last write wins.
     */
    public transient EntrySetView entrySetCache;
    public transient KeySetView keySetCache;
    public transient ValuesView valuesCache;

    public ImmutableMap(Object obj, Object[] objArr, int size) {
        this.keyTable = obj;
        this.alternatingEntries = objArr;
        this.size = size;
    }

    public final int size() {
        return this.size;
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public final boolean containsKey(Object obj) {
        // True exactly when get returns non-null for the key.
        return get(obj) != null;
    }

    public final boolean containsValue(Object obj) {
        ValuesView valuesView = this.valuesCache;
        if (valuesView == null) {
            // An offset of 1 reads the odd slots, which hold the values; keySet uses offset 0 for
            // the keys.
            valuesView = new ValuesView(this.alternatingEntries, 1, this.size);
            this.valuesCache = valuesView;
        }
        return valuesView.contains(obj);
    }

    public final Set entrySet() {
        EntrySetView cached = this.entrySetCache;
        if (cached != null) {
            return cached;
        }
        EntrySetView entrySetView = new EntrySetView(this, this.alternatingEntries, this.size);
        this.entrySetCache = entrySetView;
        return entrySetView;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        final Set set = (Set) this.entrySet();
        final Set set2 = (Set) map.entrySet();
        // Delegates to the entry view's equals against the other map's entry set. That view is
        // cast to ImmutableSetBase.
        return ((ImmutableSetBase) set).equals(set2);

    }

    public final Object get(Object obj) {
        Object obj2;
        int y;
        obj2 = null;
        // A null key returns null without touching the array or the table.
        if (obj != null) {
            final Object[] objArr = this.alternatingEntries;
            // With one entry the table is skipped. Slot 0 is compared with the key, and slot 1 is
            // returned on a match.
            if (this.size == 1) {
                Object obj3 = objArr[0];
                Objects.requireNonNull(obj3);
                if (obj3.equals(obj)) {
                    Object obj4 = objArr[1];
                    Objects.requireNonNull(obj4);
                    obj2 = obj4;
                }
            } else {
                Object obj5 = this.keyTable;
                // A null table with a size other than 1, as in EMPTY, finds nothing.
                if (obj5 != null) {
                    if (obj5 instanceof byte[]) {
                        final byte[] bArr = (byte[]) obj5;
                        final int length = bArr.length - 1;
                        int y2 = ContextHelper.smear(obj.hashCode());
                        while (true) {
                            // Linear probing: start at hash & mask and step to the next slot on a
                            // mismatch, wrapping through the mask. With 8 slots and a smeared hash
                            // of 13, the probe visits 5, 6, 7, 0 and onward. The loop ends only at
                            // a match or an empty slot, so the table must keep at least one empty
                            // slot.
                            y = length & y2;
                            // The mask reads the byte as unsigned, so indexes 0 to 254 are usable
                            // and 255 marks an empty slot.
                            final int b = bArr[y] & 255;
                            if (b == 255) {
                                break;
                            } else if (obj.equals(objArr[b])) {
                                // Stored indexes point at keys, which sit at even positions, so
                                // xor 1 gives the value beside them; 6 becomes 7.
                                obj2 = objArr[b ^ 1];
                                break;
                            } else {
                                y2 = y + 1;
                            }

                        }
                    } else if (obj5 instanceof short[]) {
                        final short[] sArr = (short[]) obj5;
                        final int length2 = sArr.length - 1;
                        int y3 = ContextHelper.smear(obj.hashCode());
                        while (true) {
                            y = length2 & y3;
                            // Same probe with unsigned 16-bit indexes, where 65535 marks an empty
                            // slot.
                            final int b2 = sArr[y] & 65535;
                            if (b2 == 65535) {
                                break;
                            } else if (obj.equals(objArr[b2])) {
                                obj2 = objArr[b2 ^ 1];
                                break;
                            } else {
                                y3 = y + 1;
                            }
                        }
                    } else {
                        // Any table that is neither byte[] nor short[] is read as int[], with -1
                        // marking an empty slot.
                        final int[] iArr = (int[]) obj5;
                        int length3 = iArr.length - 1;
                        int y4 = ContextHelper.smear(obj.hashCode());
                        while (true) {
                            y = length3 & y4;
                            final int i = iArr[y];
                            if (i == -1) {
                                break;
                            } else if (obj.equals(objArr[i])) {
                                obj2 = objArr[i ^ 1];
                                break;
                            } else {
                                y4 = y + 1;
                            }
                        }
                    }


                }

            }

        }
        return obj2 == null ? null : obj2;
    }

    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // A missing key and a null result from get both produce the default.
        return obj3 != null ? obj3 : obj2;
    }

    public final int hashCode() {
        EntrySetView entrySetView = this.entrySetCache;
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this, this.alternatingEntries, this.size);
            this.entrySetCache = entrySetView;
        }
        Iterator it = entrySetView.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // Sums the entry hashes, so the order of entries does not matter. The double ~ leaves
            // the value unchanged, and the int sum wraps on overflow.
            i = ~~(i + (next != null ? next.hashCode() : 0));
        }
        return i;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final Set keySet() {
        KeySetView cached = this.keySetCache;
        if (cached != null) {
            return cached;
        }
        // Reads the even slots, which hold the keys, and wraps them in a KeySetView.
        ValuesView keysView = new ValuesView(this.alternatingEntries, 0, this.size);
        KeySetView keySetView = new KeySetView(this, keysView);
        this.keySetCache = keySetView;
        return keySetView;
    }

    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final String toString() {
        int i = this.size;
        if (i >= 0) {
            // Reserves about 8 characters per entry, capped at 2^30. A size of 3 reserves 24.
            StringBuilder sb = new StringBuilder((int) Math.min(((long) i) * 8, 1073741824));
            sb.append('{');
            boolean isFirst = true;
            // isFirst puts ", " only between entries, giving output such as {a=1, b=2}.
            for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) entrySet()) {
                if (!isFirst) {
                    sb.append(", ");
                }
                sb.append(entry.getKey());
                sb.append('=');
                sb.append(entry.getValue());
                isFirst = false;
            }
            sb.append('}');
            return sb.toString();
        }
        // Reached only for a negative size.
        throw new IllegalArgumentException(DateFormatHelper.appendNumber(i, "size cannot be negative but was: "));
    }

    public final Collection values() {
        ValuesView cached = this.valuesCache;
        if (cached != null) {
            return cached;
        }
        // Shares this cache with containsValue.
        ValuesView valuesView = new ValuesView(this.alternatingEntries, 1, this.size);
        this.valuesCache = valuesView;
        return valuesView;
    }
}
