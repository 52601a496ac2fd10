package unnamed

import android.content.Context

/**
 * Opens the database through an open helper that is created on first use.
 */
class FrameworkSqliteOpenHelper(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: OpenCallback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val writeAheadLogging: Boolean,
) : Lifecycled {
    /**
     * Holds the last value passed to setWriteAheadLoggingEnabled, whether or not the helper exists
     * yet.
     */
    @JvmField
    var writeAheadLoggingEnabled = false

    /**
     * A lazy variable to initialize the open helper, so it will be created
     * at the first access to [readableDatabase].
     */
    @JvmField
    val lazyOpenHelper: Lazy<OpenHelper> =
        lazy(InitOpenHelper(this, 3))

    override val readableDatabase: SQLiteDb get() = lazyOpenHelper.value.databaseFor(true)

    /**
     * Closes and releases any open database object.
     */
    override fun close() {
        // Checking isInitialized keeps close from creating a helper just to close it. Closing
        // before first use does nothing.
        if (lazyOpenHelper.isInitialized()) {
            lazyOpenHelper.value.close()
        }
    }

    /**
     * Enables or disables WAL on the open helper if it was already created,
     * and remembers the setting.
     *
     * @param enabled True if WAL should be enabled, false otherwise.
     */
    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        // As in close, the helper is not created here. The setting is only applied when it already
        // exists.
        if (lazyOpenHelper.isInitialized()) {
            lazyOpenHelper.value.setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLoggingEnabled = enabled
    }

}
