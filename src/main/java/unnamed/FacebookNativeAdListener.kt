/*
 * Receives Facebook native ad callbacks for a NativeAdManager load and turns them into log lines,
 * analytics events, updates to the manager's fields, further load attempts and results on the
 * AdCallbackWrapper. The variant value picks one of two branches in each callback. The branches
 * differ only in onError: variant 0 falls back to loadGoogleAd, and any other value retries
 * loadFacebookAd. A matching load stores the ad in loader.facebookAd and sets isPrimary before the
 * callback target hears of success. The loader's failure counters are read and raised here, and a
 * threshold of 6 decides whether another load is tried.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

/**
 * The constructor values are only kept for the callbacks. secondaryEnabled gates every fallback or
 * retry in onError, and activity, placement and callback are passed on unchanged to the next load.
 */
class FacebookNativeAdListener(
    val loader: NativeAdManager,
    val secondaryEnabled: Boolean,
    val activity: Activity,
    val placement: String,
    val callback: AdCallbackWrapper,
    val adUnit: String?,
    val variant: Int,
) : NativeAdListener {

    override fun onAdClicked(ad: Ad) {
        // Both branches only write the same log line; a click changes no state and reports nothing
        // to the callback.
        when (variant) {
            0 -> Log.e("AdsTAG-Native-Facebook", "Primary native ad was clicked.")
            else -> Log.e("AdsTAG-Native-Facebook", "Primary native ad was clicked.")
        }
    }

    override fun onAdLoaded(ad: Ad) {
        when (variant) {
            0 -> {
                Log.e("AdsTAG-Native-Facebook", "Primary native ad is loaded and ready to be displayed.")
                // Each load is tracked as app_ad_track_matched with platform, format and ad unit.
                // A null adUnit is sent as the text "null", since toString on a nullable value
                // returns that.
                val firebaseAnalytics = BundleUtils.getAnalytics(activity, activity, "getInstance(...)")
                val bundle = BundleUtils.createBundle("ad_platform", "Facebook", "ad_format", "Native")
                bundle.putString("ad_unit", adUnit.toString())
                firebaseAnalytics.logEvent("app_ad_track_matched", bundle)
                // Only the ad identical to loader.facebookNativeAd is accepted. A callback for any other
                // ad reports an error and leaves isPrimary unchanged.
                if (loader.facebookNativeAd != null && loader.facebookNativeAd === ad) {
                    // The ad is stored and isPrimary set before onLoaded runs, so both are in
                    // place when the target is notified. callback.target must be an
                    // AdResultListener, or the cast below throws ClassCastException.
                    loader.facebookAd = ad
                    loader.isPrimary = true
                    (callback.target as AdResultListener).onLoaded("Primary native ad is loaded and ready to be displayed.")
                } else {
                    callback.reportError("Primary native ads is null.")
                }
            }
            else -> {
                // This branch repeats the variant 0 load handling step for step.
                Log.e("AdsTAG-Native-Facebook", "Primary native ad is loaded and ready to be displayed.")
                val firebaseAnalytics = BundleUtils.getAnalytics(activity, activity, "getInstance(...)")
                val bundle = BundleUtils.createBundle("ad_platform", "Facebook", "ad_format", "Native")
                bundle.putString("ad_unit", adUnit.toString())
                firebaseAnalytics.logEvent("app_ad_track_matched", bundle)
                if (loader.facebookNativeAd != null && loader.facebookNativeAd === ad) {
                    loader.facebookAd = ad
                    loader.isPrimary = true
                    (callback.target as AdResultListener).onLoaded("Primary native ad is loaded and ready to be displayed.")
                } else {
                    callback.reportError("Primary native ads is null.")
                }
            }
        }
    }

    override fun onError(ad: Ad, adError: AdError) {
        when (variant) {
            0 -> {
                // With googleFailCount at 5 the fallback still runs, and at 6 the request ends
                // with a "loading frequently" error. The counter raised below is
                // facebookFailCount, so failures in this branch alone do not change the value
                // being tested.
                LogUtils.logConcat("Primary native ad failed to load: ", adError.errorMessage, "AdsTAG-Native-Facebook")
                // Fallback to loadGoogleAd happens only while googleFailCount is below 6.
                // Otherwise the error goes straight to the callback.
                loader.facebookFailCount++
                if (loader.googleFailCount < 6) {
                    if (secondaryEnabled) {
                        // The callback is handed on to loadGoogleAd, and nothing is reported to it
                        // from here.
                        loader.loadGoogleAd(activity, placement, callback)
                    } else {
                        Log.e("AdsTAG-Native-Google", "Secondary native ad status is false.")
                        // With the fallback disabled, the failure ends here as an error on the
                        // callback.
                        callback.reportError("Secondary native ad status is false.")
                    }
                } else {
                    Log.e("AdsTAG-Native-Google", "Primary native ad is loading frequently.")
                    callback.reportError("Primary native ad is loading frequently.")
                }
            }
            else -> {
                loader.facebookFailCount++
                LogUtils.logConcat("Primary native ad failed to load: ", adError.errorMessage, "AdsTAG-Native-Facebook")
                // facebookFailCount goes up before this check. Starting from 0, errors one to five try
                // loadFacebookAd, and the sixth reports loading too frequently.
                if (loader.facebookFailCount < 6) {
                    if (secondaryEnabled) {
                        // The retry gets the same activity, placement and callback, so it works on
                        // the same placement and reports to the same callback object.
                        loader.loadFacebookAd(activity, placement, callback)
                    } else {
                        Log.e("AdsTAG-Native-Facebook", "Secondary native ad status is false.")
                        callback.reportError("Secondary native ad status is false.")
                    }
                } else {
                    Log.e("AdsTAG-Native-Facebook", "Primary native ad is loading frequently.")
                    callback.reportError("Primary native ad is loading frequently.")
                }
            }
        }
    }

    override fun onLoggingImpression(ad: Ad) {
        when (variant) {
            0 -> {
                Log.e("AdsTAG-Native-Facebook", "Primary native ad impression has been logged.")
                // Impressions are tracked like loads, but under app_ad_track_impression, and no
                // manager state is touched.
                val firebaseAnalytics = BundleUtils.getAnalytics(activity, activity, "getInstance(...)")
                val bundle = BundleUtils.createBundle("ad_platform", "Facebook", "ad_format", "Native")
                bundle.putString("ad_unit", adUnit.toString())
                firebaseAnalytics.logEvent("app_ad_track_impression", bundle)
            }
            else -> {
                Log.e("AdsTAG-Native-Facebook", "Primary native ad impression has been logged.")
                val firebaseAnalytics = BundleUtils.getAnalytics(activity, activity, "getInstance(...)")
                val bundle = BundleUtils.createBundle("ad_platform", "Facebook", "ad_format", "Native")
                bundle.putString("ad_unit", adUnit.toString())
                firebaseAnalytics.logEvent("app_ad_track_impression", bundle)
            }
        }
    }

    override fun onMediaDownloaded(ad: Ad) {
        when (variant) {
            // Asset download completion is only logged, in either branch.
            0 -> Log.e("AdsTAG-Native-Facebook", "Primary native ad finished downloading all assets.")
            else -> Log.e("AdsTAG-Native-Facebook", "Primary native ad finished downloading all assets.")
        }
    }
}
