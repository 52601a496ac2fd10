/*
 * Carries one activity resume or pause timestamp onto the LifecycleMonitor's worker thread. Mode 0
 * handles resume: it restarts engagement timing when config or background state calls for it,
 * cancels any pending pause task, and clears both background markers. It then may retry trigger
 * URI registration and updates the session if the runtime is active. Any other mode handles pause:
 * it posts a PauseTask to run after 2000 ms and cancels the engagement timeout when engagement is
 * forced. A resume that runs within two seconds of a pause therefore removes that pause's task
 * before it runs.
 */
package unnamed;

public final class ActivityLifecycleTask implements Runnable {
    /**
     * Caller-supplied event time; resume uses it as the new engagement start, and pause hands it
     * to PauseTask.
     */
    public final long timestamp;
    public final LifecycleMonitor owner;
    /**
     * 0 means resume; every other value means pause.
     */
    public final int mode;

    public ActivityLifecycleTask(LifecycleMonitor monitor, long time, int i) {
        this.mode = i;
        this.timestamp = time;
        this.owner = monitor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LifecycleMonitor monitor = this.owner;
                monitor.checkOnWorkerThread();
                monitor.verifyInitialized();
                monitor.getLog().verbose.logValue("Activity resumed, time", Long.valueOf(this.timestamp));
                MeasurementRuntime runtime = (MeasurementRuntime) monitor.runtime;
                // With resumeEngagementFlag on, the restart depends on the in-memory inBackground
                // field; with it off, it depends on the persisted wasBackgrounded preference.
                // Forced engagement restarts in both cases.
                if (runtime.config.getBoolean(null, MeasurementFlags.resumeEngagementFlag)) {
                    if (runtime.config.isEngagementForced() || monitor.inBackground) {
                        monitor.engagement.owner.checkOnWorkerThread();
                        // Start and last-update are set to the same timestamp, so engagement time
                        // counts from this resume.
                        monitor.engagement.timeoutTask.cancel();
                        monitor.engagement.startTime = this.timestamp;
                        monitor.engagement.lastUpdateTime = this.timestamp;
                    }
                } else if (runtime.config.isEngagementForced() || monitor.getPrefs().wasBackgrounded.get()) {
                    monitor.engagement.owner.checkOnWorkerThread();
                    monitor.engagement.timeoutTask.cancel();
                    monitor.engagement.startTime = this.timestamp;
                    monitor.engagement.lastUpdateTime = this.timestamp;
                }
                PauseHandler pauseHandler = monitor.pauseHandler;
                ((LifecycleMonitor) pauseHandler.owner).checkOnWorkerThread();
                // Removing the callback stops a pause posted less than 2000 ms earlier from
                // running after the activity is back.
                PauseTask pendingTask = (PauseTask) pauseHandler.pendingTask;
                if (pendingTask != null) {
                    ((LifecycleMonitor) pauseHandler.owner).handler.removeCallbacks(pendingTask);
                }
                ((LifecycleMonitor) pauseHandler.owner).getPrefs().wasBackgrounded.set(false);
                ((LifecycleMonitor) pauseHandler.owner).checkOnWorkerThread();
                ((LifecycleMonitor) pauseHandler.owner).inBackground = false;
                if (((MeasurementRuntime) ((LifecycleMonitor) pauseHandler.owner).runtime).config.getBoolean(null, MeasurementFlags.triggerUriRetryFlag)
                        && ((LifecycleMonitor) pauseHandler.owner).getTriggerRegistrar().retryPending) {
                    ((LifecycleMonitor) pauseHandler.owner).getLog().verbose.log("Retrying trigger URI registration in foreground");
                    ((LifecycleMonitor) pauseHandler.owner).getTriggerRegistrar().retryRegistration();
                }
                SessionTracker sessionTracker = monitor.sessionTracker;
                ((LifecycleMonitor) sessionTracker.owner).checkOnWorkerThread();
                if (((MeasurementRuntime) ((LifecycleMonitor) sessionTracker.owner).runtime).isActive()) {
                    ((MeasurementRuntime) ((LifecycleMonitor) sessionTracker.owner).runtime).clock.getClass();
                    // Uses the wall clock when this task runs, not the event timestamp.
                    sessionTracker.updateSession(System.currentTimeMillis(), false);
                    return;
                }
                return;
            default:
                LifecycleMonitor monitor2 = this.owner;
                monitor2.checkOnWorkerThread();
                monitor2.verifyInitialized();
                monitor2.getLog().verbose.logValue("Activity paused, time", Long.valueOf(this.timestamp));
                PauseHandler pauseHandler2 = monitor2.pauseHandler;
                ((MeasurementRuntime) ((LifecycleMonitor) pauseHandler2.owner).runtime).clock.getClass();
                // PauseTask receives both the current wall-clock time and the event timestamp; the
                // two differ when this task runs late.
                long currentTimeMillis = System.currentTimeMillis();
                PauseTask pauseTask = new PauseTask(pauseHandler2, currentTimeMillis, this.timestamp);
                // Stored so a later resume can remove it; the 2000 ms delay means a quick
                // pause-then-resume pair never reaches it.
                pauseHandler2.pendingTask = pauseTask;
                ((LifecycleMonitor) pauseHandler2.owner).handler.postDelayed(pauseTask, 2000L);
                if (((MeasurementRuntime) monitor2.runtime).config.isEngagementForced()) {
                    monitor2.engagement.timeoutTask.cancel();
                    return;
                }
                return;
        }
    }
}
