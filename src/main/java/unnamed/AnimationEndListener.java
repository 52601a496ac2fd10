/*
 * Only kind 5 acts when the animation ends; any other kind, not only 4, ends silently, and the
 * start and repeat callbacks are empty.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of the compose sheet's closing slide once a schedule time is picked (TimeSetListener kind 0):
 * kind 4 is the input panel's slide, which needs nothing; kind 5 is the tail panel's, which then
 * closes the attachment panel as the attachment button's close does.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final MessageComposeFragment fragment;
    public final int kind;

    public AnimationEndListener(MessageComposeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The views are hidden only after the slide finishes, so the animation plays on them while
        // they are still visible.
        if (kind == 5) {
            fragment.binding.tailPanel.setVisibility(View.GONE);
            fragment.binding.dividerView.setVisibility(View.GONE);
            fragment.attachmentRequestCode = 0;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
