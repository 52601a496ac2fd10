/*
 * Drains a message channel for a shared CameraLifecycleRegistry. consume pulls one element, hands
 * it to the registry's handler as a suspending call, and stops once the AtomicInteger pending
 * count falls to zero. Receiving has two steps. receive first claims a cell by bumping the
 * channel's receiver counter and tries it without a waiter. Only when the cell asks for one does
 * receiveWithWaiter retry that same cell with a waiter and suspend. Both paths skip failed cells
 * and take new counters until they get an element or the channel closes.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Takes queued messages from the shared channel and hands each one to the handler
 * until the pending message count drops to zero.
 */
class ChannelConsumer(val shared: CameraLifecycleRegistry) {

    suspend fun consume() {
        // consume must only be called while at least one message is pending, otherwise check
        // throws IllegalStateException before anything is received.
        check((shared.queue as AtomicInteger).get() > 0)

        while (true) {
            // This is checked on every pass, so a cancelled owner stops the loop before another
            // element is taken.
            RecyclerUtils.ensureActive((shared.primary as CoroutineOwner).currentContext())
            val handler = shared.handler as FlowStateCollector
            val channel = shared.tertiary as MessageChannel
            val message = receive(channel)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                handler.invoke(message, continuation)
            }
            // Each handled message takes one off the pending count. If senders added more in the
            // meantime, the count stays above zero and the loop goes on.
            if ((shared.queue as AtomicInteger).decrementAndGet() == 0) {
                return
            }
        }
    }

    // Tries to take an element without registering a waiter first
    private suspend fun receive(channel: MessageChannel): Any? {
        var segment = MessageChannel.receiveSegmentUpdater.get(channel) as QueueSegment
        while (!channel.isClosedForReceive()) {
            val counter = MessageChannel.receiversUpdater.getAndIncrement(channel)
            // Each counter value names one cell, counter = id * SEGMENT_SIZE + index, so the
            // segment and the slot follow from division and remainder.
            val id = counter / ChannelSymbols.SEGMENT_SIZE
            val index = (counter % ChannelSymbols.SEGMENT_SIZE).toInt()
            val current = if (segment.id != id) {
                // If the segment cannot be found, this counter is given up and the loop claims a
                // new one.
                channel.findSegment(id, segment) ?: continue
            } else {
                segment
            }
            val result = channel.updateCellReceive(current, index, counter, null)
            if (result === ChannelSymbols.SUSPEND) {
                throw IllegalStateException("unexpected")
            }
            if (result === ChannelSymbols.FAILED) {
                // clearPrevious is only called when the senders counter is already past this cell.
                if (counter < channel.sendersCounter()) {
                    current.clearPrevious()
                }
                segment = current
                continue
            }
            if (result === ChannelSymbols.SUSPEND_NO_WAITER) {
                // The same segment, index and counter are retried with a waiter, not a fresh
                // counter.
                return receiveWithWaiter(channel, current, index, counter)
            }
            current.clearPrevious()
            return result
        }
        throw channel.receiveException()
    }

    // Registers a waiter for the cell and suspends until an element arrives
    private suspend fun receiveWithWaiter(
        channel: MessageChannel,
        start: QueueSegment,
        startIndex: Int,
        startCounter: Long
    ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val waiter = Waiters.obtain(continuation.intercepted())
        try {
            val result = channel.updateCellReceive(start, startIndex, startCounter, waiter)
            if (result === ChannelSymbols.SUSPEND) {
                waiter.invokeOnCancellation(start, startIndex)
            } else {
                val onUndelivered = channel.onUndeliveredElement
                val context = waiter.continuationContext
                if (result === ChannelSymbols.FAILED) {
                    if (startCounter < channel.sendersCounter()) {
                        start.clearPrevious()
                    }
                    var segment = MessageChannel.receiveSegmentUpdater.get(channel) as QueueSegment
                    while (true) {
                        if (channel.isClosedForReceive()) {
                            waiter.resumeWith(Result.failure(channel.receiveException()))
                            break
                        }
                        val counter = MessageChannel.receiversUpdater.getAndIncrement(channel)
                        val id = counter / ChannelSymbols.SEGMENT_SIZE
                        val index = (counter % ChannelSymbols.SEGMENT_SIZE).toInt()
                        if (segment.id != id) {
                            segment = channel.findSegment(id, segment) ?: continue
                        }
                        val element = channel.updateCellReceive(segment, index, counter, waiter)
                        if (element === ChannelSymbols.SUSPEND) {
                            waiter.invokeOnCancellation(segment, index)
                            break
                        }
                        if (element === ChannelSymbols.FAILED) {
                            if (counter < channel.sendersCounter()) {
                                segment.clearPrevious()
                            }
                            continue
                        }
                        if (element === ChannelSymbols.SUSPEND_NO_WAITER) {
                            throw IllegalStateException("unexpected")
                        }
                        segment.clearPrevious()
                        val onCancellation =
                            if (onUndelivered != null) UndeliveredElementHandler(onUndelivered, element, context) else null
                        waiter.resume(element, onCancellation)
                        break
                    }
                } else {
                    start.clearPrevious()
                    val onCancellation =
                        if (onUndelivered != null) UndeliveredElementHandler(onUndelivered, result, context) else null
                    waiter.resume(result, onCancellation)
                }
            }
        } catch (e: Throwable) {
            // On any exception the claimed waiter is released before the error is passed on.
            waiter.releaseClaimed()
            throw e
        }
        waiter.awaitResult()
    }

}
