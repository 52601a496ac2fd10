/*
 * Color filter that hands its color and Porter-Duff mode straight to PorterDuffColorFilter.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int color, PorterDuff.Mode mode) {
        super(color, mode);
    }
}
