/*
 * Wraps a Worker as a no-argument function. Mode 0 returns its foreground info, and any other mode
 * runs doWork.
 */
package unnamed

import androidx.work.Worker

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class WorkerCallable(
    val worker: Worker,
    val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.mode) {
            0 -> worker.getForegroundInfo()
            else -> worker.doWork()
        }
    }
}
