/*
 * Loads one native ad from Google Mobile Ads or Facebook Audience Network according to an ad code
 * string, and later renders a loaded ad into a layout. loadAd puts a running shimmer placeholder
 * in the target layout and parses the code into a primary and a secondary network entry. It then
 * picks a branch by the network pair, logs a Firebase request event, and starts an asynchronous
 * load whose listeners receive this manager, the ids and one shared AdCallbackWrapper. Per-network
 * fail counters gate every request, and a count of 6 or more skips or refuses that network. The
 * public fields are the state shared with those listeners: showNativeAd reads googleNativeAd,
 * facebookAd, facebookNativeAd and isPrimary, renders at most one ad and clears the field it used,
 * so each loaded ad is shown once.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lanmetor.messages.smstexting.R
import com.facebook.ads.NativeAdBase
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

class NativeAdManager {
    /**
     * Holds a Google ad waiting to be rendered; showNativeAd checks it first and sets it back to
     * null after rendering.
     */
    var googleNativeAd: NativeAd? = null
    /**
     * Only gates the Facebook path in showNativeAd; the rendering itself reads facebookNativeAd,
     * so that field must also be non-null whenever this one is set.
     */
    var facebookAd: com.facebook.ads.Ad? = null
    var facebookNativeAd: com.facebook.ads.NativeAd? = null
    /**
     * loadAd compares this and facebookFailCount against 6; at 6 or more the network is skipped in
     * favour of the other one, or the request is refused.
     */
    var googleFailCount = 0
    var facebookFailCount = 0
    /**
     * Nullable, but showNativeAd dereferences it with !!, so it must be non-null by the time an ad
     * is shown; it chooses between the primary and secondary wording of the shown message.
     */
    var isPrimary: Boolean? = true

    /**
     * Every rejected case ends in loader.fail rather than an exception: an invalid code, a
     * disabled primary, or networks over their fail limit. Otherwise at most one load request is
     * started, and the method returns before it completes.
     */
    fun loadAd(
        context: Activity, adCode: String, rootLayout: FrameLayout, shimmerLayout: Int, listener: AdResultListener?
    ) {
        // Shimmer loader
        rootLayout.removeAllViews()
        val shimmerNativeView = context.layoutInflater.inflate(shimmerLayout, null) as ShimmerFrameLayout
        val shimmerContainer = shimmerNativeView
        rootLayout.addView(shimmerContainer)
        // The shimmer layout must contain a ShimmerFrameLayout with id adNativeSimmer, or !!
        // throws; findViewById also matches the inflated root itself, so the root may carry that
        // id.
        val simmer = shimmerContainer.findViewById<ShimmerFrameLayout>(R.id.adNativeSimmer)!!
        simmer.startShimmer()

        // All failure paths below report through this one wrapper, and the same instance is passed
        // to every load listener.
        val loader = AdCallbackWrapper(listener, 26)
        // Ad code verification
        val adCodeParts = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }
        // Example: "google#unitA#true@facebook#unitB#false" splits on @ into two parts, each
        // splitting on # into three pieces, so the check passes. The primary is Google unitA,
        // enabled; the secondary is Facebook unitB with isReserveEnabled false. Only the first
        // three pieces of the first two parts are ever read, and anything after them is ignored.
        if (adCode.contains("#") && adCode.contains("@") && adCodeParts.size > 1 &&
            adCodeParts.take(2).all { part -> part.split("#".toRegex()).dropLastWhile { it.isEmpty() }.size > 2 }
        ) {
            // dropLastWhile removes a trailing empty piece, so "a#b#c@" leaves one element and
            // fails the size check above.
            val adCodeStrings = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val primaryAdUnit = adCodeStrings[0]
            val secondaryAdUnit = adCodeStrings[1]
            val primaryDetails = primaryAdUnit.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val primaryAdNetwork = primaryDetails[0]
            val primaryId = primaryDetails[1]
            // toBoolean is true only for "true" in any letter case; any other text, such as "yes"
            // or "1", counts as disabled.
            val isPrimaryEnabled = primaryDetails[2].toBoolean()
            val secondaryDetails = secondaryAdUnit.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val secondaryAdNetwork = secondaryDetails[0]
            val secondaryId = secondaryDetails[1]
            val isReserveEnabled = secondaryDetails[2].toBoolean()
            // Ad logic
            if (!isPrimaryEnabled) {
                // A disabled primary ends the request even when the secondary entry is enabled; in
                // that case the secondary id is never requested.
                Log.e("AdsTAG-Native-Both", "Primary native ad status is false.")
                loader.fail("Primary native ad status is false.")
            } else when ("$primaryAdNetwork-$secondaryAdNetwork".trim { it <= ' ' }) {
                "google-google" -> if (googleFailCount < 6) {
                    // Firebase analytics
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    // The when key joins both network names, as in "google-facebook", after
                    // trimming outer whitespace. Matching is case-sensitive, so any pair other
                    // than the three listed, such as "facebook-google" or "Google-google", falls
                    // into the else branch and requests the primary id from Facebook.
                    val bundle = bundleOf(
                        "ad_platform" to "Google",
                        "ad_format" to "Native"
                    )
                    // ad_unit is added after bundleOf, so each request event carries platform,
                    // format and the id being requested.
                    bundle.putString("ad_unit", primaryId)
                    firebaseAnalytics.logEvent("app_ad_track_request", bundle)
                    // loadAd itself makes no second request in this branch; secondaryId and
                    // isReserveEnabled are handed to GoogleAdListener, and whether they are used
                    // is decided there.
                    val adLoader = AdLoader.Builder(context, primaryId).forNativeAd(
                            NativeAdLoadListener(context, primaryId, this, loader, 1)
                        ).withAdListener(
                            GoogleAdListener(
                                context, primaryId, this, isReserveEnabled, secondaryId, loader, 1
                            )
                        ).build()
                    // Starts the request asynchronously; the outcome arrives only through the
                    // listeners set above.
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    // In google-google, a Google count of 6 or more refuses the request outright
                    // instead of trying the secondary unit.
                    Log.e("AdsTAG-Native-Google", "Primary native ad is loading frequently.")
                    loader.fail("Primary native ad is loading frequently.")
                }
                "facebook-facebook" -> if (facebookFailCount < 6) {
                    // Firebase analytics
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    val bundle = bundleOf(
                        "ad_platform" to "Facebook",
                        "ad_format" to "Native"
                    )
                    bundle.putString("ad_unit", primaryId)
                    firebaseAnalytics.logEvent("app_ad_track_request", bundle)
                    // The new ad object replaces any earlier one in the field before loading, so
                    // showNativeAd renders the most recently requested Facebook ad.
                    facebookNativeAd = com.facebook.ads.NativeAd(context, primaryId)
                    // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of
                    // the load.
                    val nativeAdLoadConfigBuilder =
                        facebookNativeAd!!.buildLoadAdConfig()
                            .withAdListener(
                                FacebookNativeAdListener(
                                    this, isReserveEnabled, context, secondaryId, loader, primaryId, 1
                                )
                            ).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                    facebookNativeAd!!.loadAd(nativeAdLoadConfigBuilder.build())
                } else {
                    Log.e("AdsTAG-Native-Facebook", "Primary native ad is loading frequently.")
                    loader.fail("Primary native ad is loading frequently.")
                }
                "google-facebook" -> if (googleFailCount < 6) {
                    // Firebase analytics
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    val bundle = bundleOf(
                        "ad_platform" to "Google",
                        "ad_format" to "Native"
                    )
                    bundle.putString("ad_unit", primaryId)
                    firebaseAnalytics.logEvent("app_ad_track_request", bundle)
                    // The listener setup matches google-google, but the secondary id here names a
                    // Facebook unit.
                    val adLoader = AdLoader.Builder(context, primaryId).forNativeAd(
                            NativeAdLoadListener(context, primaryId, this, loader, 2)
                        ).withAdListener(
                            GoogleAdListener(
                                context, primaryId, this, isReserveEnabled, secondaryId, loader, 0
                            )
                        ).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else if (facebookFailCount < 6) {
                    // When Google has reached its limit, the Facebook secondary unit is requested
                    // directly and the primary is skipped, with FacebookLoadListener, which
                    // receives no further id to fall back to.
                    loadFacebookAd(context, secondaryId, loader)
                } else {
                    // Both networks are at their limits, so nothing is requested.
                    Log.e("AdsTAG-Native-Both", "Primary native ad is loading frequently.")
                    loader.fail("Primary native ad is loading frequently.")
                }
                else -> if (facebookFailCount < 6) {
                    // Firebase analytics
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    val bundle = bundleOf(
                        "ad_platform" to "Facebook",
                        "ad_format" to "Native"
                    )
                    bundle.putString("ad_unit", primaryId)
                    firebaseAnalytics.logEvent("app_ad_track_request", bundle)
                    // Mirrors facebook-facebook for every unmatched pair, with a Google id
                    // expected as the secondary.
                    facebookNativeAd = com.facebook.ads.NativeAd(context, primaryId)
                    val nativeAdLoadConfigBuilder =
                        facebookNativeAd!!.buildLoadAdConfig()
                            .withAdListener(
                                FacebookNativeAdListener(
                                    this, isReserveEnabled, context, secondaryId, loader, primaryId, 0
                                )
                            ).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                    facebookNativeAd!!.loadAd(nativeAdLoadConfigBuilder.build())
                } else if (googleFailCount < 6) {
                    // With Facebook over its limit, the secondary id is requested from Google
                    // instead.
                    loadGoogleAd(context, secondaryId, loader)
                } else {
                    Log.e("AdsTAG-Native-Both", "Primary native ad is loading frequently.")
                    loader.fail("Primary native ad is loading frequently.")
                }
            }
        } else {
            // Reached when adCode lacks '#' or '@', yields fewer than two parts on '@', or either
            // of its first two parts has fewer than three '#' pieces.
            Log.e("AdsTAG-Native-Both", "The native ad code is invalid.")
            loader.fail("The native ad code is invalid.")
        }
    }

    /**
     * Requests a Google unit without checking googleFailCount; its only caller in loadAd checks it
     * first. GoogleAdLoadListener receives no further id, so this request has no next fallback.
     */
    fun loadGoogleAd(context: Activity, secondaryAdUnit: String, loader: AdCallbackWrapper) {
        // Firebase analytics
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = bundleOf(
            "ad_platform" to "Google",
            "ad_format" to "Native"
        )
        bundle.putString("ad_unit", secondaryAdUnit)
        firebaseAnalytics.logEvent("app_ad_track_request", bundle)
        val adLoader =
            AdLoader.Builder(context, secondaryAdUnit).forNativeAd(NativeAdLoadListener(
                    context, secondaryAdUnit, this, loader, 0
                )
            ).withAdListener(GoogleAdLoadListener(context, secondaryAdUnit, this, loader, 1)).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Like loadGoogleAd, it checks no fail counter. It also replaces facebookNativeAd, which
     * showNativeAd later renders from.
     */
    fun loadFacebookAd(context: Activity, reserveNativeId: String, loader: AdCallbackWrapper) {
        // Firebase analytics
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = bundleOf(
            "ad_platform" to "Facebook",
            "ad_format" to "Native"
        )
        bundle.putString("ad_unit", reserveNativeId)
        firebaseAnalytics.logEvent("app_ad_track_request", bundle)
        facebookNativeAd = com.facebook.ads.NativeAd(context, reserveNativeId)
        val nativeAdLoadConfigBuilder = facebookNativeAd!!.buildLoadAdConfig()
            .withAdListener(FacebookLoadListener(this, loader, context, reserveNativeId))
            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
        facebookNativeAd!!.loadAd(nativeAdLoadConfigBuilder.build())
    }

    /**
     * Checks Google before Facebook and reports exactly once to listener: shown with primary or
     * secondary wording, or showFailed when neither ad field is set. The Google path needs context
     * to be an Activity, the Facebook path needs it non-null, and both need destinationViewGroup
     * non-null, or a cast or !! throws.
     */
    fun showNativeAd(
        context: Context?,
        destinationViewGroup: FrameLayout?,
        largeNativeAd: Int,
        mediumNativeAd: Int,
        listener: AdShowCallback
    ) {
        if (googleNativeAd != null) {
            val nativeAd = googleNativeAd
            // largeNativeAd must inflate to a NativeAdView root; it replaces everything in
            // destinationViewGroup.
            val adView = (context!! as Activity).layoutInflater.inflate(largeNativeAd, null) as NativeAdView
            val nativeAdView = adView
            destinationViewGroup!!.removeAllViews()
            destinationViewGroup.addView(nativeAdView)
            // Views with ids ad_media, ad_headline, ad_body, ad_call_to_action, ad_app_icon and
            // ad_advertiser are required, because they are dereferenced with !! below. ad_price,
            // ad_store and ad_stars are optional and are checked for null.
            nativeAdView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            val headlineView = adView.findViewById<TextView>(R.id.ad_headline)!!
            // Selecting a TextView lets it scroll when the layout uses marquee ellipsizing.
            headlineView.isSelected = true
            nativeAdView.headlineView = headlineView
            val bodyView = adView.findViewById<TextView>(R.id.ad_body)!!
            bodyView.isSelected = true
            nativeAdView.bodyView = bodyView
            nativeAdView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)
            nativeAdView.iconView = adView.findViewById(R.id.ad_app_icon)
            val priceView = adView.findViewById<TextView>(R.id.ad_price)
            if (priceView != null) {
                priceView.isSelected = true
                nativeAdView.priceView = priceView
            }
            val starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)
            val storeView = adView.findViewById<TextView>(R.id.ad_store)
            if (storeView != null) {
                storeView.isSelected = true
                nativeAdView.storeView = storeView
            }
            val advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)!!
            advertiserView.isSelected = true
            nativeAdView.advertiserView = advertiserView
            (nativeAdView.headlineView as TextView).text = nativeAd!!.headline
            nativeAdView.mediaView!!.setMediaContent(nativeAd.mediaContent)
            // A missing body uses INVISIBLE, which keeps its space in the layout, while a missing
            // icon below uses GONE and collapses it.
            if (nativeAd.body == null) {
                nativeAdView.bodyView!!.visibility = View.INVISIBLE
            } else {
                nativeAdView.bodyView!!.visibility = View.VISIBLE
                (nativeAdView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                nativeAdView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                // Example: "INSTALL NOW" becomes "Install now", with the first character
                // upper-cased and the rest lower-cased in the default locale.
                nativeAdView.callToActionView!!.visibility = View.VISIBLE
                (nativeAdView.callToActionView as TextView).text =
                    nativeAd.callToAction!!.substring(0, 1).uppercase(Locale.getDefault()) +
                            nativeAd.callToAction!!.substring(1).lowercase(Locale.getDefault())
            }
            if (nativeAd.icon == null) {
                nativeAdView.iconView!!.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                nativeAdView.iconView!!.visibility = View.VISIBLE
            }
            if (priceView != null) {
                if (nativeAd.price == null) {
                    nativeAdView.priceView!!.visibility = View.INVISIBLE
                } else {
                    nativeAdView.priceView!!.visibility = View.VISIBLE
                    (nativeAdView.priceView as TextView).text = nativeAd.price
                }
            }
            if (storeView != null) {
                if (nativeAd.store == null) {
                    nativeAdView.storeView!!.visibility = View.INVISIBLE
                } else {
                    nativeAdView.storeView!!.visibility = View.VISIBLE
                    (nativeAdView.storeView as TextView).text = nativeAd.store
                }
            }
            val ratingBar = nativeAdView.findViewById<RatingBar>(R.id.ad_stars)
            if (ratingBar != null) {
                // starRating is a Double and is converted to the Float that RatingBar takes; a
                // null rating hides the bar but keeps its space.
                if (nativeAd.starRating == null) {
                    ratingBar.visibility = View.INVISIBLE
                } else {
                    nativeAdView.findViewById<RatingBar>(R.id.ad_stars)!!.rating = nativeAd.starRating!!.toFloat()
                    nativeAdView.findViewById<RatingBar>(R.id.ad_stars)!!.visibility = View.VISIBLE
                }
            }
            // Binds the ad after all asset views are assigned, so the SDK tracks clicks and
            // impressions on those views.
            nativeAdView.setNativeAd(nativeAd)
            // Cleared so a later call cannot render the same ad again; that call moves on to
            // Facebook or to showFailed.
            googleNativeAd = null
            if (isPrimary!!) {
                Log.e("AdsTAG-Native-Google", "Primary native ad was shown.")
                listener.shown("Primary native ad was shown.")
            } else {
                Log.e("AdsTAG-Native-Google", "Secondary native ad was shown.")
                listener.shown("Secondary native ad was shown.")
            }
        } else if (facebookAd != null) {
            // Rendering reads facebookNativeAd, not facebookAd, so !! throws if only facebookAd
            // was set.
            val fbNativeAd = facebookNativeAd!!
            // Detaches the ad from any view it was registered with earlier, before it is
            // registered with the new layout below.
            fbNativeAd.unregisterView()
            // Inflating against the parent gives the root its layout params, and attachToRoot
            // false leaves the adding to the next lines; mediumNativeAd must inflate to a
            // LinearLayout root.
            val adView = LayoutInflater.from(context!!).inflate(mediumNativeAd, destinationViewGroup!!, false) as LinearLayout
            destinationViewGroup.removeAllViews()
            destinationViewGroup.addView(adView)
            val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)!!
            adChoicesContainer.removeAllViews()
            // The icon and media views may be absent, because they are not asserted with !!; body
            // and social context are also optional and are set through ?.
            val nativeAdIcon =
                adView.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
            val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)!!
            val nativeAdMedia =
                adView.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
            val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
            val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
            val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)!!
            val nativeAdCallToAction = adView.findViewById<TextView>(R.id.native_ad_call_to_action)!!
            nativeAdTitle.text = fbNativeAd.advertiserName
            nativeAdBody?.text = fbNativeAd.adBodyText
            nativeAdSocialContext?.text = fbNativeAd.adSocialContext
            nativeAdCallToAction.visibility =
                if (fbNativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            // Uses the same capitalisation as the Google path and runs even when hasCallToAction
            // is false.
            nativeAdCallToAction.text =
                fbNativeAd.adCallToAction!!.substring(0, 1).uppercase(Locale.getDefault()) +
                        fbNativeAd.adCallToAction!!.substring(1).lowercase(Locale.getDefault())
            sponsoredLabel.text = fbNativeAd.sponsoredTranslation
            // Only the title and the call-to-action button take clicks; the media and icon views
            // are passed separately to registerViewForInteraction.
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(nativeAdTitle)
            clickableViews.add(nativeAdCallToAction)
            fbNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
            // Only facebookAd is cleared, so facebookNativeAd still holds the rendered ad until
            // the next Facebook load replaces it.
            facebookAd = null
            if (isPrimary!!) {
                Log.e("AdsTAG-Native-Facebook", "Primary native ad was shown.")
                listener.shown("Primary native ad was shown.")
            } else {
                Log.e("AdsTAG-Native-Facebook", "Secondary native ad was shown.")
                listener.shown("Secondary native ad was shown.")
            }
        } else {
            googleNativeAd = null
            facebookAd = null
            Log.e("AdsTAG-Native-Both", "The native ad failed to show because of a null object.")
            // Reached when neither ad field is set, for example on a second call after an ad was
            // already shown, since each successful show clears its field.
            listener.showFailed()
        }
    }
}
