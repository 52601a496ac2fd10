package unnamed

import kotlin.jvm.internal.Ref

// Drops values while the predicate holds, then passes every later value on.
class PagedLoader(
    val done: Ref.BooleanRef,
    val downstream: bD<Any?>,
    val predicate: ElementFilterLambda
) : bD<Any?> {
    /**
     * Once the flag is set the predicate is no longer called.
     */
    override suspend fun d(value: Any?) {
        if (done.element) {
            downstream.d(value)
            return
        }
        if (predicate.invoke(value)) {
            return
        }
        // The first value that fails the predicate flips the flag and is itself passed on.
        done.element = true
        downstream.d(value)
    }
}
