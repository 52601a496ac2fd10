/*
 * A bound property reference whose value is the simple class name of its bound receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

class SimpleNameProperty(owner: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0Impl(owner, ownerClass, name, signature, flags) {
    override fun get() = boundReceiver.javaClass.simpleName
}
