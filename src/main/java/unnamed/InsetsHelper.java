/*
 * Registers an insets listener on a view through ViewCompat, so callers need no API-level check.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Sets the listener that receives a view's window insets. */
public class InsetsHelper {

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * Same call under a second name; both end in ViewCompat.
     */
    public static void setListener(View view, OnApplyWindowInsetsListener listener) {
        setInsetsListener(view, listener);
    }
}
