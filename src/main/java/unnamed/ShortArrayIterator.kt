/*
 * Walks a ShortArray from front to back as a primitive ShortIterator, with the cursor exposed as a
 * mutable public field.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.ShortIterator

class ShortArrayIterator(private val array: ShortArray) : ShortIterator() {
    @JvmField var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The failed index++ has already advanced the cursor, so step back to keep it at
            // array.size, then rethrow as the iterator-contract exception.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
