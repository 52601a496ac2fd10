/*
 * AdResultListener implements this and hides the screen's ad area on showFailed.
 */
package unnamed

/** What NativeAdManager.showNativeAd reports: the ad was shown, or there was none to show. */
interface AdShowCallback {
    fun shown(message: String)

    fun showFailed()
}
