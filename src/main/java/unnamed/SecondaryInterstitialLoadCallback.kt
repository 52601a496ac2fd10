/*
 * Takes the result of the fallback Google load started by loadSecondaryGoogleAd and writes it into
 * the loader's shared state before notifying the caller's AdLoadCallback. Both outcomes clear
 * isPrimaryLoading before the listener runs, so a listener that requests another ad at once is not
 * dropped by the in-flight guard.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics

class SecondaryInterstitialLoadCallback(
    private val listener: AdLoadCallback,
    private val adManager: PrimaryInterstitialLoader,
    private val context: Context?,
    private val adUnitId: String,
    ) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        OpenAdManager.appOpenEnabled = true
        adManager.primaryGoogleAd = null
        // googleAttempts grows by one per failure, and once it reaches 6, loadInterstitialAd
        // starts no further Google loads.
        adManager.googleAttempts++
        adManager.isPrimaryLoading = false
        Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad failed to load: ${loadAdError.message}")
        listener.onError("Secondary interstitial ad failed to load: ${loadAdError.message}")
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        FirebaseAnalytics.getInstance(context!!).logEvent("app_ad_track_matched", bundleOf("ad_platform" to "Google", "ad_format" to "Interstitial", "ad_unit" to adUnitId))

        Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad has loaded.")
        adManager.primaryGoogleAd = interstitialAd
        // Marks the held ad as the fallback one, so later already-loaded errors in the loader say
        // Secondary.
        adManager.isPrimaryAdStatus = false
        interstitialAd.fullScreenContentCallback = AdDismissCallback(context, adUnitId, 2)
        adManager.isPrimaryLoading = false
        listener.onAdLoaded()
    }
}
