/*
 * Turns a single tap on the camera preview into a focus request at the tap's coordinates.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lanmetor.messages.smstexting.views.AGMG_CameraXCustomPreviewView;

/** Tap detection of the camera preview: a single tap asks the preview's touch listener to focus there. */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final AGMG_CameraXCustomPreviewView view;

    public GestureListener(AGMG_CameraXCustomPreviewView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Until a touch listener is attached, taps are ignored.
        if (view.touchListener != null) {
            view.touchListener.focusAt(e.getX(), e.getY());
        }
        // Returns true in both cases, so the tap counts as handled.
        return true;
    }
}
