/*
 * In mode 0, target must be an ObjectRef. The value is stored there and CollectSignal is thrown,
 * so only the first value lands. Other modes cast the value to FirebaseSessionsData and set it
 * into target's c.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StateSink(val target: Any, val mode: Int) : bD<Any?> {
    override suspend fun d(value: Any?) {
        when (mode) {
            0 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw CollectSignal(this)
            }
            else -> {
                val sessionData = value as FirebaseSessionsData
                (target as V50)
                    .c.set(sessionData)
            }
        }
    }
}
