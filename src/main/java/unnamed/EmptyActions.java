/*
 * EMPTY_RUNNABLE is one shared instance; the private constructor prevents instantiation.
 */
package unnamed;

/** Shared do-nothing actions. */
public final class EmptyActions {
    public static final Runnable EMPTY_RUNNABLE = () -> { };

    private EmptyActions() {
    }
}
