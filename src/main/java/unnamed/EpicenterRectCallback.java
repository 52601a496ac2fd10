/*
 * Gives an android.transition.Transition a fixed rectangle as its epicenter, and an int mode
 * decides how a null or empty rectangle is reported.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final int mode;
    public final Rect epicenter;

    public EpicenterRectCallback(int i, Rect rect) {
        this.mode = i;
        this.epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        switch (this.mode) {
            case 0:
                return this.epicenter;
            default:
                // Every mode other than 0 reports a null or empty rectangle (zero width or height)
                // as no epicenter.
                if (this.epicenter == null || this.epicenter.isEmpty()) {
                    return null;
                }
                return this.epicenter;
        }
    }
}
