/*
 * Integer iterator over a mutable index counter; nextInt advances index by one and steps it back
 * when the increment reports an out-of-range access.
 */
package unnamed

import kotlin.collections.IntIterator

class ArrayIndexIterator : IntIterator() {
    var index: Int = 0

    override fun nextInt(): Int {
        try {
            index += 1
        } catch (e: ArrayIndexOutOfBoundsException) {
            // an out-of-range access is reported as NoSuchElementException
            index -= 1
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }
}
