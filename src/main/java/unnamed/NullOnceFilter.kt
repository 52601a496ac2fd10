package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Returns false only for the first null value it sees, true for everything else.
class NullOnceFilter(
    val flag: Ref.BooleanRef
) : Lambda<Boolean>(
    1
), Function1<Any?, Boolean> {

    override fun invoke(p1: Any?): Boolean {
        val flag = flag
        // The flag lives in a shared BooleanRef, so filters sharing it drop only one null between
        // them.
        val result = !flag.element && p1 === null
        if (result) {
            flag.element = true
        }
        return !result
    }
}
