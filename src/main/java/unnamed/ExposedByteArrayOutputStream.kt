package unnamed

import java.io.ByteArrayOutputStream

/**
 * Exposes the protected `buf` array of [ByteArrayOutputStream] without copying it.
 */
class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Returns the underlying byte buffer. The returned array is *not*
     * required to be the same length as [size]; callers must honour
     * `size()` when consuming.
     */
    fun getBuffer(): ByteArray = buf
}
