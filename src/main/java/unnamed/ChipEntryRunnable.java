/*
 * Runs as a posted task that passes the compose fragment held as the ChipEntry's target to
 * MessageComposeFragment.loadConversation.
 */
package unnamed;

/** Kind 0: reloads the compose sheet's thread for the recipients left after a chip change (ChipEntry kind 1). */
public final class ChipEntryRunnable implements Runnable {
    public final ChipEntry entry;
    public final int kind;

    public ChipEntryRunnable(ChipEntry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException unless entry.target is a MessageComposeFragment.
        MessageComposeFragment.loadConversation((MessageComposeFragment) entry.target);
    }
}
