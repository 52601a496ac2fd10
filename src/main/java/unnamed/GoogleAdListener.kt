/*
 * Handles Google Mobile Ads events for native ads, and variant picks one of three behaviours: 0
 * and 1 serve a NativeAdManager, and any other value serves a BannerLoader preload. Clicks are
 * only logged. Impressions are logged and also sent to Firebase Analytics with platform, format
 * and adUnitId. A load failure increments the owner's fail counter. If the limit allows and
 * secondaryEnabled is set, it starts another load with fallbackAdUnitId; otherwise it reports an
 * error message through the callback.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * owner and callback are typed Any and are cast only when a load fails. Variant 0 or 1 needs a
 * NativeAdManager and an AdCallbackWrapper, and other variants need a BannerLoader and a
 * DispatchHolder; a mismatch throws ClassCastException at that point.
 */
class GoogleAdListener(
    private val activity: Activity,
    private val adUnitId: String,
    private val owner: Any,
    private val secondaryEnabled: Boolean,
    private val fallbackAdUnitId: String,
    private val callback: Any,
    private val variant: Int,
) : AdListener() {

    /**
     * Variants 0 and 1 behave the same here, and every other value differs only in its log tag and
     * message.
     */
    override fun onAdClicked() {
        when (variant) {
            0 -> {
                super.onAdClicked()
                Log.e("AdsTAG-Native-Google", "Primary native ad was clicked.")
            }

            1 -> {
                super.onAdClicked()
                Log.e("AdsTAG-Native-Google", "Primary native ad was clicked.")
            }

            else -> {
                super.onAdClicked()
                Log.e("AdsTAG-Native-Preload-Google", "Primary native preload ad was clicked.")
            }
        }
    }

    /**
     * In variant 1 and the preload branch, the counter is incremented before the limit test, so
     * the failure that brings the count to 6 is the first one to report an error instead of
     * retrying.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (variant) {
            0 -> {
                Log.e("AdsTAG-Native-Google", "Primary native ad failed to load: ${loadAdError.message}")
                val manager = owner as NativeAdManager
                manager.googleFailCount++
                // The retry limit here is read from the Facebook counter
                if (manager.facebookFailCount < 6) {
                    if (secondaryEnabled) {
                        // Variant 0 falls back to the manager's Facebook loader, passing the
                        // fallback unit and the same callback.
                        manager.loadFacebookAd(activity, fallbackAdUnitId, callback as AdCallbackWrapper)
                    } else {
                        Log.e("AdsTAG-Native-Facebook", "Secondary native ad status is false.")
                        (callback as AdCallbackWrapper).reportError("Secondary native ad status is false.")
                    }
                } else {
                    Log.e("AdsTAG-Native-Facebook", "Primary native ad is loading frequently.")
                    (callback as AdCallbackWrapper).reportError("Primary native ad is loading frequently.")
                }
            }

            1 -> {
                val manager = owner as NativeAdManager
                manager.googleFailCount++
                Log.e("AdsTAG-Native-Google", "Primary native ad failed to load: ${loadAdError.message}")
                // Example: if googleFailCount is 4, this failure makes it 5 and a retry follows;
                // if it is 5, it becomes 6 and the error is reported.
                if (manager.googleFailCount < 6) {
                    if (secondaryEnabled) {
                        // Variant 1 retries through the manager's Google loader, using
                        // fallbackAdUnitId in place of adUnitId.
                        manager.loadGoogleAd(activity, fallbackAdUnitId, callback as AdCallbackWrapper)
                    } else {
                        Log.e("AdsTAG-Native-Google", "Secondary native ad status is false.")
                        (callback as AdCallbackWrapper).reportError("Secondary native ad status is false.")
                    }
                } else {
                    Log.e("AdsTAG-Native-Google", "Primary native ad is loading frequently.")
                    (callback as AdCallbackWrapper).reportError("Primary native ad is loading frequently.")
                }
            }

            else -> {
                // The preload branch counts failures on the BannerLoader, separately from the
                // NativeAdManager counters.
                val manager = owner as BannerLoader
                manager.failCount++
                Log.e("AdsTAG-Native-Preload-Google", "Primary native preload ad failed to load: ${loadAdError.message}")
                if (manager.failCount < 6) {
                    if (secondaryEnabled) {
                        val act = activity
                        // The request is tracked under the fallback unit before the load starts,
                        // so the event is logged whatever the retry's outcome.
                        FirebaseAnalytics.getInstance(act).logEvent("app_ad_track_request", Bundle().apply {
                            putString("ad_platform", "Google")
                            putString("ad_format", "Native-Preload")
                            putString("ad_unit", fallbackAdUnitId)
                        })
                        // The fallback load is built here directly rather than through the owner;
                        // the native-ad handler and the new listener receive the same manager and
                        // callback, with 1 and 2 passed as their last arguments.
                        AdLoader.Builder(act, fallbackAdUnitId)
                            .forNativeAd(NativeAdLambda(act, fallbackAdUnitId, manager, callback as DispatchHolder, 1))
                            .withAdListener(GoogleAdLoadListener(act, fallbackAdUnitId, manager, callback as DispatchHolder, 2))
                            .build()
                            .loadAd(AdRequest.Builder().build())
                    } else {
                        Log.e("AdsTAG-Native-Preload-Google", "Secondary preload banner ad status is false.")
                        (callback as DispatchHolder).reportError("Secondary preload banner ad status is false.")
                    }
                } else {
                    Log.e("AdsTAG-Native-Preload-Google", "Primary native preload ad are frequently loaded.")
                    (callback as DispatchHolder).reportError("Primary native preload ad are frequently loaded.")
                }
            }
        }
    }

    /**
     * Only the format label differs by variant: Native for 0 and 1, Native-Preload otherwise, and
     * ad_unit is always adUnitId, never fallbackAdUnitId.
     */
    override fun onAdImpression() {
        when (variant) {
            0 -> {
                super.onAdImpression()
                Log.e("AdsTAG-Native-Google", "Primary native ad impression has been logged.")
                FirebaseAnalytics.getInstance(activity).logEvent("app_ad_track_impression", Bundle().apply {
                    putString("ad_platform", "Google")
                    putString("ad_format", "Native")
                    putString("ad_unit", adUnitId)
                })
            }

            1 -> {
                super.onAdImpression()
                Log.e("AdsTAG-Native-Google", "Primary native ad impression has been logged.")
                FirebaseAnalytics.getInstance(activity).logEvent("app_ad_track_impression", Bundle().apply {
                    putString("ad_platform", "Google")
                    putString("ad_format", "Native")
                    putString("ad_unit", adUnitId)
                })
            }

            else -> {
                super.onAdImpression()
                Log.e("AdsTAG-Native-Preload-Google", "Primary native preload ad impression has been logged.")
                FirebaseAnalytics.getInstance(activity).logEvent("app_ad_track_impression", Bundle().apply {
                    putString("ad_platform", "Google")
                    putString("ad_format", "Native-Preload")
                    putString("ad_unit", adUnitId)
                })
            }
        }
    }
}
