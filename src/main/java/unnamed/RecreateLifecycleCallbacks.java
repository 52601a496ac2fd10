/*
 * Reacts only to the one activity passed in: its start sets started, and its destroy sets
 * destroyed and drops the reference. A start after the destroy can no longer match, because
 * activity is then null. currentlyRecreatingToken is left for the caller to set, and every other
 * lifecycle event is ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated: once it starts again with the token being relaunched it
 * counts as recreated (androidx ActivityRecreator's lifecycle check).
 */
public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    public boolean started, destroyed;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle state) { }
    @Override public void onActivityStarted(Activity a) { if (a == activity) started = true; }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
    @Override public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity = null;
            destroyed = true;
        }
    }
}
