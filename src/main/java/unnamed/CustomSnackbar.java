/*
 * Builds a transient bottom bar of its own type over a SnackbarContentLayout. The parent, content
 * and second content arguments go straight to the Material base class, and the class also keeps
 * the accessibility service from the parent's context and a public enabled flag.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    /**
     * Holds two style attributes in a fixed order: the button style from one R class and the text
     * view style from the app's R class.
     */
    public static final int[] SNACKBAR_ATTRS = {R.attr.snackbarButtonStyle, com.lanmetor.messages.smstexting.R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;
    public boolean enabledState;

    public CustomSnackbar(Context context, ViewGroup viewGroup, SnackbarContentLayout snackbarContentLayout, SnackbarContentLayout snackbarContentLayout2) {
        super(context, viewGroup, snackbarContentLayout, snackbarContentLayout2);
        // The service is looked up through the parent view's context, not the context argument.
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }
}
