package unnamed;

import android.app.Activity;

/**
 * Placeholder for the PermissionRequester switchboard: holds its target and kind (the ad callback
 * of the share screens, ViewClickListener.kt kind 0) and the row request ClickHandler.kt kind 2 makes.
 */
public class PermissionRequester {
    public final Object target;
    public final int type;

    public PermissionRequester(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    public PermissionRequester(int type, boolean flag) {
        this(null, type);
    }

    public void request(Activity activity, String permission, PermissionResultListener listener) {
    }
}
