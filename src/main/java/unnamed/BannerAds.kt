/*
 * Shows a shimmer placeholder, then reads a two-segment ad code and loads one banner into the
 * given frame from Google Mobile Ads or the Facebook Audience Network, picking the network from
 * the primary and secondary platform names. Each load first logs an app_ad_track_request Firebase
 * event, then starts a fresh view and attaches a listener built from this instance, the wrapped
 * callback and, on the primary paths, the secondary ID and status. The view and listener fields
 * hold only the latest load. The two fail counters block a network once they reach 6.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.lanmetor.messages.smstexting.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics

//this class is using for loading banner ads with both network
class BannerAds {


    /**
     * Google banner from the latest Google load; a new AdView is created each time rather than
     * reused.
     */
    @JvmField
    var googleBannerView: AdView? = null
    /**
     * Facebook banner from the latest Facebook load, replaced on each one.
     */
    @JvmField
    var facebookBannerView: com.facebook.ads.AdView? = null
    @JvmField
    var facebookAdListener: com.facebook.ads.AdListener? = null

    /**
     * Checked before every Google load in this class: at 6 or more the Google path is skipped.
     * This class only reads it and never changes it.
     */
    @JvmField
    var googleFailCount = 0
    /**
     * Same gate as googleFailCount, for Facebook loads.
     */
    @JvmField
    var facebookFailCount = 0

    /**
     * Failures found here (bad code, false primary status, blocked networks) go straight to the
     * wrapped callback through onAdFailedToShow; otherwise the outcome is left to the listener on
     * the started view.
     */
    fun loadBanner(
        context: Activity,
        adCode: String,
        shimmerFrame: FrameLayout,
        adsFrameLayout: FrameLayout,
        callback: AdLoadCallback
    ) {

        // Inflated without a parent and swapped into shimmerFrame after clearing it, so repeated
        // calls leave one placeholder; the layout must contain adNativeSimmer or the non-null cast
        // on the next line throws.
        val shimmerLayout =
            context.layoutInflater.inflate(R.layout.ad_banner_shimmer, null) as ShimmerFrameLayout
        shimmerFrame.removeAllViews()
        shimmerFrame.addView(shimmerLayout)
        (shimmerLayout.findViewById<ShimmerFrameLayout?>(R.id.adNativeSimmer) as ShimmerFrameLayout).startShimmer()

        // One wrapper serves every outcome of this call, whether the failure is reported below or
        // by a listener.
        val callbackResult = AdResultCallback(shimmerFrame, callback, 7, false)
        // ad code format: "platform#adId#status@platform#adId#status" (primary@secondary)
        val adCodeParts = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }
        // Example: "google#id1#true@facebook#id2#false" passes, but
        // "google#id1#@facebook#id2#true" fails, because split drops the trailing empty field and
        // leaves the first segment with only two fields.
        if (adCode.contains("#") && adCode.contains("@") && adCodeParts.size > 1 &&
            adCodeParts.take(2).all { part -> part.split("#".toRegex()).dropLastWhile { it.isEmpty() }.size > 2 }
        ) {
            // Needs two '@' segments of three '#' fields each; extra segments after the second
            // are ignored.
            val codes = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val primaryAd = codes[0]
            val secondaryAd = codes[1]

            val primary = primaryAd.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val primaryPlatform = primary[0]
            val primaryAdID = primary[1]
            // toBoolean is true only for "true" in any letter case, so "yes", "1" or a typo all
            // read as false.
            val primaryStatus = primary[2].toBoolean()

            val secondary = secondaryAd.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val secondaryPlatform = secondary[0]
            val secondaryAdID = secondary[1]
            val secondaryStatus = secondary[2].toBoolean()

            // The pair is matched after trimming. Any pair other than the three named cases,
            // including facebook-google or an unknown platform name, falls to the else branch and
            // loads Facebook first.
            val netCheck = AdLogHelper.join(primaryPlatform, "-", secondaryPlatform)
            // A false primary status ends the call here; the secondary is not tried even when its
            // own status is true.
            if (primaryStatus) {
                when (netCheck.trim { it <= ' ' }) {
                    "google-google" -> {
                        // For the both-Google pair the listener gets 1 as its first argument,
                        // while the mixed pairs below pass 0.
                        if (googleFailCount < 6) {
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            val bundle = Bundle()
                            bundle.putString("ad_platform", "Google")
                            bundle.putString("ad_format", "Banner")
                            bundle.putString("ad_unit", primaryAdID)
                            firebaseAnalytics.logEvent("app_ad_track_request", bundle)
                            googleBannerView = AdView(context)
                            googleBannerView!!.adUnitId = primaryAdID
                            googleBannerView!!.setAdSize(AdSize.BANNER)
                            // Clearing the frame first leaves this banner as its only child.
                            adsFrameLayout.removeAllViews()
                            adsFrameLayout.addView(googleBannerView)
                            val adRequest: AdRequest = AdRequest.Builder().build()
                            googleBannerView!!.loadAd(adRequest)
                            // The listener receives both the primary and the secondary entries of
                            // the ad code, together with this instance and the wrapped callback.
                            googleBannerView!!.setAdListener(GoogleBannerListener(1, this, callbackResult, context, adsFrameLayout, secondaryAdID, primaryAdID, secondaryStatus))
                        }else{
                            Log.e("AdsTAG-Banner-Google", "Primary banner ad is loading frequently.")
                            callbackResult.onAdFailedToShow("Primary banner ad is loading frequently.")
                        }
                    }
                    
                    "facebook-facebook" -> {
                        if (facebookFailCount < 6) {
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            val bundle = Bundle()
                            bundle.putString("ad_platform", "Facebook")
                            bundle.putString("ad_format", "Banner")
                            bundle.putString("ad_unit", primaryAdID)
                            firebaseAnalytics.logEvent("app_ad_track_request", bundle)
                            // The placement ID goes into the constructor, and the listener is
                            // supplied through the load config built two lines later rather than
                            // set on the view.
                            facebookBannerView = com.facebook.ads.AdView(context, primaryAdID, com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                            adsFrameLayout.addView(facebookBannerView)
                            facebookAdListener = FacebookBannerListener(1, this, callbackResult, context, adsFrameLayout, secondaryAdID, primaryAdID, secondaryStatus)
                            facebookBannerView!!.loadAd(facebookBannerView!!.buildLoadAdConfig().withAdListener(facebookAdListener).build())
                        }else {
                            Log.e("AdsTAG-Banner-Facebook", "Primary banner ad is loading frequently.")
                            callbackResult.onAdFailedToShow("Primary banner ad is loading frequently.")
                        }
                    }

                    "google-facebook" -> {
                        // Google primary with a Facebook secondary. When Google is blocked, the
                        // secondary goes straight to loadFacebookBanner with the already wrapped
                        // callbackResult, and the primary ID is never used.
                        if (googleFailCount < 6) {
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            val bundle = Bundle()
                            bundle.putString("ad_platform", "Google")
                            bundle.putString("ad_format", "Banner")
                            bundle.putString("ad_unit", primaryAdID)
                            firebaseAnalytics.logEvent("app_ad_track_request", bundle)
                            googleBannerView = AdView(context)
                            googleBannerView!!.adUnitId = primaryAdID
                            googleBannerView!!.setAdSize(AdSize.BANNER)
                            adsFrameLayout.removeAllViews()
                            adsFrameLayout.addView(googleBannerView)
                            val adRequest: AdRequest = AdRequest.Builder().build()
                            googleBannerView!!.loadAd(adRequest)

                            googleBannerView!!.setAdListener(GoogleBannerListener(0, this, callbackResult, context, adsFrameLayout, secondaryAdID, primaryAdID, secondaryStatus))
                        } else {
                            // When Google has failed too often, the secondary ID is tried on
                            // Facebook instead.
                            if (facebookFailCount < 6) {
                                loadFacebookBanner(context, secondaryAdID, adsFrameLayout, callbackResult)
                            } else {
                                Log.e("AdsTAG-Banner-Both", "Primary banner ad is loading frequently.")
                                callbackResult.onAdFailedToShow("Primary banner ad is loading frequently.")
                            }
                        }
                    }

                    else -> {
                        // Facebook primary for every remaining pair; it mirrors the mixed Google
                        // case with the networks swapped.
                        if (facebookFailCount < 6) {
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            val bundle = Bundle()
                            bundle.putString("ad_platform", "Facebook")
                            bundle.putString("ad_format", "Banner")
                            bundle.putString("ad_unit", primaryAdID)
                            firebaseAnalytics.logEvent("app_ad_track_request", bundle)
                            facebookBannerView = com.facebook.ads.AdView(context, primaryAdID, com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                            adsFrameLayout.addView(facebookBannerView)
                            facebookAdListener = FacebookBannerListener(0, this, callbackResult, context, adsFrameLayout, secondaryAdID, primaryAdID, secondaryStatus)
                            facebookBannerView!!.loadAd(facebookBannerView!!.buildLoadAdConfig().withAdListener(facebookAdListener).build())
                        } else {
                            // When Facebook has failed too often, the secondary ID is tried on
                            // Google instead.
                            if (googleFailCount < 6) {
                                loadGoogleBanner(context, secondaryAdID, adsFrameLayout, callbackResult)
                            } else {
                                Log.e("AdsTAG-Banner-Both", "Primary banner ad is loading frequently.")
                                callbackResult.onAdFailedToShow("Primary banner ad is loading frequently.")
                            }
                        }
                    }
                }
            } else {
                Log.e("AdsTAG-Banner-Both", "Primary banner ad status is false.")
                callbackResult.onAdFailedToShow("Primary banner ad status is false.")
            }
        }else {
            // Reached when there are fewer than two segments or either of the first two has fewer
            // than three fields.
            Log.e("AdsTAG-Banner-Both", "The banner ad code is invalid.")
            callbackResult.onAdFailedToShow("The banner ad code is invalid.")
        }
    }

    /**
     * Loads a Facebook banner with no secondary fallback; results go to BannerAdListener2.
     */
    fun loadFacebookBanner(
        activity: Activity,
        adUnitId: String,
        layout: FrameLayout,
        callback: AdResultCallback
    ) {
        // Same analytics event as the primary paths, keyed by the unit actually loaded here.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        bundle.putString("ad_platform", "Facebook")
        bundle.putString("ad_format", "Banner")
        bundle.putString("ad_unit", adUnitId)
        firebaseAnalytics.logEvent("app_ad_track_request", bundle)
        facebookBannerView = com.facebook.ads.AdView(activity, adUnitId, com.facebook.ads.AdSize.BANNER_HEIGHT_50)
        layout.addView(facebookBannerView)
        // Replaces facebookAdListener, so after this call the field no longer refers to any
        // primary-path listener.
        facebookAdListener = BannerAdListener2(this, callback, activity, adUnitId)
        facebookBannerView!!.loadAd(facebookBannerView!!.buildLoadAdConfig().withAdListener(facebookAdListener).build())
    }

    /**
     * Google counterpart of loadFacebookBanner, taking the already wrapped callback; the frame is
     * cleared before the new view is added.
     */
    fun loadGoogleBanner(
        activity: Activity,
        adUnitId: String,
        layout: FrameLayout,
        callback: AdResultCallback
    ) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        bundle.putString("ad_platform", "Google")
        bundle.putString("ad_format", "Banner")
        bundle.putString("ad_unit", adUnitId)
        firebaseAnalytics.logEvent("app_ad_track_request", bundle)
        googleBannerView = AdView(activity)
        googleBannerView!!.adUnitId = adUnitId
        googleBannerView!!.setAdSize(AdSize.BANNER)
        layout.removeAllViews()
        layout.addView(googleBannerView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        googleBannerView!!.loadAd(adRequest)
        // GoogleAdLoadListener is given only this unit ID, so no further ID reaches it from this
        // call.
        googleBannerView!!.adListener = GoogleAdLoadListener(this, callback, activity, adUnitId)
    }
}
