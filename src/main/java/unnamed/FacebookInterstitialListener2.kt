/*
 * Handles the callbacks of one Facebook Audience Network interstitial. Load and error events
 * update the shared PrimaryInterstitialLoader flags and are then passed to the AdLoadCallback.
 * Display turns OpenAdManager.appOpenEnabled off, and dismissal or a load error turns it back on.
 * Each successful load and each logged impression sends a Firebase Analytics event tagged with
 * platform, format and placement id.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Facebook Audience Network listener for the secondary interstitial ad.
 * Updates [state] and [OpenAdManager.appOpenEnabled], reports loads and
 * impressions to Firebase Analytics and notifies [callback].
 */
class FacebookInterstitialListener2(
    @JvmField val callback: AdLoadCallback,
    @JvmField val state: PrimaryInterstitialLoader,
    @JvmField val context: Context?,
    @JvmField val placementId: String?,
) : InterstitialAdListener {

    override fun onAdClicked(ad: Ad) {
        Log.e(
            "AdsTAG-Interstitial-Facebook",
            "Secondary interstitial ad was clicked.",
        )
    }

    override fun onAdLoaded(ad: Ad) {
        // A successful load clears both loader flags before the callback runs.
        state.isPrimaryAdStatus = false
        state.isPrimaryLoading = false
        Log.e(
            "AdsTAG-Interstitial-Facebook",
            "Secondary interstitial ad is loaded and ready to be displayed.",
        )
        // The context must be non-null whenever a load completes, because the non-null assertion
        // throws otherwise.
        val analytics = FirebaseAnalytics.getInstance(context!!)
        val bundle: Bundle = BundleUtils.bundleOf("ad_platform", "Facebook", "ad_format", "Interstitial")
        // If placementId is null, toString gives the text "null", so the event still carries an
        // ad_unit entry.
        bundle.putString("ad_unit", placementId.toString())
        // A load logs app_ad_track_matched, while onLoggingImpression logs app_ad_track_impression
        // with the same bundle fields.
        analytics.logEvent("app_ad_track_matched", bundle)
        callback.onAdLoaded()
    }

    override fun onError(ad: Ad, adError: AdError) {
        // Each error re-enables app-open ads and adds one to facebookAttempts; nothing in this
        // class resets that counter.
        OpenAdManager.appOpenEnabled = true
        state.facebookAttempts++
        state.isPrimaryLoading = false
        Log.e(
            "AdsTAG-Interstitial-Facebook",
            "Secondary interstitial ad failed to load: ${adError.errorMessage}",
        )
        // The callback receives the same message that was just logged.
        callback.onAdFailed("Secondary interstitial ad failed to load: ${adError.errorMessage}")
    }

    override fun onInterstitialDismissed(ad: Ad) {
        OpenAdManager.appOpenEnabled = true
        Log.e(
            "AdsTAG-Interstitial-Facebook",
            "Secondary interstitial ad was dismissed.",
        )
    }

    override fun onInterstitialDisplayed(ad: Ad) {
        // App-open stays disabled from display until dismissal sets it back to true.
        OpenAdManager.appOpenEnabled = false
        Log.e(
            "AdsTAG-Interstitial-Facebook",
            "Secondary interstitial ad was displayed.",
        )
    }

    override fun onLoggingImpression(ad: Ad) {
        Log.e(
            "AdsTAG-Interstitial-Facebook",
            "Secondary interstitial ad impression has been logged.",
        )
        val analytics = FirebaseAnalytics.getInstance(context!!)
        val bundle: Bundle = BundleUtils.bundleOf("ad_platform", "Facebook", "ad_format", "Interstitial")
        bundle.putString("ad_unit", placementId.toString())
        analytics.logEvent("app_ad_track_impression", bundle)
    }
}
