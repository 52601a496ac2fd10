package unnamed;

import android.app.Activity;

/** Placeholder (onboarding owns the permission rows): ClickHandler2 kinds 2, 3 and 14 build one and call request. */
public class PermissionRequester {
    public PermissionRequester(int type, boolean flag) {
    }

    public void request(Activity activity, String value, Object listener) {
    }
}
