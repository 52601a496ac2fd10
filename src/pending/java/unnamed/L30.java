/*
 * Holds one reference atomically and acts in one of two modes fixed at construction. Mode 0, given
 * a value, runs that value as a Runnable on the first call to a() and clears it. Mode 1 hands
 * disposal to Ww.b.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class L30 extends AtomicReference<Object> implements Tw {
    // 0 runs the held Runnable once when disposed, 1 disposes through Ww
    public final int a;

    public L30(Object object) {
        super(object);
        this.a = 0;
    }

    public L30() {
        // In this mode the held reference starts null.
        this.a = 1;
    }

    @Override
    public final void a() {
        switch (this.a) {
            case 0:
                // get() skips the atomic swap once the value is already cleared.
                if (get() != null) {
                    // getAndSet lets only one of several racing callers see the non-null value, so
                    // the Runnable runs at most once. A value that is not a Runnable throws
                    // ClassCastException.
                    Object andSet = getAndSet(null);
                    if (andSet != null) {
                        ((Runnable) andSet).run();
                        return;
                    }
                    return;
                }
                return;
            default:
                Ww.b(this);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.a) {
            case 0:
                // Disposed is reported as true once the reference is null.
                return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
            default:
                return super.toString();
        }
    }
}
