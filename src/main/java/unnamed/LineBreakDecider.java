/*
 * The layouter is passed in, so one decider can serve every row.
 */
package unnamed;

/** Chips layout: true when the incoming view no longer fits on the current row, so the row is closed first. */
public interface LineBreakDecider {
    boolean fitsInSpace(FlowRowLayouter layouter);
}
