/*
 * Stops the downward fill once topBound reaches the end: for example, topBound 1200 against an end
 * of 1200 stops.
 */
package unnamed;

/** Chips layout: the downward finishing criterion, met once the row starts at or below the bottom border. */
public final class PlainTransform implements CandidateFilter {
    @Override
    public boolean accept(FlowRowLayouter layouter) {
        return layouter.topBound >= layouter.childCounter.getEnd();
    }
}
