/*
 * shouldDraw always returns true, and configure returns this same instance whatever flag is
 * passed. release and destroy have no state to free.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * The controller AGMG_BlurView starts with before a BlurController is set: draws the view plainly
 * and does nothing else (what Variant kind 21, still pending, does).
 */
public final class NoOpBlurController implements BlurController2 {
    @Override public boolean shouldDraw(Canvas canvas) { return true; }
    @Override public BlurController2 configure(boolean autoUpdate) { return this; }
    @Override public void release() { }
    @Override public void destroy() { }
}
