/*
 * Steps through UInt values from UInt.MAX_VALUE toward last by a signed step and ends once last
 * has been returned; if step points away from last, the iterator starts empty.
 */
package unnamed

public class UIntRangeIterator(last: UInt, step: Int) : Iterator<UInt> {
    private val last: UInt = last
    private val step: Int = step

    // Iteration always starts at UInt.MAX_VALUE
    private var hasNext = if (step > 0) UInt.MAX_VALUE <= last else UInt.MAX_VALUE >= last
    private var next = if (hasNext) UInt.MAX_VALUE else last

    public override fun hasNext(): Boolean = hasNext

    public override fun next(): UInt {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            // A negative step converts to its two's-complement UInt, so the addition wraps and
            // moves downward; for example, step -2 from MAX_VALUE gives MAX_VALUE - 2.
            next += step.toUInt()
        }
        return value
    }
}
