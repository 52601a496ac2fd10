package unnamed

import java.util.NoSuchElementException

class BooleanArrayIterator : BooleanIterator() {
    var i = 0

    // The backing array is always null here, so every read fails.
    override fun hasNext(): Boolean = throw NullPointerException()

    /**
     * Each call moves i forward by one and then throws NullPointerException.
     */
    override fun nextBoolean(): Boolean {
        try {
            i++
        } catch (e: ArrayIndexOutOfBoundsException) {
            i--
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }
}
