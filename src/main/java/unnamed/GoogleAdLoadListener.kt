package unnamed

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

/** Secondary Google banner events: no further fallback, a failure is counted and reported. */
class GoogleAdLoadListener(
    @JvmField val bannerController: BannerAds,
    @JvmField val resultCallback: AdResultCallback,
    @JvmField val context: Activity,
    @JvmField val adUnitId: String
) : AdListener() {
    override fun onAdLoaded() {
        Log.e("AdsTAG-Banner-Google", "Secondary banner ad has loaded.")
        val bundle = BundleUtils.bundleOf("ad_platform", "Google", "ad_format", "Banner")
        bundle.putString("ad_unit", adUnitId)
        FirebaseAnalytics.getInstance(context).a(bundle, "app_ad_track_matched")
        resultCallback.onAdLoaded("Secondary banner ad has loaded.")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        bannerController.googleFailCount += 1
        Log.e("AdsTAG-Banner-Google", "Secondary banner ad failed to load: " + loadAdError.message)
        resultCallback.onAdFailedToShow("Secondary banner ad failed to load: " + loadAdError.message)
    }

    override fun onAdOpened() {
        resultCallback.onAdOpened()
    }

    override fun onAdClosed() {
        resultCallback.onAdClosed()
    }
}
