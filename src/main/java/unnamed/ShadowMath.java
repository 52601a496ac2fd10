/*
 * Computes shadow offsets: when enabled, adds (1 − cos 45°) × elevation, about 0.293 × elevation,
 * to radius or to 1.5 × radius. For example, radius 4 and elevation 10 give about 6.93.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowMath extends Drawable {
    public static final double cos45 = Math.cos(Math.toRadians(45.0));

    public static float blendOffset(float radius, float elevation, boolean enabled) {
        return enabled ? (float) ((1.0 - cos45) * elevation + radius) : radius;
    }

    public static float scaledOffset(float radius, float elevation, boolean enabled) {
        return enabled ? (float) ((1.0 - cos45) * elevation + radius * 1.5f) : radius * 1.5f;
    }
}
