package unnamed;

import android.app.Activity;

/** Placeholder: the members ClickHandler.kt kind 2 and ViewClickListener.kt kind 0 touch. */
public class PermissionRequester {
    public Object target;
    public int type;

    public PermissionRequester(int type, boolean flag) {
        this.type = type;
    }

    public PermissionRequester(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    public void request(Activity activity, String permission, PermissionResultListener listener) {
    }
}
