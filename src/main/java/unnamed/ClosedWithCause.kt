/*
 * Represents a closed channel result that carries an optional cause. Two instances are equal when
 * their causes are equal, and a null cause hashes to 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlinx.coroutines.channels.ChannelResult.Failed as Placeholder

class ClosedWithCause(
    @JvmField val cause: Throwable? // Closing cause
) : Placeholder() {
    override fun equals(other: Any?): Boolean = other is ClosedWithCause && this.cause == other.cause
    override fun hashCode(): Int = cause?.hashCode() ?: 0
    override fun toString(): String = "Closed($cause)"

}
