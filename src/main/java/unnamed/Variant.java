/*
 * Both interface methods are inert: onBeforeOpen is empty and accept returns false for every
 * layouter, whatever kind was given.
 */
package unnamed;

/** Placeholder for the pending Variant.kt (a mixed class): kind 14 is the compose sheet's row callback. */
public class Variant implements AttachmentCallback, CandidateFilter {
    public final int kind;

    public Variant(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBeforeOpen() {
    }

    // Recipient chips: kind 15 is the criterion that never ends a layout pass (FilterChainFactory mode 0), from the first-commit file.
    @Override
    public boolean accept(FlowRowLayouter layouter) {
        return false;
    }
}
