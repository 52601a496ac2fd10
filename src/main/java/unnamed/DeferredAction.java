package unnamed;

/** Placeholder (DispatchRunnable.kt kinds 4 and 5 are the real work): the action run after the location wait. */
public class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
