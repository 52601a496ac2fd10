/*
 * Adds the light navigation bar by reusing the parent's setFlag on the decor view; status bar
 * handling is inherited unchanged.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/** API 26 to 29: the navigation bar can be light too. */
public class InsetsControllerImpl26 extends InsetsControllerImpl20 {

    public InsetsControllerImpl26(Window window, SoftwareKeyboardControllerCompat keyboardController) {
        super(window, keyboardController);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
