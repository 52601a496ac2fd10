/*
 * Wraps SelectOnJoinRegistry.onAwaitInternalRegFunc as a three-argument function reference: invoke
 * casts the first argument to the receiver and the second to SelectInstance, then passes the third
 * on unchanged.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectInstance

class OnAwaitRegistrationFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) { (p1 as SelectOnJoinRegistry).onAwaitInternalRegFunc(p2 as SelectInstance<*>, p3) }

    companion object {
        /**
         * A single shared instance of the reference, built with arity 3 and the method's JVM
         * descriptor.
         */
        @JvmField
        val INSTANCE = OnAwaitRegistrationFunction(3, SelectOnJoinRegistry::class.java, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
