package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Tracks an active/inactive state and notifies registered observers on their executors.
 */
public final class LocationNotifier implements ObserverRegistry, StateObservable {
    /**
     * List of listeners registered with the system.
     */
    public final LinkedHashMap listeners;

    /**
     * Keeps track of notifier state as ACTIVE or INACTIVE.
     */
    public ActiveState state;

    /**
     * Pending futures of this notifier. They are cancelled when the state changes to INACTIVE.
     */
    public final ArrayList pendingTasks;

    /**
     * Host providing the log tag and the executor for observer updates.
     */
    public final ObserverHost host;

    public LocationNotifier(ObserverHost host) {
        this.host = host;
        this.listeners = new LinkedHashMap<>();
        this.state = ActiveState.INACTIVE;
        this.pendingTasks = new ArrayList<>();
    }

    /**
     * Switches the state and notifies all listeners when it changes.
     */
    public final void setActive(boolean isActive) {
        ActiveState newState = isActive ? ActiveState.ACTIVE : ActiveState.INACTIVE;
        // Setting the current state again does nothing: no cancellation and no notification.
        if (state == newState) {
            return;
        }
        state = newState;

        // Pending tasks are cancelled, with interruption, only on the switch to INACTIVE. Clearing
        // the list afterwards stops a later deactivation from cancelling them again.
        if (newState == ActiveState.INACTIVE) {
            for (CancellableFuture task : (ArrayList<CancellableFuture>) pendingTasks) {
                task.cancel(true);
            }
            pendingTasks.clear();
        }

        // Notify all the listeners waiting for the status changes.
        for (Map.Entry listener : (Set<Map.Entry>) this.listeners.entrySet()) {
            // A rejecting executor is only logged, and the remaining listeners are still notified.
            // Each map value is the executor for its listener.
            try {
                ((Executor) listener.getValue()).execute(new DispatchRunnable3(5, listener,newState));
            } catch (RejectedExecutionException rejected) {
                Logger2.log(host.tag, "Unable to post to the supplied executor.", rejected);
            }
        }
    }

    /**
     * Registers a listener together with the executor it is notified on.
     */
    @Override
    public final void addObserver(Executor executor, StateObserver listener) {
        // Registration runs on the host executor, not on the caller's thread, so the listener may
        // not be present yet when this returns.
        host.executor.execute(new DispatchTask2(this,listener,executor,9));
    }

    @Override
    public final CancellableFuture fetchState() {
        return CipherBase.getFuture(new Callback(this,3));
    }

    @Override
    public final void removeObserver(StateObserver listener) {
        // Removal is queued on the same host executor, after any registration queued before it.
        host.executor.execute(new DispatchRunnable3(8,this,listener));
    }
}
