/*
 * Wraps a Sink so every write, flush and close runs between timeout.enter() and timeout.exit(),
 * turning a timed-out call into the timeout's own exception. Large writes are cut into chunks of
 * whole segments, each with its own timeout window.
 */
package unnamed

import java.io.IOException

class AsyncTimeoutSink(
  private val timeout: AsyncTimeout,
  private val sink: Sink
) : Sink {
  override fun timeout(): Timeout = timeout

  override fun write(source: Buffer, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)

    var remaining = byteCount
    while (remaining > 0L) {
      // Count how many bytes to write (at most 64 KiB). This loop guarantees we split on a segment boundary.
      var toWrite = 0L
      var s = source.head!!
      // Adds whole segment sizes until about 64 KiB is reached or the rest is covered; e.g. with
      // 8192-byte segments and 10000 bytes remaining, two segments give 16384, so toWrite is cut
      // to 10000.
      while (toWrite < 65536L) {
        val segmentSize = s.limit - s.pos
        toWrite += segmentSize.toLong()
        if (toWrite >= remaining) {
          toWrite = remaining
          break
        }
        s = s.next!!
      }

      // Emit one write. Only this section is subject to the timeout.
      var throwOnTimeout = false
      timeout.enter()
      try {
        sink.write(source, toWrite)
        remaining -= toWrite
        throwOnTimeout = true
      } catch (e: IOException) {
        // If exit reports a timeout, the IOException becomes the cause of a timeout exception;
        // otherwise it is rethrown unchanged.
        throw if (timeout.exit()) timeout.`_access$newTimeoutException`(e) else e
      } finally {
        val timedOut = timeout.exit()
        // Only a call that returned normally is turned into a timeout error here.
        if (timedOut && throwOnTimeout) throw timeout.`_access$newTimeoutException`(null)
      }
    }
  }

  override fun flush() {
    var throwOnTimeout = false
    timeout.enter()
    try {
      sink.flush()
      throwOnTimeout = true
    } catch (e: IOException) {
      throw if (timeout.exit()) timeout.`_access$newTimeoutException`(e) else e
    } finally {
      val timedOut = timeout.exit()
      if (timedOut && throwOnTimeout) throw timeout.`_access$newTimeoutException`(null)
    }
  }

  override fun close() {
    var throwOnTimeout = false
    timeout.enter()
    try {
      sink.close()
      throwOnTimeout = true
    } catch (e: IOException) {
      throw if (timeout.exit()) timeout.`_access$newTimeoutException`(e) else e
    } finally {
      val timedOut = timeout.exit()
      if (timedOut && throwOnTimeout) throw timeout.`_access$newTimeoutException`(null)
    }
  }

  override fun toString() = "AsyncTimeout.sink($sink)"
}
