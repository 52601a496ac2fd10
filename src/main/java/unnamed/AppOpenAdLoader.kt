package unnamed

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date

/**
 * Custom AdLoadCallback for loading AppOpenAd.
 *
 * @property manager Reference to the OpenAdManager whose state this callback updates.
 * @param adUnitId The ad unit ID for the AppOpenAd. This is used for analytics logging.
 */
class AppOpenAdLoader(private val manager: OpenAdManager, private val adUnitId: String?) :
    AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Called when an app open ad has failed to load.
     *
     * @param loadAdError The load error.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Clearing the flag on failure lets a later load attempt start again.
        manager.isLoading = false
        Log.e("AdsTAG-Open-Google", "The open ad failed to load: ${loadAdError.message}")
    }

    /**
     * Called when an app open ad has been successfully loaded.
     *
     * @param ad The loaded ad.
     */
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        // Load time in epoch milliseconds, stored with the ad.
        manager.loadTime = Date().time
        manager.isLoading = false
        Log.e("AdsTAG-Open-Google", "The open ad has loaded.")

        // Throws NullPointerException if the manager has no context, after the ad is already
        // stored.
        FirebaseAnalytics.getInstance(manager.context!!.applicationContext!!).logEvent("app_ad_track_matched", BundleUtils.createBundle("ad_platform", "Google", "ad_format", "Open").apply {
            // A null adUnitId is logged as the text "null".
            putString("ad_unit", adUnitId.toString())
        })
    }
}
