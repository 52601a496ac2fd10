/*
 * Holds a suspending block together with a result channel, a scope and a caller's coroutine
 * context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ProducerCoroutineHolder(
    function: suspend (Any?) -> Any?,
    val channel: ResultChannel,
    val scope: BaseFailure,
    val callerContext: CoroutineContext
) : ProducerBase() {
    val block: suspend (Any?) -> Any? = function
}
