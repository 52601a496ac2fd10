/*
 * Holds the shared log tag and timeout for constraint tracking. It also provides an extension that
 * starts collecting a spec's constraint state on a dispatcher, inside a new job.
 */
package unnamed

abstract class WorkConstraintsTrackerUtils {
    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("WorkConstraintsTracker")
        const val TIMEOUT_MILLIS = 1000L

        @JvmStatic
        fun WorkConstraintsWatcher.collectConstraints(
            workSpec: WorkSpec?,
            dispatcher: WorkDispatcher,
            listener: ConstraintsStateListener
        ): JobHandle {
            // The job is added to the dispatcher's context, so cancelling the returned job also
            // stops the launched collection.
            val job = JobFactory.newJob()
            ContactInfoHelper.launchCoroutine(
                ScopeFactory.createScope(dispatcher.plus(job)),
                null,
                0,
                ConstraintsListenBlock(this, workSpec, listener, null),
                3
            )
            return job
        }
    }
}
