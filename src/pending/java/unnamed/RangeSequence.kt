/*
 * Lazy sequence of IntRange values in input, starting at startIndex and located by getNextRange;
 * iteration is delegated to a separate iterator class.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.text.`DelimitedRangesSequence$iterator$1`

class RangeSequence(
    @JvmField val input: CharSequence,
    @JvmField val startIndex: Int,
    @JvmField val limit: Int,
    @JvmField val getNextRange: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = `DelimitedRangesSequence$iterator$1`(this)
}
