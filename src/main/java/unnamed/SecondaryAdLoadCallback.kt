/*
 * Takes the result of one interstitial load, writes it into the shared loader and only then tells
 * the reporter, so the reporter sees the loader already updated.
 */
package unnamed

import android.util.Log
import androidx.core.os.bundleOf
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity

/** The splash screen's fallback interstitial load: stores the ad in the loader, or counts the failure. */
class SecondaryAdLoadCallback(
    private val activity: AGMG_SplashActivity,
    private val adUnitId: String,
    private val loader: SecondaryInterstitialLoader,
    private val callback: AdStatusReporter
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // After a failed interstitial, app-open ads may show again.
        OpenAdManager.appOpenEnabled = true
        loader.interstitialAd = null
        // Each failure raises the count the load limit is checked against; isRequest is then
        // cleared so the reporter may start a retry.
        loader.secondaryRequestCount++
        loader.isRequest = false
        Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad failed to load: ${loadAdError.message}")
        callback.onAdError("Secondary interstitial ad failed to load: ${loadAdError.message}")
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Logs a matched-ad event with platform, format and this unit id each time an ad arrives.
        FirebaseAnalytics.getInstance(activity).logEvent("app_ad_track_matched", bundleOf("ad_platform" to "Google", "ad_format" to "Interstitial", "ad_unit" to adUnitId))
        Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad has loaded.")
        loader.interstitialAd = interstitialAd
        loader.isAdLoaded = true
        // The dismiss callback is attached before onAdLoaded, so a show started from the report
        // already has it.
        interstitialAd.fullScreenContentCallback = SplashAdDismissCallback(activity, adUnitId, 1)
        loader.isRequest = false
        callback.onAdLoaded()
    }
}
