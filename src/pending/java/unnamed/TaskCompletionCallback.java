/*
 * Completion listener that settles a TaskCompletionSource. An error fails the task. On success it
 * can first run a helper thread and block the calling thread until that thread counts down a latch
 * or two seconds pass, then it sets the stored result. The trySet calls leave an already-completed
 * task unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskCompletionCallback implements CompletionListener {
    public final CompletionHost owner;
    /**
     * When true, success waits on the helper thread before the result is set.
     */
    public final boolean waitForResult;
    public final CompletionResult result;
    public final TaskCompletionSource taskSource;

    public TaskCompletionCallback(CompletionHost owner, TaskCompletionSource taskSource, boolean waitForResult, CompletionResult result) {
        this.owner = owner;
        this.taskSource = taskSource;
        this.waitForResult = waitForResult;
        this.result = result;
    }

    @Override
    public final void onComplete(Exception error) {
        CompletionHost owner = this.owner;
        // Throws NullPointerException at once if owner is null.
        owner.getClass();
        TaskCompletionSource taskSource = this.taskSource;
        if (error != null) {
            taskSource.trySetException(error);
        } else {
            if (this.waitForResult) {
                // The latch has a count of one, and the thread given owner and the latch is
                // expected to count it down.
                CountDownLatch latch = new CountDownLatch(1);
                Thread thread = new Thread(new ThreadTask(3, owner, latch));
                thread.start();
                TimeUnit unit = TimeUnit.SECONDS;
                ExecutorService executor = ExecutorHolder.executor;
                boolean interrupted = false;
                long nanoTime = System.nanoTime();
                try {
                    // Waits up to two seconds, keeping the interrupt for afterwards.
                    long nanos = unit.toNanos(2);
                    long deadline = nanoTime + nanos;
                    while (true) {
                        try {
                            latch.await(nanos, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException ignored) {
                            // Retries with only the time left before the deadline, so an interrupt
                            // after 0.5 seconds leaves about 1.5 more. Once nanos reaches zero or
                            // less, await returns at once.
                            nanos = deadline - System.nanoTime();
                            interrupted = true;
                        }
                    }
                } finally {
                    if (interrupted) {
                        // Restores the interrupt flag cleared by the caught exception.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Runs whether the latch reached zero or the wait timed out; a timeout does not fail
            // the task.
            taskSource.trySetResult(this.result);
        }
    }
}
