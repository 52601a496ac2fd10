/*
 * Adapts a banner load's outcome for one screen: both outcomes clear and hide the shimmer frame
 * and then forward to the AdLoadCallback, while open and close are only logged.
 */
package unnamed

import android.util.Log
import android.view.View
import android.widget.FrameLayout

/**
 * What a banner load reports to the screen: the shimmer placeholder is removed once the banner has
 * loaded or has failed, and the screen's callback hears the result. kind names the screen in the log.
 */
class AdResultCallback(
    @JvmField val shimmerFrame: FrameLayout,
    @JvmField val callback: AdLoadCallback,
    @JvmField val kind: Int,
    @JvmField var isShown: Boolean
) {
    fun onAdLoaded(message: String) {
        shimmerFrame.removeAllViews()
        shimmerFrame.visibility = View.GONE
        // Only a successful load sets isShown; a failure leaves whatever value it already held.
        isShown = true
        callback.onAdLoaded()
    }

    fun onAdFailedToShow(message: String) {
        shimmerFrame.removeAllViews()
        shimmerFrame.visibility = View.GONE
        callback.onAdFailed(message)
    }

    fun onAdOpened() {
        Log.e("AdsTAG-Banner", "onAdOpened: $kind")
    }

    fun onAdClosed() {
        Log.e("AdsTAG-Banner", "onAdClosed: $kind")
    }
}
