package unnamed

import android.app.Activity
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.google.firebase.analytics.FirebaseAnalytics

/** Secondary Facebook banner events: no further fallback, a failure is counted and reported. */
class FacebookBothListener(
    @JvmField val bannerController: BannerAds,
    @JvmField val resultCallback: AdResultCallback,
    @JvmField val context: Activity,
    @JvmField val adUnitId: String
) : AdListener {
    override fun onAdLoaded(ad: Ad) {
        Log.e("AdsTAG-Banner-Facebook", "Secondary banner ad has loaded.")
        val bundle = BundleUtils.bundleOf("ad_platform", "Facebook", "ad_format", "Banner")
        bundle.putString("ad_unit", adUnitId)
        FirebaseAnalytics.getInstance(context).a(bundle, "app_ad_track_matched")
        resultCallback.onAdLoaded("Secondary banner ad has loaded.")
    }

    override fun onError(ad: Ad, adError: AdError) {
        bannerController.facebookFailCount += 1
        Log.e("AdsTAG-Banner-Facebook", "Secondary banner ad failed to load: " + adError.errorMessage)
        resultCallback.onAdFailedToShow("Secondary banner ad failed to load: " + adError.errorMessage)
    }

    override fun onAdClicked(ad: Ad) {
        Log.e("AdsTAG-Banner-Facebook", "Secondary banner ad was clicked.")
    }

    override fun onLoggingImpression(ad: Ad) {
        val bundle = BundleUtils.bundleOf("ad_platform", "Facebook", "ad_format", "Banner")
        bundle.putString("ad_unit", adUnitId)
        FirebaseAnalytics.getInstance(context).a(bundle, "app_ad_track_impression")
    }
}
