/*
 * On each animation frame, blends the default colors of two tints by the animated fraction and
 * sets the result as the tint target's fill color. When the app bar's v is non-null and its w
 * equals tintTargetId, the same color also goes to v through TintHelper.setTint.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarTintAnimator
implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBar;
    public final ColorStateList fromTint;
    public final ColorStateList toTint;
    public final EdgeCache tintTarget;
    /**
     * Matched by value against the app bar's w to decide whether the extra tint is applied.
     */
    public final Integer tintTargetId;

    public AppBarTintAnimator(AppBarLayout appBar, ColorStateList fromTint, ColorStateList toTint, EdgeCache tintTarget, Integer tintTargetId) {
        this.appBar = appBar;
        this.fromTint = fromTint;
        this.toTint = toTint;
        this.tintTarget = tintTarget;
        this.tintTargetId = tintTargetId;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int appBarState = AppBarLayout.z;
        AppBarLayout appBarLayout = this.appBar;
        appBarLayout.getClass();
        // The animated value must be a Float, so the animator has to produce floats; any other
        // value type fails this cast. Only default colors are blended, so per-state colors in
        // either list are ignored.
        int color = OkioBuffers.evaluateColor((Float)valueAnimator.getAnimatedValue(), this.fromTint.getDefaultColor(), this.toTint.getDefaultColor());
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        EdgeCache edgeCache = this.tintTarget;
        edgeCache.setFillColor(colorStateList);
        if (appBarLayout.v != null) {
            Integer originalColor = appBarLayout.w;
            // Integer.equals compares values, so ids beyond the boxed-integer cache still match; a
            // null w skips the tint.
            if (originalColor != null && originalColor.equals(this.tintTargetId)) {
                TintHelper.setTint(appBarLayout.v, color);
            }
        }
        ArrayList listeners = appBarLayout.r;
        if (!listeners.isEmpty()) {
            // Listeners of a removed type: any non-null entry cannot be cast
            for (Object listener : listeners) {
                if (listener != null) {
                    throw new ClassCastException();
                }
                if (edgeCache.state.overlay != null) {
                    throw null;
                }
            }
        }
    }
}
