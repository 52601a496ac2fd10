/*
 * Stores a target and kind; onTouch returns false for every event, so each touch falls through to
 * the view's own handlers and any click listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Placeholder for the missing TouchHandler switchboard: leaves every touch to the view. */
public class TouchHandler implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
