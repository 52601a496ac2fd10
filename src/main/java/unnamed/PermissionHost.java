package unnamed;

import android.app.Activity;

/** Placeholder (helper F owns it): the list adapter holding its activity and listener. */
public class PermissionHost {
    public Activity activity;
    public Object listener;
}
