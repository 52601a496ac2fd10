/*
 * Writes the load outcome into the shared OpenAdManager. On failure it clears isLoading and
 * reports through the handler. On success it stores the ad and load time, logs analytics, then
 * attaches a full-screen callback before showing.
 */
package unnamed

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

/**
 * Stores a loaded open ad and shows it at once on the current activity.
 */
class OpenAdShowRequest(
    val adState: OpenAdManager,
    val activity: Activity,
    val adUnit: String,
    val handler: ActivityTaskCallback
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Cleared before the handler call, so the manager no longer counts a load in progress even
        // if that call throws.
        adState.isLoading = false
        AdLogHelper.logMessage("The open ad failed to load: ", loadAdError.message, "AdsTAG-Open-Google")
        // A load failure is reported through the same handler path as a show failure.
        handler.onAdFailedToShow(loadAdError.message)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        adState.appOpenAd = ad
        // Load time is kept in epoch milliseconds.
        adState.loadTime = Date().time
        adState.isLoading = false
        Log.e("AdsTAG-Open-Google", "The open ad has loaded.")
        val activity = activity
        BundleUtils.getAnalytics(activity, activity, "getInstance(...)").logEvent(
            "app_ad_track_matched",
            BundleUtils.bundleOf("ad_platform", "Google", "ad_format", "Open").apply {
                putString("ad_unit", adUnit)
            }
        )
        val adState = adState
        val adUnit = adUnit
        val handler = handler
        val activity2 = activity
        // Mode 0 makes dismissal reload the same unit and return to the splash activity.
        val fullScreenCallback = OpenAdFullScreenCallback(
            adState = adState,
            adUnit = adUnit,
            handler = handler,
            activity = activity2,
            mode = 0
        )

        // The callback is attached before show() so no screen event is missed.
        adState.appOpenAd!!.setFullScreenContentCallback(fullScreenCallback)

        // isShowing is raised before show() and nothing in this class lowers it. The ad appears on
        // adState.currentActivity, not on this request's activity, which only feeds analytics and
        // the dismiss callback.
        adState.isShowing = true

        // currentActivity must be set, or this throws.
        adState.appOpenAd!!.show(adState.currentActivity!!)
    }
}
