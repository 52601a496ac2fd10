/*
 * A CharIterator whose nextChar steps a public index field and turns an
 * ArrayIndexOutOfBoundsException from that step into a NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.CharIterator

class CharArrayIterator : CharIterator() {
    @JvmField
    var index: Int = 0

    override fun nextChar(): Char {
        try {
            index++
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Step the index back so it stays at the last valid position before the error is
            // rethrown.
            index--
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }
}
