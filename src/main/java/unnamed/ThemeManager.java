/*
 * Three static names that all funnel into setMode, which passes the mode unchanged to
 * AppCompatDelegate's process-wide default.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/** The app-wide night mode: each name sets AppCompatDelegate's default night mode. */
public final class ThemeManager {
    /**
     * mode is one of AppCompatDelegate's MODE_NIGHT_* constants.
     */
    public static void setMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public static void setDefaultNightMode(int mode) {
        setMode(mode);
    }

    public static void setNightMode(int mode) {
        setMode(mode);
    }
}
