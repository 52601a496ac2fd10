/*
 * Sets the view's alpha to 0.7 on ACTION_DOWN and back to 1 on every other action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Press feedback on a button: dims it while touched and lets the click through. */
public class TouchFeedbackListener implements View.OnTouchListener {
    public final Object host;
    public final int kind;

    public TouchFeedbackListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Only ACTION_DOWN dims, so a MOVE restores full opacity even while the finger is still
        // down.
        view.setAlpha(action == MotionEvent.ACTION_DOWN ? 0.7f : 1f);
        return false;
    }
}
