/*
 * Throws IllegalStateException when condition is false, with an empty message if message is null.
 */
package unnamed

/** State preconditions. */
object StateChecks {
    @JvmStatic
    fun check(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message ?: "")
    }
}
