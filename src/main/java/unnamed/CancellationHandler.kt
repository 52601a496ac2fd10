@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * Calls [block] with [token] on cancellation and reports any failure to the exception handling of [context].
 */
class CancellationHandler(val block: (Any?) -> Unit, val token: Any?, val context: CoroutineContext) : (Throwable?) -> Unit {

    /**
     * The cause is ignored; block always runs with token, and its failure goes to the context's
     * handler instead of being thrown.
     */
    override operator fun invoke(causeOrNull: Throwable?) {
        val exception: Throwable? = block.callUndeliveredElementCatchingException(token, null)
        if (exception != null) {
            handleCoroutineException(context, exception)
        }
    }
}
