/*
 * Static pass-throughs to Activity permission calls, plus a relay to a shared-element ready
 * listener that callers hand over as a plain Object.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;

public abstract class ActivityCompatHelper {
    /**
     * The argument must be an OnSharedElementsReadyListener; any other type throws
     * ClassCastException.
     */
    public static void notifySharedElementsReady(Object readyListener) {
        ((SharedElementCallback.OnSharedElementsReadyListener) readyListener).onSharedElementsReady();
    }

    public static void requestPermissionsFrom(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
