/*
 * Dismisses the fragment's dialog when run, so fragment.dialog must be non-null by then or run
 * throws NullPointerException.
 */
package unnamed;

/** Closes the compose sheet; posted a second after a send hands over to the conversation screen. */
public final class DelayedCloseTask implements Runnable {
    public final MessageComposeFragment fragment;
    public final int kind;

    public DelayedCloseTask(MessageComposeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.dialog.dismiss();
    }
}
