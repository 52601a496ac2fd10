/*
 * Reports a full-screen ad's lifecycle to logcat and Firebase Analytics and toggles
 * OpenAdManager.appOpenEnabled around it. The flag is cleared when the ad is shown and set again
 * when it is dismissed or fails to show, so it stays false only while the ad is on screen. variant
 * picks the log wording: 0 and 1 use the primary messages, every other value uses the secondary
 * ones, and variant 0 logs nothing on dismissal.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.OpenAdManager as AdsConfig

/**
 * context is read only in onAdImpression, where it must be non-null or the !! throws
 * NullPointerException; adUnitId may be null.
 */
class AdDismissCallback(
    val context: Context?,
    val adUnitId: String?,
    val variant: Int
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (variant) {
            0 -> {
                AdsConfig.appOpenEnabled = true
            }
            1 -> {
                AdsConfig.appOpenEnabled = true
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad was dismissed.")
            }
            else -> {
                AdsConfig.appOpenEnabled = true
                Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad was dismissed.")
            }
        }
    }

    /**
     * Sets the flag back on, as dismissal does, so a failed show does not leave it cleared.
     * Variants 0 and 1 log the same primary message.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (variant) {
            0 -> {
                AdsConfig.appOpenEnabled = true
                LogUtils.logWithPrefix("Primary interstitial ad failed to show: ", adError.message, "AdsTAG-Interstitial-Google")
            }
            1 -> {
                AdsConfig.appOpenEnabled = true
                LogUtils.logWithPrefix("Primary interstitial ad failed to show: ", adError.message, "AdsTAG-Interstitial-Google")
            }
            else -> {
                AdsConfig.appOpenEnabled = true
                LogUtils.logWithPrefix("Secondary interstitial ad failed to show: ", adError.message, "AdsTAG-Interstitial-Google")
            }
        }
    }

    /**
     * Each branch logs the same app_ad_track_impression event with ad_platform, ad_format and
     * ad_unit. A null adUnitId is sent as the text "null", because Kotlin's toString on a null
     * receiver returns that string.
     */
    override fun onAdImpression() {
        when (variant) {
            0 -> {
                super.onAdImpression()
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad impression has been logged.")
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                val bundle = BundleUtils.bundleOf("ad_platform", "Google", "ad_format", "Interstitial")
                bundle.putString("ad_unit", adUnitId.toString())
                firebaseAnalytics.logEvent("app_ad_track_impression", bundle)
            }
            1 -> {
                super.onAdImpression()
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad impression has been logged.")
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                val bundle = BundleUtils.bundleOf("ad_platform", "Google", "ad_format", "Interstitial")
                bundle.putString("ad_unit", adUnitId.toString())
                firebaseAnalytics.logEvent("app_ad_track_impression", bundle)
            }
            else -> {
                super.onAdImpression()
                Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad impression has been logged.")
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                val bundle = BundleUtils.bundleOf("ad_platform", "Google", "ad_format", "Interstitial")
                bundle.putString("ad_unit", adUnitId.toString())
                firebaseAnalytics.logEvent("app_ad_track_impression", bundle)
            }
        }
    }

    /**
     * Clearing the flag here pairs with setting it again in the dismiss and failure callbacks.
     */
    override fun onAdShowedFullScreenContent() {
        when (variant) {
            0 -> {
                AdsConfig.appOpenEnabled = false
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad was shown.")
            }
            1 -> {
                AdsConfig.appOpenEnabled = false
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad was shown.")
            }
            else -> {
                AdsConfig.appOpenEnabled = false
                Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad was shown.")
            }
        }
    }
}
