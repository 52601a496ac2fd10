/*
 * When run, kind 4 stores token as the callbacks' currentlyRecreatingToken; any other kind does
 * nothing, and the runnable holds no other state.
 */
package unnamed;

/** Posted before a relaunch: kind 4 marks the token the callbacks wait on. */
public final class TokenRunnable implements Runnable {
    public final int kind;
    public final RecreateLifecycleCallbacks callbacks;
    public final Object token;

    public TokenRunnable(int kind, RecreateLifecycleCallbacks callbacks, Object token) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        if (kind == 4) callbacks.currentlyRecreatingToken = token;
    }
}
