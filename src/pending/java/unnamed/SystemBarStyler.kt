/*
 * Colours a window's status and navigation bars and sets their light-bar flags. Each bar takes its
 * `BarStyle`'s dark or light colour from its own dark flag. A controller chosen by API level then
 * marks a bar light exactly when it is not dark.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window

class SystemBarStyler : BarStyleApplier {

    override fun applyStyle(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        isDarkStatus: Boolean,
        isDarkNavigation: Boolean
    ) {
        OkioBuffers.setDecorFitsSystemWindows(window, false)
        window.statusBarColor =
            if (isDarkStatus) statusBarStyle.darkColor else statusBarStyle.lightColor
        window.navigationBarColor =
            if (isDarkNavigation) navigationBarStyle.darkColor else navigationBarStyle.lightColor
        val keyboardController = KeyboardController(view)
        // API 30 and up uses the window's insets controller, API 26–29 a window-based controller,
        // and anything older the API 20 variant.
        val controller: BarAppearanceController = if (Build.VERSION.SDK_INT >= 30) {
            val api30Controller = InsetsControllerApi30(window.insetsController, keyboardController)
            api30Controller.window = window
            api30Controller
        } else if (Build.VERSION.SDK_INT >= 26) {
            InsetsControllerApi26(window, keyboardController)
        } else {
            InsetsControllerApi20(window, keyboardController)
        }
        // The light flags invert the dark flags, e.g. `isDarkStatus` false gives `lightColor` and
        // `setLightStatusBars(true)`.
        controller.setLightStatusBars(!isDarkStatus)
        controller.setLightNavigationBars(!isDarkNavigation)
    }
}
