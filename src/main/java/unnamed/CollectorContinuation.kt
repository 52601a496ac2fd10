/*
 * Emits any value through a collector of unknown element type by using an unchecked cast.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector as ValueCollector

@Suppress("UNCHECKED_CAST")
suspend fun ValueCollector<*>.collectValue(value: Any?) {
    return (this as ValueCollector<Any?>)
        .emit(value)
}
