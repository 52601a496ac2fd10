/*
 * Collects submitted runnables in one queue and submits a single drain task to the delegate
 * executor instead of each runnable. In state 1 or 2, a new submission wraps the runnable and
 * schedules the drain. In state 3 or 4, the runnable is only queued and no drain is submitted.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque tasks = new ArrayDeque();
    public final TaggedRunnable drainTask = new TaggedRunnable(this, 21);
    public int state = 1;

    public long runCount = 0;

    public SerialExecutor(Executor executor) {
        // The getClass() calls act as null checks, throwing NullPointerException on null input.
        executor.getClass();
        delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        long count;
        PriorityRunnable task;
        synchronized (tasks) {
            if (state == 4 || state == 3) {
                tasks.add(runnable);
                return;
            }
            // runCount is snapshotted so the check after submission can tell whether it changed in
            // the meantime.
            count = runCount;
            task = new PriorityRunnable(3, runnable);
            tasks.add(task);
            state = 2;
        }
        try {
            delegate.execute(drainTask);
        } catch (RuntimeException | Error e) {
            synchronized (tasks) {
                // The task is taken back only while state is still 1 or 2 and the task is still
                // queued.
                boolean removed = (state == 1 || state == 2) && tasks.removeLastOccurrence(task);
                // Only a rejected submission whose task could not be taken back is swallowed.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        if (state != 2) {
            return;
        }
        synchronized (tasks) {
            if (runCount == count && state == 2) {
                state = 3;
            }
        }
    }
}
