/*
 * Logs which variant loaded and sends an app_ad_track_matched event tagged with the unit id. It
 * then swaps the ad into the BannerLoader and passes the same log text to the callback.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics

/** A native preload arrived: it is kept in the BannerLoader (the earlier one destroyed) and reported. */
class NativeAdLambda(
    @JvmField val activity: Activity,
    @JvmField val adUnitId: String,
    @JvmField val loader: BannerLoader,
    @JvmField val callback: DispatchHolder,
    @JvmField val variant: Int
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        val message = if (variant == 0) "Primary native preload ad has loaded." else "Secondary native preload ad has loaded."
        Log.e("AdsTAG-Native-Preload-Google", message)
        val bundle = BundleUtils.bundleOf("ad_platform", "Google", "ad_format", "Native-Preload")
        bundle.putString("ad_unit", adUnitId)
        FirebaseAnalytics.getInstance(activity).logEvent("app_ad_track_matched", bundle)
        // Destroying the previous ad before replacing it keeps at most one live ad in the loader;
        // on the first load the field is null and nothing is destroyed.
        loader.nativeAd?.destroy()
        loader.nativeAd = ad
        callback.notifyMessage(message)
    }
}
