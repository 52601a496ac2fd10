/*
 * Orders Comparable values with their own compareTo. Order 0 sorts ascending and any other value
 * sorts descending; reversed returns the shared instance with the opposite order.
 */
package unnamed

class ComparableComparator(val order: Int) : Comparator<Comparable<Any?>> {

    companion object {
        @JvmField
        val NATURAL_ORDER = ComparableComparator(0)
        @JvmField
        val REVERSE_ORDER = ComparableComparator(1)
    }

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return when (order) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return when (order) {
            0 -> REVERSE_ORDER
            else -> NATURAL_ORDER
        }
    }
}
