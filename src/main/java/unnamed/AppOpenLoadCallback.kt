/*
 * Receives the result of an app open ad load and writes it into the shared OpenAdManager. On
 * success it stores the ad and its load time, and on either outcome it clears isLoading so that a
 * later load can start.
 */
package unnamed

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(val appOpenAdManager: OpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        appOpenAdManager.appOpenAd = appOpenAd
        appOpenAdManager.loadTime = Date().getTime()
        appOpenAdManager.isLoading = false
        Log.e("AdsTAG-Open", "The open ad has loaded.")
        // Called when an ad has been successfully loaded.
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        appOpenAdManager.isLoading = false
        AdLogHelper.log("The open ad failed to load: ", loadAdError.message, "AdsTAG-Open")
        // Called when an ad request failed.
    }
}
