/*
 * Wraps a Runnable and runs it on the calling thread. The mode sets how: background priority,
 * logged exceptions, a plain run, or default priority.
 */
package unnamed;

import android.util.Log;

public final class PriorityRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public PriorityRunnable(int i, Runnable runnable) {
        this.mode = i;
        this.task = runnable;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // 10 is Android's background thread priority. It lowers the current thread before
                // the task runs and is not restored afterwards.
                android.os.Process.setThreadPriority(10);
                this.task.run();
                return;
            case 1:
                // Exceptions are logged and swallowed, so they do not reach the caller of run.
                // Errors are not caught and still propagate.
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    Log.e("Executor", "Background execution failure.", e);
                    return;
                }
            case 2:
                this.task.run();
                return;
            case 3:
                this.task.run();
                return;
            default:
                android.os.Process.setThreadPriority(0);
                this.task.run();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 2:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
