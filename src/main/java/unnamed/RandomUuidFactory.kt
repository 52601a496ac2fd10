/*
 * A singleton zero-argument function whose invoke returns a new random UUID on every call,
 * carrying reference metadata that names UUID.randomUUID.
 */
package unnamed

import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

object RandomUuidFactory : Function0<Any?>, FunctionReferenceImpl(
    0,
    UUID::class.java,
    "randomUUID",
    "randomUUID()Ljava/util/UUID;",
    0
) {

    override fun invoke(): Any {
        return UUID.randomUUID()
    }
}
