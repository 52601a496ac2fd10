/*
 * Keeps one app-open ad and shows it on the process lifecycle's onStart, over the activity that
 * last started or resumed. Activity callbacks keep currentActivity current, and onStart reads it.
 * loadAd needs context set first. It logs an analytics event and then requests an ad, but only
 * when no fresh ad exists and no load is flagged. appOpenAd and loadTime are not assigned in this
 * class; isAdAvailable joins them through an age check.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver as AppLifecycleObserver
import androidx.lifecycle.LifecycleOwner as AppLifecycleOwner
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date

class OpenAdManager : AppLifecycleObserver, Application.ActivityLifecycleCallbacks {
    companion object{
        /**
         * One flag shared by every instance; onStart shows nothing while it is false.
         */
        @JvmField
        var appOpenEnabled: Boolean = true
    }

    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var isLoading = false
    @JvmField
    var isShowing = false

    @JvmField
    var loadTime: Long = 0

    @JvmField
    var currentActivity: Activity? = null
    @JvmField
    var context: AGMG_MasterClass? = null

    // A loaded ad stays usable for four hours.
    fun isAdAvailable(): Boolean {
        // Ages are in milliseconds: 4 * 3600000 = 14,400,000, so an ad loaded 14,399,999 ms ago
        // counts and one loaded exactly 14,400,000 ms ago does not; with loadTime still 0 any ad
        // counts as stale.
        return appOpenAd != null && Date().time - loadTime < 4 * 3600000
    }

    fun loadAd(adId: String?) {
        if (isAdAvailable()) {
            return
        }
        AppOpenAdLoader(this@OpenAdManager, adId)
        // isLoading is set here and not cleared anywhere in this class.
        if (!isLoading) {
            isLoading = true
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!.applicationContext)
            val bundleEvent = BundleUtils.createBundle(
                "ad_platform",
                "Google",
                "ad_format",
                "Open"
            )
            // A null adId becomes the text "null" in the event, yet the load below is skipped.
            bundleEvent.putString(
                "ad_unit",
                adId.toString()
            )
            mFirebaseAnalytics.logEvent("app_ad_track_request", bundleEvent)
            val request: AdRequest = AdRequest.Builder().build()
            adId?.let {
                AppOpenAd.load(
                    context!!,
                    it, request,
                    AppOpenAdLoader(this@OpenAdManager, adId)
                )
            }
        }
    }

    override fun onActivityCreated(activity: Activity, p1: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(p0: Activity) {

    }

    override fun onActivityPaused(p0: Activity) {

    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

    }

    override fun onActivityDestroyed(p0: Activity) {
        currentActivity = null
    }

    override fun onStart(owner: AppLifecycleOwner) {
        if (AGMG_MasterClass.defaultFlag && appOpenEnabled && !isShowing && isAdAvailable()) {
            val fullScreenContentCallback =
                OpenAdFullScreenCallback(this@OpenAdManager)
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            // Set before show so a second onStart cannot show the same ad again.
            isShowing = true
            appOpenAd!!.show(currentActivity!!)
        }
    }
}
