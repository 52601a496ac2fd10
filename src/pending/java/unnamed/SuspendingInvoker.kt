/*
 * Wraps a DataFlow and, when invoked with a consumer, runs it in one of four ways picked by kind,
 * using block as the handler or transform. Kind 0 passes a non-null error from the delegate to an
 * ErrorHandler. Kind 1 collects again while a predicate accepts each failure along with its
 * attempt count, and rethrows the failure the first time the predicate refuses. Kind 2 and any
 * other kind hand the delegate a CollectorWrapper built around the consumer and block.
 */
package unnamed

class SuspendingInvoker(
    @JvmField val delegate: DataFlow,
    @JvmField val block: Any?,
    @JvmField val kind: Int
) : DataFlow {

    constructor(delegate: DataFlow, function: Function2<*, *, *>) : this(delegate, function, 2)

    override suspend fun invoke(consumer: bD<Any?>) {
        when (kind) {
            0 -> {
                val error = delegate.awaitError(consumer)
                if (error != null) {
                    (block as ErrorHandler).handle(consumer, error)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = block as suspend (bD<Any?>, Throwable, Long) -> Boolean
                var e = (delegate as SuspendFunctionAdapter).awaitError(consumer)
                var expectedIndex = 0L

                // Collect again while the predicate accepts the failure and its attempt number
                while (e != null) {
                    val completed = predicate(consumer, e, expectedIndex)
                    if (!completed) throw e
                    expectedIndex++
                    e = (delegate as SuspendFunctionAdapter).awaitError(consumer)
                }
            }

            2 -> {
                delegate.invoke(CollectorWrapper(consumer, block as Function2<*, *, *>))
            }

            else -> {
                (delegate as SuspendingInvoker).invoke(CollectorWrapper(1, consumer, block as CollectorAction))
            }
        }
    }
}
