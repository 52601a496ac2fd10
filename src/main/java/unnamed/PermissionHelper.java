/*
 * Thin static wrappers over ContextCompat and ActivityCompat. A check returns PERMISSION_GRANTED
 * or PERMISSION_DENIED, and request and requestPermissions behave identically. Results arrive in
 * the activity's onRequestPermissionsResult with the same requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/** Runtime permission checks and requests. */
public class PermissionHelper {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
