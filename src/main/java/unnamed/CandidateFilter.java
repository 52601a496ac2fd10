/*
 * Predicate deciding whether a given FlowRowLayouter is accepted.
 */
package unnamed;

public interface CandidateFilter {
    boolean accept(FlowRowLayouter flowRowLayouter);
}
