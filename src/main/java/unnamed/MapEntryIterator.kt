/*
 * Walks an ArrayMap by index and acts as the entry it returns, so each call to next hands back
 * this same object moved to the next slot. key, value, setValue, equals and hashCode read the map
 * at the current index. They throw IllegalStateException until next has been called, and again
 * after remove. A returned entry cannot be kept, because after another next it shows the following
 * pair.
 */
package unnamed

public class MapEntryIterator(public val map: androidx.collection.ArrayMap<Any?, Any?>) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>>, MutableMap.MutableEntry<Any?, Any?> {
    public var entryValid: Boolean = false

    /**
     * Last index still to visit. It starts at size minus one, so an empty map gives -1 and hasNext
     * is false at once.
     */
    public var lastIndex: Int

    public var index: Int

    public override val key: Any?
        get() {
            if (!this.entryValid) {
                throw IllegalStateException(java.lang.String.valueOf("This container does not support retaining Map.Entry objects"))
            }
            return this.map.keyAt(this.index)
        }


    public override val value: Any?
        get() {
            if (!this.entryValid) {
                throw IllegalStateException(java.lang.String.valueOf("This container does not support retaining Map.Entry objects"))
            }
            return this.map.valueAt(this.index)
        }


    init {
        this.lastIndex = (map.size - 1)
        this.index = -1
    }

    public override operator fun hasNext(): Boolean {
        return if (this.index < this.lastIndex) true else false
    }

    public override operator fun next(): MutableMap.MutableEntry<Any?, Any?> {
        if (hasNext() == false) {
            throw NoSuchElementException()
        }
        this.index += 1
        this.entryValid = true
        return this
    }

    public override fun remove() {
        if (this.entryValid != false) {
            // Stepping both indices back keeps the walk in line after removeAt shifts later
            // entries down. With three entries, next gives index 0, and remove leaves index -1 and
            // lastIndex 1. The next call to next then reads the former second entry at index 0.
            this.map.removeAt(this.index)
            this.index -= 1
            this.lastIndex -= 1
            this.entryValid = false
            return
        }
        throw IllegalStateException()
    }

    public override fun setValue(newValue: Any?): Any? {
        if (!this.entryValid) {
            throw IllegalStateException(java.lang.String.valueOf("This container does not support retaining Map.Entry objects"))
        }
        return this.map.setValueAt(this.index, newValue)
    }

    public override fun toString(): String {
        return key.toString() + "=" + value
    }

    public override fun equals(other: Any?): Boolean {
        if (!this.entryValid) {
            throw IllegalStateException(java.lang.String.valueOf("This container does not support retaining Map.Entry objects"))
        }
        if (other is Map.Entry<*, *> == false) {
            return false
        }
        val entry = other as Map.Entry<*, *>
        return entry.key == this.map.keyAt(this.index) && entry.value == this.map.valueAt(this.index)
    }

    public override fun hashCode(): Int {
        if (!this.entryValid) {
            throw IllegalStateException(java.lang.String.valueOf("This container does not support retaining Map.Entry objects"))
        }
        val key = this.map.keyAt(this.index)
        val value = this.map.valueAt(this.index)
        // Follows the Map.Entry hash rule of key hash xor value hash, with 0 for null.
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }
}
