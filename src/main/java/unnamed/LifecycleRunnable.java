/*
 * Holds an application and its activity lifecycle callbacks, so that when this is posted and runs
 * later, those callbacks are removed from the application.
 */
package unnamed;

import android.app.Application;

/** Posted after a relaunch: kind 3 unregisters the lifecycle callbacks again. */
public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public LifecycleRunnable(int kind, Application application, Application.ActivityLifecycleCallbacks callbacks) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // Only kind 3 acts; with any other kind, run does nothing.
        if (kind == 3) application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
