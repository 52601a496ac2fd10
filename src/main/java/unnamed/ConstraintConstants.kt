/*
 * Holds the shared WorkManager log tag for constraint tracking, built by Logger's prefixing
 * helper.
 */
package unnamed

import androidx.work.Logger as LoggerTags

abstract class ConstraintConstants {
    companion object {
        @JvmField
        val TAG: String = LoggerTags.tagWithPrefix("ConstraintTracker")
    }
}
