/*
 * Creates and drives EdgeEffect instances whether or not the platform offers the attribute-taking
 * constructor and the distance-based pull methods. Each helper tries the newer call first and
 * falls back on any Throwable.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable th) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable th) {
            // Zero means the edge counts as unstretched when getDistance cannot be called.
            return 0.0f;
        }
    }

    public static float onPullDistanceCompat(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable th) {
            // Applies the plain pull instead, then returns 0 because the consumed distance is not
            // known.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }
}
