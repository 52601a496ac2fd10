/*
 * Doubly linked node whose neighbour links are read and swapped atomically through two field
 * updaters, so removal needs no lock. removeNode skips neighbours that report isDeleted, relinks
 * the nearest live ones with compare-and-set, and starts over if either of them is deleted
 * meanwhile.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public abstract class LinkedNode(prev: g50?) {

    @Volatile
    private var _next: Any? = null
    @Volatile
    private var _prev: Any? = prev

    public fun getNext(): LinkedNode? {
        val next = _next
        // A next link equal to op.a is reported as no next node.
        return if (next === op.a) null else next as LinkedNode?
    }

    public fun removeNode() {
        // A node with no next node is never unlinked by this method.
        if (getNext() == null) return

        outer@while (true) {
            // Find the closest neighbours that are not removed
            var prev = prevNode.get(this) as LinkedNode?
            while (prev != null && prev.isDeleted()) prev = prevNode.get(prev) as LinkedNode?
            var next: LinkedNode = getNext()!!
            // Stops at the last node in the chain, even when that node is itself deleted.
            while (next.isDeleted()) next = next.getNext() ?: break

            while (true) {
                // Point next's prev at the found prev, unless it is already null
                val current = prevNode.get(next)
                // A next whose prev is already null keeps null, so it is never given a predecessor
                // again.
                val updated = if (current == null) null else prev
                do {
                    if (prevNode.compareAndSet(next, current, updated)) {
                        // Point prev's next at the found next
                        if (prev != null) nextNode.set(prev, next)

                        // Retry if a neighbour got removed meanwhile
                        if (next.isDeleted() && next.getNext() != null || prev != null && prev.isDeleted()) {
                            continue@outer
                        }
                        return
                    }
                } while (prevNode.get(next) === current)
            }
        }
    }

    public fun clearPrev() {
        // lazySet is an ordered write that other threads may see late, so readers can still see
        // the old prev for a while.
        prevNode.lazySet(this, null)
    }

    public abstract fun isDeleted(): Boolean

    public companion object {
        @JvmField
        public val nextNode: AtomicReferenceFieldUpdater<LinkedNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_next")
        @JvmField
        public val prevNode: AtomicReferenceFieldUpdater<LinkedNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_prev")
    }
}
