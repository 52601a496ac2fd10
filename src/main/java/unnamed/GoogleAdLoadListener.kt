/*
 * Handles the events of a secondary Google ad load, the last step of a fallback chain, so a
 * failure is only counted and reported. The constructor used sets the path. The primary one leaves
 * owner null and kind 0, giving the banner path through bannerController and resultCallback. The
 * secondary one sets owner, callback and kind for a native ad and leaves both banner fields null.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Secondary Google ad events: no further fallback, a failure is counted and reported. Banners
 * (BannerAds) report to an AdResultCallback; native ads (kind 1: NativeAdManager and its
 * AdCallbackWrapper; kind 2: the BannerLoader preload and its DispatchHolder) count on their owner.
 */
class GoogleAdLoadListener(
    @JvmField val bannerController: BannerAds?,
    @JvmField val resultCallback: AdResultCallback?,
    @JvmField val context: Activity,
    @JvmField val adUnitId: String
) : AdListener() {
    private var owner: Any? = null
    private var callback: Any? = null
    private var kind = 0

    /**
     * For native ads, owner and callback must be the types the chosen kind casts them to, or the
     * failure handler throws ClassCastException.
     */
    constructor(context: Activity, adUnitId: String, owner: Any, callback: Any, kind: Int) : this(null, null, context, adUnitId) {
        this.owner = owner
        this.callback = callback
        this.kind = kind
    }

    override fun onAdLoaded() {
        // A non-null owner marks a native ad, which only logs; the analytics event and
        // resultCallback are for banners.
        if (owner != null) {
            Log.e("AdsTAG-Native-Google", "Secondary native ad has loaded.")
            return
        }
        Log.e("AdsTAG-Banner-Google", "Secondary banner ad has loaded.")
        val bundle = BundleUtils.bundleOf("ad_platform", "Google", "ad_format", "Banner")
        bundle.putString("ad_unit", adUnitId)
        FirebaseAnalytics.getInstance(context).logEvent("app_ad_track_matched", bundle)
        // The banner path needs a non-null resultCallback; a null one throws NullPointerException
        // here.
        resultCallback!!.onAdLoaded("Secondary banner ad has loaded.")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val message = "Secondary native ad failed to load: " + loadAdError.message
        // kind picks whose fail count grows and who is told; kind 0 takes the banner branch.
        when {
            kind == 1 -> {
                (owner as NativeAdManager).googleFailCount++
                Log.e("AdsTAG-Native-Google", message)
                (callback as AdCallbackWrapper).reportError(message)
            }
            kind == 2 -> {
                (owner as BannerLoader).failCount++
                Log.e("AdsTAG-Native-Preload-Google", message)
                (callback as DispatchHolder).reportError(message)
            }
            else -> {
                bannerController!!.googleFailCount += 1
                Log.e("AdsTAG-Banner-Google", "Secondary banner ad failed to load: " + loadAdError.message)
                resultCallback!!.onAdFailedToShow("Secondary banner ad failed to load: " + loadAdError.message)
            }
        }
    }

    override fun onAdOpened() {
        // For native ads resultCallback is null, so opening and closing reach no one.
        resultCallback?.onAdOpened()
    }

    override fun onAdClosed() {
        resultCallback?.onAdClosed()
    }
}
