/*
 * Eases out with (t - 1)^5 + 1, mapping 0 to 0 and 1 to 1; e.g. 0.5 gives 1 - 0.03125 = 0.96875.
 * Every mode value, including unknown ones, runs the same formula.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    public final int mode;

    public QuinticEaseOutInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(float input) {
        float shifted;
        switch (this.mode) {
            case 0: {
                shifted = input - 1.0f;
                return shifted * shifted * shifted * shifted * shifted + 1.0f;
            }
            case 1: {
                shifted = input - 1.0f;
                return shifted * shifted * shifted * shifted * shifted + 1.0f;
            }
        }
        shifted = input - 1.0f;
        return shifted * shifted * shifted * shifted * shifted + 1.0f;
    }
}
