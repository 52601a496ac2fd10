/*
 * Exposes one static property-reference array built for PropertyHolder, shared by all users.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.reflect.KProperty

class PropertyHolder {
    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(PropertyReference2Impl(PropertyHolder::class.java, "", "", 0))
    }
}
