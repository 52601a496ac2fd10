/*
 * Sets the light status bar by toggling a flag in the decor view's system UI visibility. The
 * visibility is read fresh on each call, so the other flags stay as they are.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/** Below API 26: the bars' look is set through the decor view's system UI flags. */
public class InsetsControllerImpl20 extends InsetsControllerImpl {
    public final Window window;
    public final SoftwareKeyboardControllerCompat keyboardController;

    public InsetsControllerImpl20(Window window, SoftwareKeyboardControllerCompat keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    /** Sets or clears a system UI visibility flag on the window's decor view. */
    public void setFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // With flags 0b0101 and flag 0b0100, on leaves 0b0101 and off gives 0b0001.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        // The light status bar flag exists from API 23, so below that the call does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        }
    }

    /**
     * The light navigation bar flag needs API 26, where InsetsControllerImpl26 overrides this.
     */
    @Override
    public void setLightNavigationBars(boolean light) {
    }
}
