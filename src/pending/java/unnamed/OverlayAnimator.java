/*
 * Runnable that animates d of an ActionBarOverlayLayout vertically, chosen by mode. A mode of 0
 * moves it back to translationY 0, and any other value moves it up by its own height. Both paths
 * call h() first and store the started animator, with listener x attached, in w.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimator implements Runnable
{
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimator(final ActionBarOverlayLayout layout, final int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                final ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
                actionBarOverlayLayout.h();
                // The offset is the current height negated; for example, a height of 56 pixels
                // gives translationY -56.
                actionBarOverlayLayout.w = actionBarOverlayLayout.d.animate().translationY(-actionBarOverlayLayout.d.getHeight()).setListener(actionBarOverlayLayout.x);
                return;
            }
            case 0: {
                final ActionBarOverlayLayout actionBarOverlayLayout2 = this.layout;
                actionBarOverlayLayout2.h();
                actionBarOverlayLayout2.w = actionBarOverlayLayout2.d.animate().translationY(0.0f).setListener(actionBarOverlayLayout2.x);
                return;
            }
        }
    }
}
