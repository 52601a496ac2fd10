/*
 * Handles full-screen interstitial ad events for a splash activity by toggling the shared
 * OpenAdManager.appOpenEnabled flag and reporting to logcat and Firebase Analytics. Showing an ad
 * clears the flag, and in this class only a failure to show sets it back to true. A variant of 0
 * picks the primary wording for log messages, and any other value picks the secondary wording. The
 * actions are otherwise the same.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.OpenAdManager.Companion.appOpenEnabled

class SplashAdDismissCallback(
    @JvmField val activity: AGMG_SplashActivity,
    @JvmField val adUnitId: String?,
    @JvmField val variant: Int
) : FullScreenContentCallback() {

    /**
     * No interstitial is on screen after a failure, so app-open ads are allowed again. The two
     * branches differ only in message text.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (variant) {
            0 -> {
                appOpenEnabled = true
                LogUtils.logError(
                    "Primary interstitial ad failed to show: ",
                    adError.message,
                    "AdsTAG-Interstitial-Google",
                )
            }
            else -> {
                appOpenEnabled = true
                LogUtils.logError(
                    "Secondary interstitial ad failed to show.",
                    adError.message,
                    "AdsTAG-Interstitial-Google",
                )
            }
        }
    }

    override fun onAdImpression() {
        when (variant) {
            0 -> {
                super.onAdImpression()
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad impression has been logged.")
                
                // FirebaseAnalytics.getInstance needs a Context, and the splash activity supplies
                // it.
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val analyticsBundle = Bundle().apply {
                    putString("ad_platform", "Google")
                    putString("ad_format", "Interstitial")
                    // Any?.toString() turns a null adUnitId into the text "null" instead of
                    // leaving the key out.
                    putString("ad_unit", adUnitId.toString())
                }
                // Both variants send the same event and parameters, and the variant itself is not
                // sent. Primary and secondary impressions therefore differ only in the logcat
                // message.
                firebaseAnalytics.logEvent("app_ad_track_impression", analyticsBundle)
            }
            else -> {
                super.onAdImpression()
                Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad impression has been logged.")
                
                // جلب Firebase Analytics وإرسال حدث التتبع
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val analyticsBundle = Bundle().apply {
                    putString("ad_platform", "Google")
                    putString("ad_format", "Interstitial")
                    // This uses the same null handling as the primary branch, so a missing id is
                    // reported as "null".
                    putString("ad_unit", adUnitId.toString())
                }
                firebaseAnalytics.logEvent("app_ad_track_impression", analyticsBundle)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (variant) {
            0 -> {
                // This suppresses app-open ads while the interstitial is displayed. In this class
                // they are turned back on only in onAdFailedToShowFullScreenContent.
                appOpenEnabled = false
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad was shown.")
            }
            else -> {
                appOpenEnabled = false
                Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad was shown.")
            }
        }
    }
}
