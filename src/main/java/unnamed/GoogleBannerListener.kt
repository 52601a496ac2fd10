/*
 * Receives Google Mobile Ads banner callbacks and routes them to a BannerAds controller and an
 * AdResultCallback. Loads and impressions log Firebase Analytics events, and open and close are
 * passed on to the callback. On a failed load, googleFailCount on the shared controller grows.
 * Then, depending on variant, a fail count below 6 and isFacebookActive, either a further banner
 * load starts or the failure is reported to the callback. The fail counters live on the
 * controller, so they carry across every listener that shares it.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

class GoogleBannerListener(
    @JvmField val variant: Int,
    @JvmField val bannerController: BannerAds,
    @JvmField val mrecAdController: AdResultCallback,
    @JvmField val context: Activity,
    @JvmField val relativeLayout: FrameLayout,
    @JvmField val facebookId: String,
    @JvmField val secondaryId: String?,
    @JvmField val isFacebookActive: Boolean
) : AdListener() {
    override fun onAdLoaded() {
        Log.e("AdsTAG-Banner-Google", "Primary banner ad has loaded.")

        // Analytics
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = BundleUtils.bundleOf(
            "ad_platform","Google",
            "ad_format","Banner",
        )

        // secondaryId is nullable, and toString() turns a null id into the text "null" rather than
        // leaving out the ad_unit key.
        bundle.putString("ad_unit", secondaryId.toString())
        analytics.logEvent("app_ad_track_matched", bundle)
        mrecAdController.onAdLoaded("Primary banner ad has loaded.")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (variant) {
            0 -> {
                Log.e(
                    "AdsTAG-Banner-Google",
                    "Primary banner ad failed to load: " + loadAdError.message
                )
                // Variant 0 counts this failure on googleFailCount but gates the next load on
                // facebookFailCount, so once that count reaches 6 this branch starts no further
                // load.
                bannerController.googleFailCount += 1
                if (bannerController.facebookFailCount < 6) {
                    if (isFacebookActive) {
                        // The same container and callback are passed on, so the banner started
                        // here also reports to mrecAdController.
                        bannerController.loadFacebookBanner(
                            context,
                            facebookId,
                            relativeLayout,
                            mrecAdController
                        )
                    } else {
                        Log.e("AdsTAG-Banner-Facebook", "Secondary banner ad status is false.")
                        mrecAdController.onAdFailedToShow("Secondary banner ad status is false.")
                    }
                } else {
                    Log.e("AdsTAG-Banner-Facebook", "Primary banner ad is loading frequently.")
                    mrecAdController.onAdFailedToShow("Primary banner ad is loading frequently.")
                }
            }
            else -> {
                // The count is raised before the check, so the sixth failure takes it from 5 to 6
                // and ends in onAdFailedToShow instead of another load.
                bannerController.googleFailCount += 1
                Log.e(
                    "AdsTAG-Banner-Google",
                    "Primary banner ad failed to load: " + loadAdError.message
                )
                if (bannerController.googleFailCount < 6) {
                    if (isFacebookActive) {
                        // This retry goes through loadGoogleBanner and passes facebookId as the id
                        // argument.
                        bannerController.loadGoogleBanner(
                            context,
                            facebookId,
                            relativeLayout,
                            mrecAdController
                        )
                    } else {
                        Log.e("AdsTAG-Banner-Google", "Secondary banner ad status is false.")
                        mrecAdController.onAdFailedToShow("Secondary banner ad status is false.")
                    }
                } else {
                    Log.e("AdsTAG-Banner-Google", "Primary banner ad is loading frequently.")
                    mrecAdController.onAdFailedToShow("Primary banner ad is loading frequently.")
                }
            }
        }
    }

    override fun onAdOpened() {
        Log.e("AdsTAG-Banner-Google", "Primary banner ad has opened.")
        mrecAdController.onAdOpened()
    }

    override fun onAdClicked() {
        Log.e("AdsTAG-Banner-Google", "Primary banner ad was clicked.")
    }

    override fun onAdImpression() {
        Log.e("AdsTAG-Banner-Google", "Primary banner ad impression has been logged.")

        // Analytics
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = BundleUtils.bundleOf(
            "ad_platform", "Google",
            "ad_format", "Banner",
        )
        // The event parameters match onAdLoaded but go under a separate event name, so matched and
        // impression counts can be told apart.
        bundle.putString("ad_unit", secondaryId.toString())
        analytics.logEvent("app_ad_track_impression", bundle)
    }

    override fun onAdClosed() {
        mrecAdController.onAdClosed()
        Log.e("AdsTAG-Banner-Google", "Primary banner ad has been closed.")
    }
}
