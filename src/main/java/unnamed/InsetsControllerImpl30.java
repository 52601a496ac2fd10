/*
 * Hands both switches to the platform WindowInsetsController, whose appearance call changes only
 * the bits in its mask.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/** API 30 and above: the platform WindowInsetsController sets the bars' appearance. */
public class InsetsControllerImpl30 extends InsetsControllerImpl {
    public final WindowInsetsController controller;
    public final SoftwareKeyboardControllerCompat keyboardController;
    public Window window;

    public InsetsControllerImpl30(WindowInsetsController controller, SoftwareKeyboardControllerCompat keyboardController) {
        this.controller = controller;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // Mask and value share one flag: light passes the flag and sets it, and otherwise the
        // value 0 clears it. Other appearance bits stay untouched.
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        // Same as the status bar call, with the navigation bar flag.
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
