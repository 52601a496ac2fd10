/*
 * Asks the activity whether to show a rationale before requesting the named permission.
 */
package unnamed;

import android.app.Activity;

public abstract class PermissionUtils {
    public static boolean shouldShowRationale(Activity activity, String str) {
        return activity.shouldShowRequestPermissionRationale(str);
    }
}
