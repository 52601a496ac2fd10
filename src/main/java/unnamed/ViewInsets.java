/*
 * Exposes InsetsHelper.setInsetsListener under androidx ViewCompat's
 * setOnApplyWindowInsetsListener name and signature.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

/** {@link InsetsHelper} under the name some screens use. */
public class ViewInsets extends InsetsHelper {

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        setInsetsListener(view, listener);
    }
}
