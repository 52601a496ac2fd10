/*
 * A result value paired with a handler to run on cancellation.
 */
package unnamed

data class CompletedWithCancellation(@JvmField val result: Any?, @JvmField val onCancellation: (Throwable) -> Unit)
