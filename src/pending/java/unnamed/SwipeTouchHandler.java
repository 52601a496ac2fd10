/*
 * One state of a swipe state machine held by GestureController. While active, it moves the
 * controller's target view along the controller's axis as the finger moves, damping the motion. It
 * hands control to the idle state when the gesture ends or another pointer leads. It hands control
 * to the settle state once the view is pushed back past where the gesture started. Each transition
 * saves the outgoing state and passes it to enter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeTouchHandler
implements TouchListener {
    public final GestureController machine;
    public final SwipeGate gate;
    /**
     * Divisors for movement: motion in the gesture's starting direction is divided by 3, motion
     * against it by 1.
     */
    public final float oppositeDirectionFactor = 1.0f;
    public final float sameDirectionFactor = 3.0f;

    public SwipeTouchHandler(GestureController gestureController) {
        this.machine = gestureController;
        // The gate is created once per handler and reused across moves.
        this.gate = gestureController.createSwipeGate();
    }

    @Override
    public final boolean onFinish() {
        GestureController gestureController = this.machine;
        IdleTouchState idleState = gestureController.idleState;
        // The current state is read before it is replaced, so enter receives the state being left.
        TouchListener previousState = gestureController.currentState;
        gestureController.currentState = idleState;
        idleState.enter(previousState);
        // Returns false here, while every onMove path returns true.
        return false;
    }

    @Override
    public final boolean onMove(MotionEvent motionEvent) {
        GestureController gestureController = this.machine;
        // A leading pointer other than the measured one ends the swipe by going idle, but the
        // event still counts as handled.
        if (gestureController.measurement.pointerId != motionEvent.getPointerId(0)) {
            TouchListener previousState = gestureController.currentState;
            IdleTouchState idleState = gestureController.idleState;
            gestureController.currentState = idleState;
            idleState.enter(previousState);
            return true;
        }
        OverScrollTarget target = gestureController.target;
        SwipeGate gate = this.gate;
        // The target view must be a RecyclerView, or this cast throws.
        View view = (RecyclerView)target.view;
        // Until the gate reports an update, the move is consumed without moving the view.
        if (!gate.update(view, motionEvent)) {
            return true;
        }
        float delta = gate.delta;
        boolean gateForward = gate.forward;
        Measurement measurement = gestureController.measurement;
        boolean startForward = measurement.forward;
        // Movement in the starting direction is damped more strongly
        float scaledDelta = delta / (gateForward == startForward ? this.sameDirectionFactor : this.oppositeDirectionFactor);
        // Example: a 30 px move in the starting direction adds 10 to the offset; the same move
        // against it adds 30.
        float newOffset = gate.offset + scaledDelta;
        // Detects a move back past startOffset. With startOffset 0 and a forward start, offset 20
        // plus a backward scaled delta of -30 gives -10. That is <= 0, so the view snaps to 0 and
        // control passes to the settle state.
        if (startForward && !gateForward && newOffset <= measurement.startOffset || !startForward && gateForward && newOffset >= measurement.startOffset) {
            float startOffset = measurement.startOffset;
            switch (gestureController.orientation) {
                case 0: {
                    view.setTranslationX(startOffset);
                    // Shifts the event so getX(0) equals startOffset before the state change.
                    motionEvent.offsetLocation(startOffset - motionEvent.getX(0), 0.0f);
                    break;
                }
                default: {
                    view.setTranslationY(startOffset);
                    motionEvent.offsetLocation(0.0f, startOffset - motionEvent.getY(0));
                    break;
                }
            }
            TouchListener previousState = gestureController.currentState;
            BounceBackTouchState bounceBackState = gestureController.settleState;
            gestureController.currentState = bounceBackState;
            bounceBackState.enter(previousState);
            return true;
        }
        // Stops ancestors from taking over the gesture while the view is dragged.
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Velocity is in pixels per millisecond. A zero time gap keeps the previous velocity
        // instead of dividing by zero.
        long elapsed = motionEvent.getEventTime() - motionEvent.getHistoricalEventTime(0);
        if (elapsed > 0L) {
            gestureController.velocity = scaledDelta / elapsed;
        }
        // Orientation 0 moves along X and any other value along Y, matching the snap branch above.
        switch (gestureController.orientation) {
            case 0: {
                view.setTranslationX(newOffset);
                break;
            }
            default: {
                view.setTranslationY(newOffset);
                break;
            }
        }
        return true;
    }
}
