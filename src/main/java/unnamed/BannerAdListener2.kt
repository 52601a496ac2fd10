/*
 * Listens to a Facebook Audience Network banner ad and passes its outcome to an AdResultCallback.
 * Load failures also raise the controller's failure count. Loads and logged impressions become
 * Firebase Analytics events tagged with platform, format and ad unit, and clicks are reported to
 * the callback as the ad being opened.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.google.firebase.analytics.FirebaseAnalytics

class BannerAdListener2(
    @JvmField val controller: BannerAds,
    @JvmField val listener: AdResultCallback,
    @JvmField val activity: Activity,
    @JvmField val adUnit: String?
) : AdListener {
    override fun onError(ad: Ad, adError: AdError) {
        // The count is raised before the callback runs, so the controller already holds the new
        // total when onAdFailedToShow is called.
        controller.facebookFailCount++
        Log.e("AdsTAG-Banner-Facebook", "Secondary banner ad failed to load: " + adError.errorMessage)
        listener.onAdFailedToShow(BundleUtils.concat("Secondary banner ad failed to load: ", adError.errorMessage))
    }

    override fun onAdLoaded(ad: Ad) {
        Log.e("AdsTAG-Banner-Facebook", "Secondary banner ad has loaded.")
        val context = activity
        val firebaseAnalytics: FirebaseAnalytics = BundleUtils.getAnalytics(context, context, "getInstance(...)")
        val bundle: Bundle = BundleUtils.bundleOf("ad_platform", "Facebook", "ad_format", "Banner").apply {
            // A null adUnit is stored as the text "null", because Kotlin's toString on a null
            // reference returns that string.
            this.putString("ad_unit", adUnit.toString())
        }
        firebaseAnalytics.logEvent("app_ad_track_matched", bundle)
        listener.onAdLoaded("Secondary banner ad has loaded.")
    }

    override fun onAdClicked(ad: Ad) {
        listener.onAdOpened()
        Log.e("AdsTAG-Banner-Facebook", "Secondary banner ad was clicked.")
    }

    override fun onLoggingImpression(ad: Ad) {
        Log.e("AdsTAG-Banner-Facebook", "Secondary banner ad impression has been logged.")
        val context = activity
        val firebaseAnalytics: FirebaseAnalytics = BundleUtils.getAnalytics(context, context, "getInstance(...)")
        val bundle: Bundle = BundleUtils.bundleOf("ad_platform", "Facebook", "ad_format", "Banner").apply {
            this.putString("ad_unit", adUnit.toString())
        }
        // Impressions only go to analytics; the callback is not told about them.
        firebaseAnalytics.logEvent("app_ad_track_impression", bundle)
    }
}
