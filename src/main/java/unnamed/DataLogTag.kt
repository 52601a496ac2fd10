/*
 * Keeps one shared WorkManager log tag for data, prefixed by Logger.tagWithPrefix.
 */
package unnamed

abstract class DataLogTag {
    companion object {
        @JvmField
        val tag: String = androidx.work.Logger.tagWithPrefix("Data")
    }
}
