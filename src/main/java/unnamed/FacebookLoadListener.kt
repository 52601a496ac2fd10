/*
 * Handles Facebook Audience Network callbacks for a secondary native ad, logging each one to
 * Logcat and sending load and impression events to Firebase Analytics tagged with platform, format
 * and ad unit. On load, the listener accepts the ad only if it is the same object the
 * NativeAdManager holds. It then marks the holder as not primary, stores the ad and calls
 * onSuccess on the logger's target. Load failures increase the holder's failure count and go to
 * logger.reportError.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.google.firebase.analytics.FirebaseAnalytics

class FacebookLoadListener(
    @JvmField val holder: NativeAdManager,
    @JvmField val logger: AdCallbackWrapper,
    @JvmField val activity: Activity,
    @JvmField val adUnit: String?
) : NativeAdListener {

    override fun onAdClicked(ad: Ad) {
        Log.e("AdsTAG-Native-Facebook", "Secondary native ad was clicked.")
    }

    override fun onAdLoaded(ad: Ad) {
        Log.e("AdsTAG-Native-Facebook", "Secondary native ad is loaded and ready to be displayed.")
        val firebaseAnalytics: FirebaseAnalytics =
            BundleUtils.getAnalytics(activity, activity, "getInstance(...)")
        val eventProperties1: Bundle = BundleUtils.bundleOf(
            "ad_platform", "Facebook",
            "ad_format", "Native"
        )
        // A null adUnit is logged as the text "null", because Kotlin's toString on a nullable
        // value gives that string.
        eventProperties1.putString("ad_unit", adUnit.toString())
        firebaseAnalytics.logEvent("app_ad_track_matched", eventProperties1)
        val metaNative = holder.facebookNativeAd
        // This is an identity check, so an Ad object other than holder.facebookNativeAd, or a null
        // holder ad, is reported as an error and never stored.
        if (metaNative != null && metaNative === ad) {
            holder.isPrimary = false
            holder.facebookAd = ad
            // Throws ClassCastException if the wrapper's target does not implement
            // AdResultListener.
            val target: AdResultListener = logger.target as AdResultListener
            target.onSuccess("Secondary native ad is loaded and ready to be displayed.")
        } else {
            logger.reportError("Secondary native ads is null.")
        }
    }

    override fun onError(ad: Ad, adError: AdError) {
        // The counter goes up for every error callback, before the message is logged or reported.
        holder.facebookFailCount++
        Log.e(
            "AdsTAG-Native-Facebook",
            "Secondary native ad failed to load: " + adError.errorMessage
        )
        val message: String = BundleUtils.concat(
            "Secondary native ad failed to load: ",
            adError.errorMessage
        )
        logger.reportError(message)
    }

    override fun onLoggingImpression(ad: Ad) {
        Log.e("AdsTAG-Native-Facebook", "Secondary native ad impression has been logged.")
        val firebaseAnalytics: FirebaseAnalytics =
            BundleUtils.getAnalytics(activity, activity, "getInstance(...)")
        val eventProperties1: Bundle = BundleUtils.bundleOf(
            "ad_platform", "Facebook",
            "ad_format", "Native"
        )
        eventProperties1.putString("ad_unit", adUnit.toString())
        firebaseAnalytics.logEvent("app_ad_track_impression", eventProperties1)
    }

    override fun onMediaDownloaded(ad: Ad) {
        Log.e("AdsTAG-Native-Facebook", "Secondary native ad finished downloading all assets.")
    }
}
