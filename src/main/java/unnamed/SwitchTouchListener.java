/*
 * Consumes touches while the blur view is visible and closes the overlay when the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

/** Kind 20: a touch on the conversation's overlay closes the blurred more overlay. */
public final class SwitchTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public SwitchTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch to other handlers when the overlay is hidden or the
        // kind differs.
        if (kind != 20 || AGMG_TextMessageActivity.binding.blurView.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Down and move events are consumed as well, so views behind the overlay get no touches
        // while it is open.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ((AGMG_TextMessageActivity) owner).showMoreMenu(false);
        }
        return true;
    }
}
