package unnamed

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/** Handles the load callbacks of an app open ad */
class OpenAdLoadCallback(val adManager: OpenAdManager) :
    AppOpenAd.AppOpenAdLoadCallback() {

    /** Called when an app open ad has successfully loaded */
    override fun onAdLoaded(ad: AppOpenAd) {
        // Records when the ad arrived so its age can be measured later; isLoading is cleared on
        // both success and failure, so neither outcome leaves a load marked in progress.
        adManager.appOpenAd = ad
        adManager.loadTime = Date().time
        adManager.isLoading = false
        Log.e("AdsTAG-Open", "The open ad has loaded.")
    }

    /** Called when an app open ad has failed to load */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adManager.isLoading = false
        Log.e("AdsTAG-Open", "The open ad failed to load: " + loadAdError.message)
    }
}
