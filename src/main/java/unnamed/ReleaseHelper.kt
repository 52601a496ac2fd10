/*
 * AutoCloseable is tested first. Null and any other type are ignored, and an exception from close
 * reaches the caller.
 */
package unnamed

import android.graphics.Bitmap

/** Releases a held resource: closes a closeable, recycles a bitmap (DispatchRunnable kind 14). */
object ReleaseHelper {
    @JvmStatic
    fun release(resource: Any?) {
        when (resource) {
            is AutoCloseable -> resource.close()
            is Bitmap -> resource.recycle()
        }
    }
}
