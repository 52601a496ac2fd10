/*
 * A row set is finished only when the wrapped filter accepts and the extra shift band is filled
 * too.
 */
package unnamed;

/**
 * Chips layout: a finishing criterion that also lays out shift pixels past the border: kind 0 below
 * the bottom border (downward), kind 1 above the top border (upward).
 */
public final class ShiftWrapper extends ChainedFilter {
    public int shift;

    public ShiftWrapper(CandidateFilter inner, int kind) {
        super(inner, kind);
    }

    @Override
    public boolean matches(FlowRowLayouter layouter) {
        if (!((CandidateFilter) inner).accept(layouter)) return false;
        // With getEnd 1000 and shift 200, kind 0 finishes once topBound reaches 1200; kind 1
        // mirrors it, finishing when bottomBound is at or above getStart minus shift.
        return kind == 0 ? layouter.topBound >= layouter.childCounter.getEnd() + shift : layouter.bottomBound <= layouter.childCounter.getStart() - shift;
    }
}
