/*
 * Receives a loaded Google native ad, logs a Firebase Analytics matched event, stores the ad on
 * the shared NativeAdManager and notifies the result listener. The branches differ only in the log
 * text, the message and the isPrimary flag. Variant 0 marks the ad as secondary, and every other
 * variant marks it as primary. The listener is reached by casting primaryId.target to
 * AdResultListener, so any other target type throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics

class NativeAdLoadListener(
    @JvmField val context: Activity,
    @JvmField val primaryAds: String,
    @JvmField val nativeController: NativeAdManager,
    @JvmField val primaryId: AdCallbackWrapper,
    @JvmField val variant: Int
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (variant) {
            0 -> {
                Log.e("AdsTAG-Native-Google", "Secondary native ad has loaded.")

                // Analytics
                val analytics = FirebaseAnalytics.getInstance(context)
                val bundle = BundleUtils.stringBundle(
                    "ad_platform", "Google",
                    "ad_format", "Native",
                )
                // primaryAds is the ad unit string recorded with the event, and since it is
                // non-null it is stored as given.
                bundle.putString("ad_unit", primaryAds)
                analytics.logEvent("app_ad_track_matched", bundle)
                // The previously stored ad is destroyed before it is replaced, so an ad swapped
                // out here is not left alive.
                nativeController.googleNativeAd?.destroy()
                nativeController.googleNativeAd = nativeAd
                // isPrimary is set before notifyLoaded, so a listener that reads the manager sees
                // the flag that matches this ad.
                nativeController.isPrimary = false
                (primaryId.target as AdResultListener).notifyLoaded("Secondary native ad has loaded.")
            }
            1 -> {
                Log.e("AdsTAG-Native-Google", "Primary ad has loaded.")

                // Analytics
                val analytics = FirebaseAnalytics.getInstance(context)
                val bundle = BundleUtils.stringBundle(
                    "ad_platform", "Google",
                    "ad_format", "Native",
                )
                bundle.putString("ad_unit", primaryAds)
                analytics.logEvent("app_ad_track_matched", bundle)
                nativeController.googleNativeAd?.destroy()
                nativeController.googleNativeAd = nativeAd
                nativeController.isPrimary = true
                (primaryId.target as AdResultListener).notifyLoaded("Primary native ad has loaded.")
            }
            else -> {
                Log.e("AdsTAG-Native-Google", "Primary native ad has loaded.")

                // Analytics
                val analytics = FirebaseAnalytics.getInstance(context)
                val bundle = BundleUtils.stringBundle(
                    "ad_platform", "Google",
                    "ad_format", "Native",
                )
                bundle.putString("ad_unit", primaryAds)
                analytics.logEvent("app_ad_track_matched", bundle)
                nativeController.googleNativeAd?.destroy()
                nativeController.googleNativeAd = nativeAd
                nativeController.isPrimary = true
                (primaryId.target as AdResultListener).notifyLoaded("Primary native ad has loaded.")
            }
        }
    }
}
