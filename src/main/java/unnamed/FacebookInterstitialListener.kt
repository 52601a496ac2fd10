/*
 * Handles the Facebook interstitial ad callbacks for a loader whose state it shares, with kind
 * choosing between two near-identical branches. A load clears state.isPrimaryLoading, sets
 * state.isPrimaryAdStatus (false for kind 0, true otherwise), records an app_ad_track_matched
 * Firebase event and then tells the callback. A failure counts the attempt, clears the loading
 * flag and, while under a limit of six, passes the same placement and callback to a secondary
 * loader on the state: Google for kind 0, Facebook otherwise. Display and dismissal switch
 * OpenAdManager.appOpenEnabled off and back on, and impressions record an app_ad_track_impression
 * event.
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
 * state is shared with the loader and written by onAdLoaded and onError; kind 0 falls back to the
 * Google secondary loader, and any other value falls back to the Facebook one.
 */
class FacebookInterstitialListener(
    private val state: PrimaryInterstitialLoader,
    private val secondaryEnabled: Boolean,
    private val context: Context?,
    private val placementId: String,
    private val callback: AdLoadCallback,
    private val adUnitId: String?,
    private val kind: Int
) : InterstitialAdListener {

    /**
     * Clicks are only logged, and both kinds write the same message.
     */
    override fun onAdClicked(ad: Ad) {
        when (kind) {
            0 -> {
                Log.e(
                    "AdsTAG-Interstitial-Facebook",
                    "Primary interstitial ad was clicked."
                )
            }

            else -> Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad was clicked.")
        }
    }

    override fun onAdLoaded(ad: Ad) {
        when (kind) {
            0 -> {
                state.isPrimaryAdStatus = false
                state.isPrimaryLoading = false

                Log.e(
                    "AdsTAG-Interstitial-Facebook",
                    "Primary interstitial ad is loaded and ready to be displayed."
                )
                // context must be non-null by the time a load is reported, or the !! throws; a
                // null adUnitId is sent as the text "null".
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                val bundle = Bundle().apply {
                    putString("ad_platform", "Facebook")
                    putString("ad_format", "Interstitial")
                    putString("ad_unit", adUnitId.toString())
                }
                // The analytics event is requested before callback.onAdLoaded runs.
                firebaseAnalytics.logEvent("app_ad_track_matched", bundle)
                callback.onAdLoaded()
            }

            else -> {
                state.isPrimaryAdStatus = true
                state.isPrimaryLoading = false

                Log.e(
                    "AdsTAG-Interstitial-Facebook",
                    "Primary interstitial ad is loaded and ready to be displayed."
                )
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                val bundle = Bundle().apply {
                    putString("ad_platform", "Facebook")
                    putString("ad_format", "Interstitial")
                    putString("ad_unit", adUnitId.toString())
                }
                firebaseAnalytics.logEvent("app_ad_track_matched", bundle)
                callback.onAdLoaded()
            }
        }
    }

    /**
     * Every failure re-enables app-open ads and clears the loading flag before it decides on a
     * fallback.
     */
    override fun onError(ad: Ad, adError: AdError) {
        when (kind) {
            0 -> {
                OpenAdManager.appOpenEnabled = true
                state.facebookAttempts++
                state.isPrimaryLoading = false
                AdLogHelper.logFailure(
                    "Primary interstitial ad failed to load: ",
                    adError.errorMessage,
                    "AdsTAG-Interstitial-Facebook"
                )

                // Kind 0 increments facebookAttempts but gates the fallback on
                // state.googleAttempts, so its limit depends on how many Google attempts the state
                // has already counted.
                if (state.googleAttempts < 6) {
                    if (secondaryEnabled) {
                        // Nothing is reported to the callback on this path; the callback is
                        // handed, with the same placement, to the secondary load.
                        state.loadSecondaryGoogleAd(context, placementId, callback)
                    } else {
                        Log.e(
                            "AdsTAG-Interstitial-Google",
                            "Secondary interstitial ad status is false."
                        )
                        callback.onAdFailed("Secondary interstitial ad status is false.")
                    }
                } else {
                    Log.e(
                        "AdsTAG-Interstitial-Google",
                        "Primary interstitial ad is loading frequently."
                    )
                    callback.onAdFailed("Primary interstitial ad is loading frequently.")
                }
            }

            else -> {
                OpenAdManager.appOpenEnabled = true
                state.facebookAttempts++
                state.isPrimaryLoading = false
                AdLogHelper.logFailure(
                    "Primary interstitial ad failed to load: ",
                    adError.errorMessage,
                    "AdsTAG-Interstitial-Facebook"
                )

                // The counter is incremented before this check. If it was 5 before the error, it
                // becomes 6 and the fallback is refused with "loading frequently"; if it was 4, it
                // becomes 5 and the fallback still runs.
                if (state.facebookAttempts < 6) {
                    if (secondaryEnabled) {
                        state.loadSecondaryFacebookAd(context, placementId, callback)
                    } else {
                        Log.e(
                            "AdsTAG-Interstitial-Facebook",
                            "Secondary interstitial ad status is false."
                        )
                        callback.onAdFailed("Secondary interstitial ad status is false.")
                    }
                } else {
                    Log.e(
                        "AdsTAG-Interstitial-Facebook",
                        "Primary interstitial ad is loading frequently."
                    )
                    callback.onAdFailed("Primary interstitial ad is loading frequently.")
                }
            }
        }
    }

    /**
     * Dismissal turns app-open ads back on, undoing the switch-off in onInterstitialDisplayed.
     */
    override fun onInterstitialDismissed(ad: Ad) {
        when (kind) {
            0 -> {
                OpenAdManager.appOpenEnabled = true
                Log.e(
                    "AdsTAG-Interstitial-Facebook",
                    "Primary interstitial ad was dismissed."
                )
            }

            else -> {
                OpenAdManager.appOpenEnabled = true
                Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad was dismissed.")
            }
        }
    }

    /**
     * App-open ads stay disabled while an interstitial is on screen; onInterstitialDismissed or
     * onError turn them back on.
     */
    override fun onInterstitialDisplayed(ad: Ad) {
        when (kind) {
            0 -> {
                OpenAdManager.appOpenEnabled = false
                Log.e(
                    "AdsTAG-Interstitial-Facebook",
                    "Primary interstitial ad was displayed."
                )
            }

            else -> {
                OpenAdManager.appOpenEnabled = false
                Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad was displayed.")
            }
        }
    }

    /**
     * Impressions send app_ad_track_impression with the same platform, format and unit fields as
     * the load event, and they also need a non-null context.
     */
    override fun onLoggingImpression(ad: Ad) {
        when (kind) {
            0 -> {
                Log.e(
                    "AdsTAG-Interstitial-Facebook",
                    "Primary interstitial ad impression has been logged."
                )
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                val bundle = Bundle().apply {
                    putString("ad_platform", "Facebook")
                    putString("ad_format", "Interstitial")
                    putString("ad_unit", adUnitId.toString())
                }
                firebaseAnalytics.logEvent("app_ad_track_impression", bundle)
            }

            else -> {
                Log.e(
                    "AdsTAG-Interstitial-Facebook",
                    "Primary interstitial ad impression has been logged."
                )
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                val bundle = Bundle().apply {
                    putString("ad_platform", "Facebook")
                    putString("ad_format", "Interstitial")
                    putString("ad_unit", adUnitId.toString())
                }
                firebaseAnalytics.logEvent("app_ad_track_impression", bundle)
            }
        }
    }
}
