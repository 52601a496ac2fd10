/*
 * Adapts OL.registerSelectForOnJoin to a three-argument function of receiver, select instance and
 * parameter, so it can be passed wherever a Function3 is expected. The shared INSTANCE carries the
 * method's name and JVM signature.
 */
package unnamed

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectInstance

class SelectJoinReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<OL, SelectInstance<*>, Any?, Unit> {

    override fun invoke(p0: OL, p1: SelectInstance<*>, p2: Any?) {
        p0.registerSelectForOnJoin(p1, p2)
    }

    companion object {
        @JvmField
        val INSTANCE = SelectJoinReference(
            3, OL::class.java, "registerSelectForOnJoin",
            "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }
}
