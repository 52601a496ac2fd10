/*
 * Lowers the stored state to the event's target state before notifying the observer when that
 * target is lower. It then sets the state to the target after the observer returns.
 */
package unnamed

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleEventObserver as StateObserver
import androidx.lifecycle.LifecycleOwner as StateOwner

class ObserverWithState {
    lateinit var state: LifecycleState
    lateinit var observer: StateObserver

    fun dispatchEvent(owner: StateOwner, event: LifecycleEvent) {
        val newState = event.targetState
        // Only a downward move is applied early, so during the callback a lower target is already
        // visible while a higher one is not yet.
        state = if (newState.compareTo(state) < 0) newState else state
        observer.onStateChanged(owner, event)
        state = newState
    }
}
