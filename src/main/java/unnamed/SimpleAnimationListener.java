/*
 * Fills the listener interface with empty callbacks, so the banner animations run with no side
 * effects; kind only records which banner it belongs to.
 */
package unnamed;

import android.view.animation.Animation;

/** Animation listener of the conversation's banners (kinds 19 spam, 20 pin); they need no callback. */
public final class SimpleAnimationListener implements Animation.AnimationListener {
    public final int kind;

    public SimpleAnimationListener(int kind) {
        this.kind = kind;
    }

    @Override public void onAnimationStart(Animation animation) { }
    @Override public void onAnimationEnd(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }
}
