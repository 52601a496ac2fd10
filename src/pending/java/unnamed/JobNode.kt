/*
 * The base for completion nodes attached to a job held in job, which must be set before the parent
 * is read, dispose runs or toString runs. A node stands in as an active incomplete state with no
 * node list. dispose detaches it in one of two ways. If the job's state is this node alone, the
 * state is swapped by compare-and-set to the shared empty active state. If the state has a node
 * list, the node's next pointer is swapped for a RemovedNode marker and the neighbouring prev
 * links are corrected. Subclasses supply handleCompletion.
 */
package unnamed

abstract class JobNode : LinkedListNode(), Disposable, IncompleteState, (Throwable?) -> Unit {
    open val parent: JobHandle
        get() = job

    final override val isActive: Boolean
        get() = true

    final override fun nodeList(): NodeListHead? {
        return null
    }

    lateinit var job: SelectOnJoinRegistry

    final override fun dispose() {
        val job = job
        while (true) {
            val state = job.currentState()
            // A state that is not a node is either a list-holding state, handled below, or a state
            // with no list, where there is nothing to detach.
            if (state !is JobNode) {
                if (state is IncompleteState && state.nodeList() != null) {
                    while (true) {
                        val before: Any? = nextNode()
                        when (before) {
                            is RemovedNode -> {
                                val remove: LinkedListNode = before.ref
                                return
                            }

                            this@JobNode -> return
                            else -> {
                                val node = before as LinkedListNode
                                val removedRef = LinkedListNode.REMOVED_REF_UPDATER
                                // A cached RemovedNode wrapper for the next node is reused, and
                                // one is created and cached lazily if none exists.
                                var remove = removedRef.get(node) as RemovedNode?
                                if (remove == null) {
                                    remove = RemovedNode(node)
                                    removedRef.lazySet(node, remove)
                                }
                                do {
                                    val expect = LinkedListNode.NEXT_UPDATER
                                    // The compare-and-set is retried while next still equals
                                    // before. If next changed, the outer loop reads it again.
                                    if (expect.compareAndSet(this@JobNode, before, remove)) {
                                        node.correctPrev()
                                        return
                                    }
                                } while (expect.get(this@JobNode) === before)
                            }
                        }
                    }
                }
                return
            }
            // The state holds a different single node, so this node is not attached and nothing is
            // done.
            if (state !== this@JobNode) {
                return
            }
            val emptyState = CoroutineStatics.emptyActiveState
            do {
                val expect2 = SelectOnJoinRegistry.STATE_UPDATER
                // If the state changed during the attempt, the outer loop re-reads it and chooses
                // a path again.
                if (expect2.compareAndSet(job, state, emptyState)) {
                    return
                }
            } while (expect2.get(job) === state)
        }
    }

    abstract fun handleCompletion(cause: Throwable?)

    final override fun toString(): String {
        // DebugStrings.hexAddress(this) 获取对象内存地址的标识码
        return "${this::class.java.simpleName}@" +
                // 使用关联的 SelectOnJoinRegistry (Job) 的标识符
                DebugStrings.hexAddress(this) + "[job@" + DebugStrings.hexAddress(job) + "]"
    }
}
