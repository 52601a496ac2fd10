/*
 * Recomputes the owner's blur just before every draw pass and returns true so the frame is still
 * drawn.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
    public final BlurController owner;

    public PreDrawListener2(BlurController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        owner.updateBlur();
        return true;
    }
}
