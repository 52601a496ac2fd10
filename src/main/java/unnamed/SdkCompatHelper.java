/*
 * Static wrappers that call newer Android platform APIs directly.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class SdkCompatHelper {
    public static int getSdkExtensionVersion() {
        // Returns the extension version that SdkExtensions reports for the fixed extension id
        // passed here.
        return SdkExtensions.getExtensionVersion(1000000);
    }


        public static void init() {
        }


        /**
         * Bounds of an inset animation: lower is the smallest and upper the largest insets it
         * reaches.
         */
        public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
            return new WindowInsetsAnimation.Bounds(lower, upper);
        }

        public static WindowInsetsAnimation createAnimation(int types, Interpolator interpolator,
                                                            long durationMillis) {
            return new WindowInsetsAnimation(types, interpolator, durationMillis);
        }


    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package selects the caller's own package, and the zeros for pid and count ask for
        // every recorded exit of any process.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);

    }
}
