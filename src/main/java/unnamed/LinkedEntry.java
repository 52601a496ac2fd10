/*
 * Key-value pair with fixed key and value and mutable links to neighbouring entries, so entries
 * can be chained in both directions. Equality and hash use both key and value, toString prints
 * key=value, and setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public final Object key;

    public final Object value;

    public LinkedEntry next, previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LinkedEntry) {
            var other = (LinkedEntry) obj;

            var otherKey = other.key;
            // Only another LinkedEntry can be equal, not some other Map.Entry with the same pair.
            // A null key or value here, or in hashCode, throws NullPointerException.
            if (key.equals(otherKey) && value.equals(other.value)) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // The XOR of the key and value hashes follows the Map.Entry hash contract for non-null key
        // and value.
        return key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
