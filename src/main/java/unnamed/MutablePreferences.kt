/*
 * Holds preference entries in a map keyed by DataStore Preferences.Key, with a frozen flag that b
 * checks before every write. a reads a value, and b either puts one or removes it. Equality, hash
 * code and text form all come from the map alone, so the frozen state plays no part in them.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences.Key as LX
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(val preferencesMap: MutableMap<LX<*>, Any>, initiallyFrozen: Boolean) {
    /**
     * Atomic, so a freeze made on one thread is seen by writes on another.
     */
    val frozen = AtomicBoolean(initiallyFrozen)

    /**
     * A LinkedHashMap keeps insertion order, and toString prints entries in that order.
     */
    constructor(initiallyFrozen: Boolean) : this(LinkedHashMap(), initiallyFrozen)

    fun a(key: LX<*>): Any? {
        return this.preferencesMap[key]
    }

    /**
     * A null value removes the key. Any other value replaces whatever is stored under that key.
     */
    fun b(key: LX<*>, value: Any?) {
        if (this.frozen.get()) {
            error("Do mutate preferences once returned to DataStore.")
        }
        if (value == null) {
            if (this.frozen.get()) {
                error("Do mutate preferences once returned to DataStore.")
            }
            this.preferencesMap.remove(key)
        } else if (value is Set<*>) {
            // A set is copied and wrapped as unmodifiable, so later changes to the caller's set do
            // not reach the stored value.
            this.preferencesMap[key] = Collections.unmodifiableSet((value as Iterable<*>).toSet())
        } else {
            this.preferencesMap[key] = value
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is MutablePreferences && this.preferencesMap == other.preferencesMap
    }

    override fun hashCode(): Int {
        return this.preferencesMap.hashCode()
    }

    override fun toString(): String {
        return preferencesMap.entries.joinToString(",\n", "{\n", "\n}", transform = { (key, value) -> "  ${key.name} = $value" })
    }
}
