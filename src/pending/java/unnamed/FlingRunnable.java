/*
 * Runs one animation frame per call and reposts itself on the host view while work remains. The
 * type fixed at construction picks the target: 0 means a GestureHandler whose fling and state
 * animation are stepped, any other value a BoundsReleaseAnimation. Each frame updates shared state
 * on the target, whose own flags decide when reposting stops.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.widget.OverScroller;

public final class FlingRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final View host;

    public FlingRunnable(Object target, View host, int type) {
        this.type = type;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void run() {
        boolean proceed;
        switch (this.type) {
            case 0: {
                GestureHandler handler = (GestureHandler) this.target;
                proceed = true;
                boolean scrolled = false;
                // The position moves by the scroller's change since the last frame: currX 100 then
                // 112 gives dx 12, so state.x 40 becomes 52 before bounds apply.
                if (!handler.flingScroller.isFinished()) {
                    OverScroller overScroller = handler.flingScroller;
                    int prevX = overScroller.getCurrX();
                    int prevY = overScroller.getCurrY();
                    if (overScroller.computeScrollOffset()) {
                        scrolled = true;
                        int dx = overScroller.getCurrX() - prevX;
                        int dy = overScroller.getCurrY() - prevY;
                        ViewState state = handler.state;
                        float oldX = state.x;
                        float oldY = state.y;
                        float newX = oldX + dx;
                        float newY = oldY + dy;
                        // Bounds apply only while no hold is active; a positive
                        // boundsDisabledCount lets the position pass them.
                        if (handler.settings.boundsDisabledCount <= 0) {
                            PointF pointF = GestureHandler.TMP_POINT;
                            handler.bounds.restrict(newX, newY, 0.0F, 0.0F, pointF);
                            newX = pointF.x;
                            newY = pointF.y;
                        }
                        state.translateTo(newX, newY);
                        // Position did not change, so the fling is stopped
                        if (ViewState.areEqual(oldX, newX) && ViewState.areEqual(oldY, newY)) {
                            handler.stopFling();
                        }
                    }
                    // A finished fling settles the state and fires the end callback in this same
                    // frame.
                    if (overScroller.isFinished()) {
                        handler.settleState(handler.state, true);
                        handler.onAnimationEnd();
                    }
                }
                if (handler.isAnimatingState()) {
                    ValueScroller stateScroller = handler.stateScroller;
                    stateScroller.computeScroll();
                    // Blends start and end states by the scroller's current value; pivots reset to
                    // NaN once it ends so none carry into the next animation.
                    StateInterpolator.interpolate(handler.state, handler.startState, handler.startPivotX, handler.startPivotY, handler.endState, handler.endPivotX, handler.endPivotY, stateScroller.value);
                    if (!handler.isAnimatingState()) {
                        handler.stateAnimationStarted = false;
                        handler.startPivotX = Float.NaN;
                        handler.startPivotY = Float.NaN;
                        handler.endPivotX = Float.NaN;
                        handler.endPivotY = Float.NaN;
                        handler.onAnimationEnd();
                    }
                } else {
                    // With no state animation the frame is active only if the fling moved; with
                    // neither running, proceed stays false and reposting stops.
                    proceed = scrolled;
                }
                if (proceed) {
                    handler.notifyStateUpdated();
                }
                break;
            }
            default: {
                BoundsReleaseAnimation animation = (BoundsReleaseAnimation) this.target;
                proceed = false;
                // In the frame its scroller finishes, a held bounds release happens once by
                // decrementing both counters and settling the state; proceed is still true then,
                // so one more run occurs before it stops.
                if (!animation.scroller.finished) {
                    animation.scroller.computeScroll();
                    animation.value = animation.scroller.value;
                    if (animation.scroller.finished && animation.boundsHeld) {
                        animation.boundsHeld = false;
                        GestureHandler handler = animation.handler;
                        GestureSettings settings = handler.settings;
                        settings.boundsDisabledCount--;
                        settings.disabledCount--;
                        if (handler instanceof ExtendedGestureHandler) {
                            ExtendedGestureHandler extendedHandler = (ExtendedGestureHandler) handler;
                        }
                        handler.settleState(handler.state, true);
                    }
                    proceed = true;
                }
                break;
            }
        }
        if (proceed) {
            View host = this.host;
            // Removing pending callbacks first keeps at most one copy of this runnable queued.
            host.removeCallbacks(this);
            host.postOnAnimationDelayed(this, 10L);
        }
    }
}
