/*
 * Adapts a Runnable into a delayed event-loop task: the time goes to the base class, and run and
 * toString delegate to the action.
 */
package unnamed;

public final class DelayedTask
        extends kotlinx.coroutines.EventLoopImplBase.DelayedTask {

    public final Runnable task;

    public DelayedTask(long time, Runnable action) {
        super(time);
        this.task = action;
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
