package unnamed

/**
 * Holds either a plain value or a [ClosedWithCause] marker.
 */
@JvmInline
value class ValueResult(private val value: Any?) {
    companion object Default

    /**
     * Null prints as "Value(null)", and a ClosedWithCause marker prints as its own text.
     */
    override fun toString(): String = when (value) {
        is ClosedWithCause -> value.toString()
        else -> "Value($value)"
    }
}
