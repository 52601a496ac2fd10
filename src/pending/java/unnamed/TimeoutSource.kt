/*
 * Adapts either another Source guarded by an AsyncTimeout, or a blocking InputStream, into a
 * Source; which one depends on the constructor called, as recorded in kind. In the guarded form,
 * each read and close is bracketed by enter and exit on the AsyncTimeout, so a fired timeout
 * becomes a timeout exception. In the stream form, each read first checks the Timeout deadline,
 * then copies at most the free space of one segment from the stream straight into the sink's tail
 * segment.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

/**
 * A source that either guards another source with an async timeout or reads from an input stream.
 */
class TimeoutSource : Source {
    // 0: timeoutOrInput is an AsyncTimeout and sourceOrTimeout the guarded Source
    // 1: timeoutOrInput is an InputStream and sourceOrTimeout its Timeout
    val kind: Int
    val timeoutOrInput: Any
    val sourceOrTimeout: Any

    constructor(input: InputStream, timeout: Timeout) {
        kind = 1
        timeoutOrInput = input
        sourceOrTimeout = timeout
    }

    constructor(timeout: AsyncTimeout, source: Source) {
        kind = 0
        timeoutOrInput = timeout
        sourceOrTimeout = source
    }

    /**
     * Returns the number of bytes read, or -1 if this source is exhausted.
     */
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        when (kind) {
            0 -> {
                val timeout = timeoutOrInput as AsyncTimeout
                val source = sourceOrTimeout as Source
                // enter starts the timer before the delegate call. On success, throwOnTimeout lets
                // the finally block report a timeout that fired during the call. On an
                // IOException, exit decides whether the error is wrapped as a timeout.
                timeout.enter()
                var throwOnTimeout = false
                try {
                    val result = source.read(sink, byteCount)
                    throwOnTimeout = true
                    return result
                } catch (e: IOException) {
                    throw if (timeout.exit()) timeout.newTimeoutException(e) else e
                } finally {
                    if (timeout.exit() && throwOnTimeout) throw timeout.newTimeoutException(null)
                }
            }
            else -> {
                // A zero-byte request returns 0 before the sign check, without touching the stream
                // or the deadline.
                if (byteCount == 0L) return 0L
                require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
                try {
                    (sourceOrTimeout as Timeout).throwIfReached()
                    val tail = sink.writableSegment(1)
                    // The copy is capped at the tail segment's free space: with tail.limit 8000
                    // and byteCount 1000, maxToCopy is min(1000, 192) = 192.
                    val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
                    val bytesRead = (timeoutOrInput as InputStream).read(tail.data, tail.limit, maxToCopy)
                    if (bytesRead == -1) {
                        // pos equal to limit means the segment writableSegment handed out holds no
                        // data, so it is unlinked from the sink and returned to the pool instead
                        // of leaving an empty segment in the buffer.
                        if (tail.pos == tail.limit) {
                            // Nothing was written into the new segment, so give it back
                            sink.head = tail.pop()
                            SegmentPool.recycle(tail)
                        }
                        return -1L
                    }
                    // The segment limit and the buffer size must grow together, or the buffer's
                    // size would disagree with its segments.
                    tail.limit += bytesRead
                    sink.size += bytesRead
                    return bytesRead.toLong()
                } catch (e: AssertionError) {
                    // Only AssertionErrors flagged by isAndroidGetsocknameError are turned into
                    // IOException; any other AssertionError is rethrown unchanged.
                    if (e.isAndroidGetsocknameError) throw IOException(e)
                    throw e
                }
            }
        }
    }

    /**
     * Returns whichever stored object holds the timeout for this kind.
     */
    override fun timeout(): Timeout = when (kind) {
        0 -> timeoutOrInput as AsyncTimeout
        else -> sourceOrTimeout as Timeout
    }

    /**
     * Closing the guarded source runs under the same enter and exit handling as read, while
     * closing the stream form just closes the InputStream.
     */
    override fun close() {
        when (kind) {
            0 -> {
                val timeout = timeoutOrInput as AsyncTimeout
                val source = sourceOrTimeout as Source
                timeout.enter()
                var throwOnTimeout = false
                try {
                    source.close()
                    throwOnTimeout = true
                } catch (e: IOException) {
                    throw if (timeout.exit()) timeout.newTimeoutException(e) else e
                } finally {
                    if (timeout.exit() && throwOnTimeout) throw timeout.newTimeoutException(null)
                }
            }
            else -> (timeoutOrInput as InputStream).close()
        }
    }

    override fun toString() = when (kind) {
        0 -> "AsyncTimeout.source($sourceOrTimeout)"
        else -> "source($timeoutOrInput)"
    }
}
