/*
 * Iterates a DoubleArray from first to last; reading past the end restores the index and throws
 * NoSuchElementException, keeping hasNext consistent.
 */
package unnamed

import java.util.NoSuchElementException

class DoubleArrayIterator(
        private val array: DoubleArray
) : DoubleIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextDouble() = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        index--
        throw NoSuchElementException(e.message)
    }
}
