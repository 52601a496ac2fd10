/*
 * When the animation ends, hides ten views of the static AGMG_TextMessageActivity.K and gives ten
 * other views the same w by h LinearLayout size. It then clears the animation on p0. The start and
 * repeat callbacks do nothing. K must be set before the animation ends, because every step
 * dereferences it.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

public final class ResizeAnimationListener implements Animation.AnimationListener {
    public final int h;
    public final int w;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so these views take no space in the layout.
        AGMG_TextMessageActivity.K.h0.setVisibility(8);
        AGMG_TextMessageActivity.K.f0.setVisibility(8);
        AGMG_TextMessageActivity.K.m0.setVisibility(8);
        AGMG_TextMessageActivity.K.j0.setVisibility(8);
        AGMG_TextMessageActivity.K.i0.setVisibility(8);
        AGMG_TextMessageActivity.K.d0.setVisibility(8);
        AGMG_TextMessageActivity.K.l0.setVisibility(8);
        AGMG_TextMessageActivity.K.g0.setVisibility(8);
        AGMG_TextMessageActivity.K.e0.setVisibility(8);
        AGMG_TextMessageActivity.K.k0.setVisibility(8);
        // One LayoutParams instance is shared by all ten views, so a later change to it affects
        // every one of them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.w, this.h);
        AGMG_TextMessageActivity.K.w.setLayoutParams(params);
        AGMG_TextMessageActivity.K.u.setLayoutParams(params);
        AGMG_TextMessageActivity.K.B.setLayoutParams(params);
        AGMG_TextMessageActivity.K.y.setLayoutParams(params);
        AGMG_TextMessageActivity.K.x.setLayoutParams(params);
        AGMG_TextMessageActivity.K.A.setLayoutParams(params);
        AGMG_TextMessageActivity.K.v.setLayoutParams(params);
        AGMG_TextMessageActivity.K.t.setLayoutParams(params);
        AGMG_TextMessageActivity.K.s.setLayoutParams(params);
        AGMG_TextMessageActivity.K.z.setLayoutParams(params);
        // Clearing the animation last keeps p0 from keeping any leftover animation state after the
        // views above have changed.
        AGMG_TextMessageActivity.K.p0.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Width comes first and height second, the same order LinearLayout.LayoutParams expects.
     */
    public ResizeAnimationListener(int width, int height) {
        this.w = width;
        this.h = height;
    }
}
