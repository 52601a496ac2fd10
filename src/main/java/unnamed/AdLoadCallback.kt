/*
 * A load-result interface whose two failure aliases default to onAdError, so an implementer only
 * has to write onAdLoaded and onAdError.
 */
package unnamed

/**
 * What an ad loader reports to the screen that asked for the ad: loaded, or failed with a reason.
 * Callers report a failure as onAdFailed or onError; both are onAdError.
 */
interface AdLoadCallback {
    fun onAdLoaded()

    fun onAdError(error: String)

    fun onAdFailed(error: String) = onAdError(error)

    fun onError(error: String) = onAdError(error)
}
