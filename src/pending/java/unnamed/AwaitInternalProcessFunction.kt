/*
 * Wraps a reference to SelectOnJoinRegistry.onAwaitInternalProcessResFunc as a three-argument
 * function, with the receiver counted as the first argument.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

public final class AwaitInternalProcessFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (SelectOnJoinRegistry, Any?, Any?) -> Any? {

    override fun invoke(p1: SelectOnJoinRegistry, p2: Any?, p3: Any?): Any? = p1.onAwaitInternalProcessResFunc(p2, p3)

    public companion object {
        // One shared instance; invoke forwards its second and third arguments to the method on the
        // receiver passed first.
        @JvmField
        public val INSTANCE: AwaitInternalProcessFunction = AwaitInternalProcessFunction(
            3,
            SelectOnJoinRegistry::class.java,
            "onAwaitInternalProcessResFunc",
            "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0
        )
    }
}
