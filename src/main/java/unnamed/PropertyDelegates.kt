/*
 * Exposes a one-element array of property metadata built by Kotlin's internal reflection factory
 * from a two-receiver property reference owned by this object.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

object PropertyDelegates {

    // Reference to a delegated member extension property
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(
        Reflection.property2(PropertyReference2Impl(PropertyDelegates::class.java, "", "", 0))
    )


}
