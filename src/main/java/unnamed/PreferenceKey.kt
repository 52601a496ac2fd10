/*
 * Wraps a string as a key whose equality, hash code and text form all come from that string alone.
 */
package unnamed

class PreferenceKey(
    private val value: String
) {
    override fun equals(other: Any?): Boolean =
        other is PreferenceKey && this.value == other.value

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
