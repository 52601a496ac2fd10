/*
 * Handles the events of one primary Facebook banner load and decides what follows a failure. A
 * load and an impression each log a Firebase event tagged with the primary unit, and a load also
 * tells resultCallback. A failure is counted on bannerController. It then either ends with a
 * failure report or starts a second load of secondaryId into the same layout through
 * bannerController. Which of those happens depends on variant and on the fail counts.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Primary Facebook banner events. On failure, variant 0 falls back to the Google unit
 * (google fail cap), any other variant to the second Facebook unit (Facebook fail cap).
 */
class FacebookBannerListener(
    @JvmField val variant: Int,
    @JvmField val bannerController: BannerAds,
    @JvmField val resultCallback: AdResultCallback,
    @JvmField val context: Activity,
    @JvmField val layout: FrameLayout,
    @JvmField val secondaryId: String,
    @JvmField val primaryId: String?,
    @JvmField val isSecondaryActive: Boolean
) : AdListener {
    override fun onAdLoaded(ad: Ad) {
        Log.e("AdsTAG-Banner-Facebook", "Primary banner ad has loaded.")
        val bundle = BundleUtils.bundleOf("ad_platform", "Facebook", "ad_format", "Banner")
        // Kotlin's toString on a null primaryId gives the text null, so the event always carries
        // an ad_unit value.
        bundle.putString("ad_unit", primaryId.toString())
        FirebaseAnalytics.getInstance(context).logEvent("app_ad_track_matched", bundle)
        resultCallback.onAdLoaded("Primary banner ad has loaded.")
    }

    override fun onError(ad: Ad, adError: AdError) {
        // Counted before the cap check, so this failure itself counts toward the Facebook cap.
        bannerController.facebookFailCount += 1
        Log.e("AdsTAG-Banner-Facebook", "Primary banner ad failed to load: " + adError.errorMessage)
        // Variant 0 checks googleFailCount, and other variants check facebookFailCount, just
        // raised above. With variant 1 and five earlier failures, the count becomes 6 and 6 < 6 is
        // false, so no second load starts.
        val underCap = if (variant == 0) bannerController.googleFailCount < 6 else bannerController.facebookFailCount < 6
        if (!underCap) {
            resultCallback.onAdFailedToShow("Primary banner ad is loading frequently.")
        } else if (!isSecondaryActive) {
            resultCallback.onAdFailedToShow("Secondary banner ad status is false.")
        } else if (variant == 0) {
            bannerController.loadGoogleBanner(context, secondaryId, layout, resultCallback)
        } else {
            bannerController.loadFacebookBanner(context, secondaryId, layout, resultCallback)
        }
    }

    override fun onAdClicked(ad: Ad) {
        Log.e("AdsTAG-Banner-Facebook", "Primary banner ad was clicked.")
    }

    override fun onLoggingImpression(ad: Ad) {
        val bundle = BundleUtils.bundleOf("ad_platform", "Facebook", "ad_format", "Banner")
        bundle.putString("ad_unit", primaryId.toString())
        FirebaseAnalytics.getInstance(context).logEvent("app_ad_track_impression", bundle)
    }
}
