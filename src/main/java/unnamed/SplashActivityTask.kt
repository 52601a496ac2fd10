/*
 * Runnable posted by the splash screen, which runs one of three steps chosen by mode. Mode 0 asks
 * the activity whether it is ready. Mode 1 reads the stored open ad code and hands the whole code
 * to AdCodeHolder for later preloads. If isAppOpen is set it shows or loads an app open ad and
 * also loads an interstitial. Otherwise it shows a full-screen loading dialog and, one second
 * later, hands control to DelayedAction. Every other mode calls onDelayedStep.
 */
package unnamed

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.content.SharedPreferences
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics

class SplashActivityTask(activity: AGMG_SplashActivity, mode: Int) : Runnable {
    val activity: AGMG_SplashActivity = activity
    val mode = mode
    override fun run() {
        // Mode 0 sends readiness to onReady or onNotReady, and mode 1 runs the ad step. Any other
        // value falls through to onDelayedStep.
        when (mode) {
            0 -> {
                if (activity.isReady()) {
                    activity.onReady()
                } else {
                    activity.onNotReady()
                }
            }
            1 -> {
                // App Open Ad or Interstitial Ad Load
                val adsCode = (AGMG_SplashActivity.preferences.sharedPreferences as SharedPreferences).getString("openAdsOne", "openAdsOne")!!

                // With a stored code like "x#unit#true@next", openParts[0] is "x#unit#true" and
                // adCode becomes "unit".
                val openParts = adsCode.split("@").dropLastWhile { it.isEmpty() }.toTypedArray()

                val partsHash = openParts[0].split("#").dropLastWhile { it.isEmpty() }.toTypedArray()
                val adCode = partsHash[1]

                // Stored before any ad work, so BaseActivity.onPause can parse the same code and
                // preload later ads.
                AdCodeHolder.openAdsCode = adsCode

                // The config's "app_open" switch (SplashDataResponseHandler stores it as isAppOpen)
                // picks the open ad over the interstitial.
                if ((AGMG_SplashActivity.preferences.sharedPreferences as SharedPreferences).getBoolean("isAppOpen", false)) {
                    // Show the app open ad if one is ready, otherwise start loading one
                    val application = activity.application as AGMG_MasterClass
                    val adUnitId = adCode
                    // ActivityTaskCallback with step 9 is passed both to the show callback and to
                    // the load-and-show request, so either route ends in the same continuation.
                    val callback = ActivityTaskCallback(activity, 9)
                    val adManager = AGMG_MasterClass.appOpenAdManager
                    // When defaultFlag is false no open ad is shown or loaded here, but the
                    // interstitial load below still runs.
                    if (AGMG_MasterClass.defaultFlag) {
                        // An ad is shown right away only if one is loaded and none is already on
                        // screen. Otherwise the code falls through to loading one.
                        if (!adManager.isShowing && adManager.isAdAvailable()) {
                            // Mode 1 reads the next unit from the whole stored code.
                            val contentCallback = OpenAdFullScreenCallback(adManager, adsCode, callback, activity, 1)
                            adManager.appOpenAd!!.fullScreenContentCallback = contentCallback
                            // The flag is set before show() so other paths checking isShowing do
                            // not treat the ad as free while it opens.
                            adManager.isShowing = true
                            adManager.appOpenAd!!.show(activity)
                        } else {
                            val showRequest = OpenAdShowRequest(adManager, activity, adUnitId, callback)
                            // isLoading blocks a second concurrent load. The show request clears
                            // it on both success and failure, and shows the ad once it loads.
                            if (!adManager.isLoading) {
                                adManager.isLoading = true
                                // A null context or application context throws here, after
                                // isLoading has already been set to true.
                                val context = adManager.context!!
                                val applicationContext = context.applicationContext!!
                                val analytics = FirebaseAnalytics.getInstance(applicationContext)
                                // Logs a request event with platform Google, format Open and the
                                // unit id before the load starts.
                                val bundle = BundleUtils.createBundle("ad_platform", "Google", "ad_format", "Open")
                                bundle.putString("ad_unit", adUnitId)
                                analytics.logEvent("app_ad_track_request", bundle)
                                val request = AdRequest.Builder().build()
                                // showRequest receives the load result, so the ad is shown as soon
                                // as it arrives rather than being stored for later.
                                AppOpenAd.load(context, adUnitId, request, showRequest)
                            }
                        }
                    }

                    // Interstitial Ad Load
                    val interstitialAdUnitId = (AGMG_SplashActivity.preferences.sharedPreferences as SharedPreferences).getString("interstitialAdsOne", "interstitialAdsOne")!!
                    // This runs whether or not an open ad was shown, so an interstitial is
                    // prepared in either case.
                    AGMG_SplashActivity.interstitialAdManager.loadInterstitialAd(activity, interstitialAdUnitId, AdStatusReporter(29))
                } else {
                    // The loader is created once and then reused by later runs through the static
                    // field.
                    if (AGMG_SplashActivity.secondaryInterstitialLoader == null) {
                        AGMG_SplashActivity.secondaryInterstitialLoader = SecondaryInterstitialLoader()
                    }
                    val loader = AGMG_SplashActivity.secondaryInterstitialLoader!!
                    val callback = AdCallbackWrapper(activity, 8)
                    // Full-screen loading dialog shown before continuing
                    val dialog = Dialog(activity)
                    loader.progressDialog = dialog
                    dialog.setContentView(R.layout.ad_progress_dialog)
                    // ColorDrawable(0) is fully transparent, and -1 for both sizes is
                    // MATCH_PARENT, so the dialog covers the whole screen.
                    loader.progressDialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
                    loader.progressDialog!!.window?.setLayout(-1, -1)
                    loader.progressDialog!!.findViewById<LottieAnimationView>(R.id.jsonView)!!.setAnimation(R.raw.icon_ad_loader)
                    // The dialog cannot be dismissed by the user, so it stays until other code
                    // closes it.
                    loader.progressDialog!!.setCancelable(false)
                    loader.progressDialog!!.show()
                    // After 1000 ms on the main thread, DelayedAction runs with the loader, the
                    // activity, the step 8 callback and mode 14.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedAction(loader, activity, callback, 14), 1000L)
                }
            }

            else -> activity.onDelayedStep()
        }
    }

}
