/*
 * Filter that adds itself as a listener on each layouter it checks. It passes only when the inner
 * filter accepts and count has reached threshold.
 */
package unnamed;

public final class CountingFilter extends ChainedFilter {
    public int count = 0;
    public final int threshold;

    public CountingFilter(CandidateFilter candidateFilter, int i) {
        super(candidateFilter, 1);
        this.threshold = i;
    }

    @Override
    public final boolean matches(FlowRowLayouter flowRowLayouter) {
        flowRowLayouter.listeners.add(this);
        // The inner filter runs before count is read, and the && only reads count when the inner
        // filter accepts.
        return ((CandidateFilter) this.inner).accept(flowRowLayouter) && this.count >= this.threshold;
    }
}
