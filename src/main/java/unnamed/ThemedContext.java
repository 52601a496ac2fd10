/*
 * Wraps a base context with the given theme resource, so views inflated through it take that
 * theme's attributes.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** The popup menu's themed context: appcompat's ContextThemeWrapper. */
public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
