package unnamed

import java.util.NoSuchElementException

import kotlin.collections.LongIterator

// There is no backing array, so hasNext and nextLong always throw.
class LongArrayIterator() : LongIterator() {
    var index = 0

    /**
     * Incrementing an Int never throws this exception, so the catch cannot run and the call always
     * ends with the null pointer exception.
     */
    override fun nextLong(): Long {
        try {
            ++index
        } catch (e: ArrayIndexOutOfBoundsException) {
            --index
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }

    override fun hasNext(): Boolean {
        return null!!
    }
}
