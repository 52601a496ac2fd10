/*
 * Compresses bytes written to it with the given Deflater and puts the compressed output into a
 * buffered sink over the wrapped buffer. write passes each source segment to the deflater and
 * drains it through deflate. flush forces a sync flush so all pending input reaches the sink
 * before the sink itself is flushed. close finishes the stream, ends the deflater and closes the
 * sink, and rethrows the first failure.
 */
package unnamed

import java.io.IOException
import java.util.zip.Deflater

class DeflaterSink(buffer: Buffer2, val deflater: Deflater) : Sink {

    val sink = OkioBuffers.buffer(buffer)

    var closed = false

    /**
     * Deflates again and again into the tail segment of the sink's buffer until the deflater asks
     * for more input. Each chunk it produces moves the segment limit and the buffer size forward,
     * and then full segments are emitted downstream.
     */
    fun deflate(syncFlush: Boolean) {
        val bufferedSink = sink
        val buffer: Buffer2 = bufferedSink.buffer

        while (true) {
            val segment = buffer.writableSegment(1)
            val data: ByteArray = segment.data
            val deflated = try {
                if (syncFlush) {
                    val limit = segment.limit
                    // 2 is Deflater.SYNC_FLUSH
                    deflater.deflate(data, limit, 8192 - limit, 2)
                } else {
                    val limit = segment.limit
                    deflater.deflate(data, limit, 8192 - limit)
                }
            } catch (e: NullPointerException) {
                // A NullPointerException from deflate is rethrown as an IOException that says the
                // deflater is already closed.
                throw IOException("Deflater already closed", e)
            }

            if (deflated > 0) {
                segment.limit += deflated
                buffer.size = buffer.size + deflated
                bufferedSink.emitCompleteSegments()
                continue
            }

            if (deflater.needsInput()) {

                // A tail segment that holds data stays. A segment that got no bytes is unlinked
                // and recycled, so the buffer keeps no empty head.
                if (segment.pos != segment.limit) {
                    return
                }
                
                buffer.head = segment.pop()
                _Utilities.recycle(segment)
                return
            }
            
            continue
        }
    }

    override fun close() {
        val localDeflater = deflater
        if (closed) {
            return
        }
        // e keeps only the first failure. So end() and sink.close() still run when finishing
        // fails, and closed is set before the rethrow.
        var e: Throwable? = null
        try {
            localDeflater.finish()
            deflate(false)
            e = null
        } catch (e2: Throwable) {
            e = e2
        }
        try {
            localDeflater.end()
        } catch (e3: Throwable) {
            if (e == null) {
                e = e3
            }
        }
        try {
            sink.close()
        } catch (e4: Throwable) {
            if (e == null) {
                e = e4
            }
        }

        closed = true
        if (e != null) {
            throw e
        }
    }

    override fun flush() {
        deflate(true)
        sink.flush()
    }

    override fun timeout(): Timeout {
        return sink.sink.timeout()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("DeflaterSink(")
        sb.append(sink)
        sb.append(")")

        return "" + sb
    }

    /**
     * Worked example: with l=10000 and a head segment at pos 100 and limit 4196, min is 4096. The
     * whole segment is deflated, popped and recycled, and 5904 bytes are left for the next
     * segment.
     */
    override fun write(source: Buffer2, l: Long) {
        PreferenceKeys.checkOffsetAndCount(source.size, 0L, l)

        var l1 = l
        while (l1 > 0) {
            val segment = source.head!!
            val min: Int = Math.min(l1, (segment.limit - segment.pos).toLong()).toInt()
            deflater.setInput(segment.data, segment.pos, min)
            deflate(false)
            
            source.size = source.size - min
            segment.pos += min
            if (segment.pos == segment.limit) {
                source.head = segment.pop()
                _Utilities.recycle(segment)
            }
            l1 -= min.toLong()
        }
    }
}
