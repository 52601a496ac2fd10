/*
 * As a fun interface, a Kotlin lambda can implement onError directly.
 */
package unnamed

/** Told when a request fails. */
fun interface RequestCallback {
    fun onError(error: OkHttpCapability)
}
