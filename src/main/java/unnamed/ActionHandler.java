/*
 * Holds the screen and a tool kind; perform, reset and setLoaded all set the same
 * resumedFromSettings flag whatever the kind, so the next onResume does the restore.
 */
package unnamed;

import com.lanmetor.messages.smstexting.activity.AGMG_ShowActivity;

/**
 * A text tool's callback into AGMG_ShowActivity (kind = which tool): before a share leaves the app
 * it marks the screen so that onResume restores AGMG_MasterClass.defaultFlag on return.
 */
public class ActionHandler implements PermissionResultListener {
    public final AGMG_ShowActivity activity;
    public final int kind;

    public ActionHandler(AGMG_ShowActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void perform() {
        activity.resumedFromSettings = true;
    }

    public void reset() {
        activity.resumedFromSettings = true;
    }

    /** A text row's tap (PermissionRequester.request) marks the screen in the same way. */
    @Override
    public void setLoaded() {
        activity.resumedFromSettings = true;
    }
}
