package unnamed

import androidx.work.Logger as WorkLogger

import java.util.concurrent.TimeUnit

/**
 * Logging tag and timeout used for unfinished work.
 */
abstract class UnfinishedWorkConstants {
    companion object {
        @JvmField val TAG: String = WorkLogger.tagWithPrefix("UnfinishedWorkListener")
        /**
         * One hour in milliseconds, 3,600,000.
         */
        @JvmField val TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(1L)
    }

}
