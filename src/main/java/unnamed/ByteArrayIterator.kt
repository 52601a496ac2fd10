package unnamed

import java.util.NoSuchElementException
import kotlin.collections.ByteIterator

// There is no backing array, so every access fails with a NullPointerException
class ByteArrayIterator : ByteIterator() {
    private var index = 0

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    /**
     * A failed read steps the index back, so the position is unchanged.
     */
    override fun nextByte(): Byte = try {
        index++
        throw NullPointerException()
    } catch (e: ArrayIndexOutOfBoundsException) {
        index--
        throw NoSuchElementException(e.message)
    }
}
