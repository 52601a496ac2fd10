/*
 * Handles the outcome of a Google interstitial load and routes it by kind to one of two loader
 * objects, cast from the untyped loader and listener fields. On failure, each branch clears the
 * loader's stored ad, raises a failure counter, clears a loading flag and sets the shared
 * Constants.isAdLoading. If the counter is still under 6 and secondaryEnabled is set, it starts a
 * further load with secondaryAdUnitId; otherwise it reports a failure message. On success it
 * stores the ad in the loader, marks it available and attaches a dismiss callback. For kinds 0 and
 * 1 it also notifies the listener. A kind that does not match the runtime types of loader,
 * listener or context ends in a ClassCastException.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics

// kind 0 and 1 work with a PrimaryInterstitialLoader, any other value with the splash screen's SecondaryInterstitialLoader
class InterstitialLoadCallback(
val context: Context?,
val adUnitId: String,
val loader: Any,
val listener: Any,
val secondaryEnabled: Boolean,
val secondaryAdUnitId: String,
val kind: Int
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (kind) {
            0 -> {
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad failed to load: ${loadAdError.message}")
                Constants.isAdLoading = true
                val l = loader as PrimaryInterstitialLoader
                l.primaryGoogleAd = null
                l.googleAttempts++
                l.isPrimaryLoading = false
                // Kinds 0 and 1 require the listener to be an AdLoadCallback; the failure messages
                // in these branches go to its onAdFailed.
                val cb = listener as AdLoadCallback
                // The retry limit is read from facebookAttempts while this branch increments
                // googleAttempts, so failures here do not raise the count this check compares
                // against 6.
                if (l.facebookAttempts < 6) {
                    // Passing cb on means this branch sends no onAdFailed itself when the
                    // secondary load is started.
                    if (secondaryEnabled) l.loadSecondaryFacebookAd(context, secondaryAdUnitId, cb)
                    else { Log.e("AdsTAG-Interstitial-Facebook", "Secondary interstitial ad status is false."); cb.onAdFailed("Secondary interstitial ad status is false.") }
                } else { Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad is loading frequently."); cb.onAdFailed("Primary interstitial ad is loading frequently.") }
            }
            1 -> {
                Constants.isAdLoading = true
                val l = loader as PrimaryInterstitialLoader
                l.primaryGoogleAd = null
                l.googleAttempts++
                l.isPrimaryLoading = false
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad failed to load: ${loadAdError.message}")
                val cb = listener as AdLoadCallback
                // Worked case: if googleAttempts was 5 before this failure, the increment makes it
                // 6, the check fails and the listener gets the "loading frequently" message
                // instead of another load.
                if (l.googleAttempts < 6) {
                    // The retry reuses loadSecondaryGoogleAd with secondaryAdUnitId, so the
                    // second attempt goes to a different ad unit on the same network.
                    if (secondaryEnabled) l.loadSecondaryGoogleAd(context, secondaryAdUnitId, cb)
                    else { Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad status is false."); cb.onAdFailed("Secondary interstitial ad status is false.") }
                } else { Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad is loading frequently."); cb.onAdFailed("Primary interstitial ad is loading frequently.") }
            }
            else -> {
                Constants.isAdLoading = true
                // The default branch uses the splash screen's loader, whose counter and flags are
                // separate from the ones used by kinds 0 and 1.
                val l = loader as SecondaryInterstitialLoader
                l.interstitialAd = null
                l.secondaryRequestCount++
                l.isRequest = false
                Log.e("AdsTAG-Interstitial-Google", "Primary Interstitial ad failed to load: ${loadAdError.message}")
                // Here cb is only handed on to the new load's callback; the failure messages below
                // go through AdStatusReporter.logSplashFailure instead of the listener.
                val cb = listener as AdStatusReporter
                if (l.secondaryRequestCount < 6) {
                    if (secondaryEnabled) {
                        if (l.isRequest == true) { Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad is already loading.") }
                        else {
                            // Marks a load as in flight before it starts; the success path of this
                            // class clears the flag again.
                            l.isRequest = true
                            // Only the splash activity is accepted as context here; any other
                            // Context throws ClassCastException.
                            val activity = context as AGMG_SplashActivity
                            FirebaseAnalytics.getInstance(activity).logEvent("app_ad_track_request", Bundle().apply { putString("ad_platform","Google"); putString("ad_format","Interstitial"); putString("ad_unit", secondaryAdUnitId) })
                            // The retry is handled by a SecondaryAdLoadCallback, so a failure of
                            // this second load does not come back through this class.
                            InterstitialAd.load(activity, secondaryAdUnitId, AdRequest.Builder().build(), SecondaryAdLoadCallback(activity, secondaryAdUnitId, l, cb))
                        }
                    } else { Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad status is false."); AdStatusReporter.logSplashFailure("Secondary interstitial ad status is false.") }
                } else { Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad is loading frequently."); AdStatusReporter.logSplashFailure("Primary interstitial ad is loading frequently.") }
            }
        }
    }

    /**
     * Kinds 0 and 1 dereference context with !!, so a null context throws NullPointerException
     * before anything is stored.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (kind) {
            0 -> {
                // The matched event carries adUnitId, the unit this callback was built for, not
                // secondaryAdUnitId.
                FirebaseAnalytics.getInstance(context!!).logEvent("app_ad_track_matched", Bundle().apply { putString("ad_platform","Google"); putString("ad_format","Interstitial"); putString("ad_unit", adUnitId) })
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad has loaded.")
                val l = loader as PrimaryInterstitialLoader
                l.primaryGoogleAd = interstitialAd
                l.isPrimaryAdStatus = true
                // The dismiss callback receives the branch's kind value, 0 here and 1 in the next
                // branch.
                interstitialAd.fullScreenContentCallback = AdDismissCallback(context, adUnitId, 0)
                // The ad and its status are stored before the listener is called, so the listener
                // already sees the loaded ad when onAdLoaded runs.
                l.isPrimaryLoading = false
                (listener as AdLoadCallback).onAdLoaded()
            }
            1 -> {
                FirebaseAnalytics.getInstance(context!!).logEvent("app_ad_track_matched", Bundle().apply { putString("ad_platform","Google"); putString("ad_format","Interstitial"); putString("ad_unit", adUnitId) })
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad has loaded.")
                val l = loader as PrimaryInterstitialLoader
                l.primaryGoogleAd = interstitialAd
                l.isPrimaryAdStatus = true
                interstitialAd.fullScreenContentCallback = AdDismissCallback(context, adUnitId, 1)
                l.isPrimaryLoading = false
                (listener as AdLoadCallback).onAdLoaded()
            }
            else -> {
                val activity = context as AGMG_SplashActivity
                FirebaseAnalytics.getInstance(activity).logEvent("app_ad_track_matched", Bundle().apply { putString("ad_platform","Google"); putString("ad_format","Interstitial"); putString("ad_unit", adUnitId) })
                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad has loaded.")
                val l = loader as SecondaryInterstitialLoader
                l.interstitialAd = interstitialAd
                l.isAdLoaded = true
                // The splash dismiss callback is always given 0, whatever the value of kind.
                interstitialAd.fullScreenContentCallback = SplashAdDismissCallback(activity, adUnitId, 0)
                l.isRequest = false
                // Unlike kinds 0 and 1, this branch calls no listener; its success is only stored
                // and logged.
                Log.e("AGAL_SplashActivity", "onAdLoaded: ${"Primary interstitial ad has loaded."}")
            }
        }
    }
}
