package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass
import java.util.Date

/**
 * The app-open ad manager (OpenAdManager's role): AGMG_MasterClass registers it for activity and
 * process lifecycle callbacks, so it knows the current activity and shows a loaded ad when the
 * app comes to the foreground.
 */
class AdState : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var isLoading = false
    @JvmField var isShowing = false
    @JvmField var loadTime: Long = 0
    @JvmField var currentActivity: Activity? = null
    @JvmField var context: AGMG_MasterClass? = null

    var isShowingAd: Boolean
        get() = isShowing
        set(value) { isShowing = value }

    // A loaded ad stays usable for four hours.
    fun isAdAvailable(): Boolean = appOpenAd != null && Date().time - loadTime < 4 * 3600000

    fun loadAd(adId: String?) {
        if (isLoading || isAdAvailable() || adId == null) return
        isLoading = true
        AppOpenAd.load(context!!, adId, AdRequest.Builder().build(), AppOpenLoadCallback(this))
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        if (adsEnabled && appOpenEnabled && !isShowing && isAdAvailable()) {
            appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowing = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isShowing = false
                }
            }
            isShowing = true
            appOpenAd!!.show(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        @JvmField var appOpenEnabled = true

        /** The app's own switch for the open ad (AGMG_MasterClass.defaultFlag). */
        var adsEnabled: Boolean
            get() = AGMG_MasterClass.defaultFlag
            set(value) { AGMG_MasterClass.defaultFlag = value }
    }
}
