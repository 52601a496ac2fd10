/*
 * Multiplies dp by the system density and rounds. 10 dp at density 2.75 gives 27.5, which rounds
 * to 28.
 */
package unnamed;

import android.content.res.Resources;

/** dp to pixels on the system display metrics. */
public final class DimensionUtils {
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
