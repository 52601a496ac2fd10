/*
 * Installs a surface request and a delay on the owning recorder and applies them. Mode 0 installs
 * directly, while any other mode first releases the previously installed request, if there is one.
 */
package unnamed;

public final class SwapTaskRunnable implements Runnable {
    public final SurfaceRequest task;
    public final int delay;
    public final VideoRecorder owner;
    public final int mode;

    public SwapTaskRunnable(VideoRecorder owner, SurfaceRequest task, int delay, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.task = task;
        this.delay = delay;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The assignments store task and delay on the owner before apply receives the same
                // values.
                owner.apply(owner.request = task, owner.delay = delay);
                return;
            default:
                SurfaceRequest prev = owner.request;
                if (prev != null) {
                    prev.release();
                }
                owner.apply(owner.request = task, owner.delay = delay);
                return;
        }
    }
}
