/*
 * Handles the full-screen events of an app-open ad, with mode selecting which show the events
 * belong to. On dismissal or failure every mode clears OpenAdManager's appOpenAd and isShowing.
 * Mode 0 reloads the same unit and then returns control to the splash activity. Other modes apart
 * from 2 first parse a coded string to decide whether to load a new unit, then return to the
 * splash. Each show logs an analytics impression event carrying the ad unit.
 */
package unnamed

import android.app.Activity
import android.util.Log

import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * adUnit is a plain unit id in mode 0 and a coded string in other modes apart from 2. In every
 * mode except 2, handler.target must be an AGMG_SplashActivity, or the cast on dismissal throws
 * ClassCastException.
 */
class OpenAdFullScreenCallback(
    val adState: OpenAdManager,
    val adUnit: String,
    val handler: ActivityTaskCallback,
    val activity: Activity,
    val mode: Int
) : FullScreenContentCallback() {
    /** OpenAdManager's show over the current activity when the app comes to the foreground (mode 2). */
    constructor(adState: OpenAdManager) :
        this(adState, "", ActivityTaskCallback(adState.currentActivity!!, 2), adState.currentActivity!!, 2)

    override fun onAdDismissedFullScreenContent() {
        val handler = this.handler
        val adUnit = this.adUnit
        val adState = this.adState
        when (mode) {
            2 -> {
                // The foreground show only frees the slot; the next pause loads another ad.
                adState.appOpenAd = null
                adState.isShowing = false
                Log.e("AdsTAG-Open-Google", "The open ad was dismissed.")
            }
            // Mode 0 loads the same unit again right after clearing the slot, so a fresh ad is
            // requested before the splash continues.
            0 -> {
                adState.appOpenAd = null
                adState.isShowing = false
                adState.loadAd(adUnit)
                Log.e("AdsTAG-Open-Google", "The open ad was dismissed.")
                Log.e("AGAL_SplashActivity", "onShowAdComplete: ")
                val splashFlag = AGMG_SplashActivity.splashFlag
                (handler.target as AGMG_SplashActivity).onShowAdComplete()
            }
            else -> {
                adState.appOpenAd = null
                adState.isShowing = false
                // Example: "x#unit#true@y" splits on "@" to "x#unit#true", then on "#" to [x,
                // unit, true], so unit is loaded. Any third part other than "true" (case ignored)
                // only logs.
                val status = adUnit
                if (status.contains("#") || status.contains("@")) {
                    try {
                        // The code has the form "...#adUnit#enabled@...", trailing empty parts dropped.
                        val parts = Regex("@").split(status)
                        // Walks back from the end to the last non-empty piece and keeps everything
                        // up to it. If every piece is empty the list stays empty, and [0] below
                        // throws into the catch.
                        val lastParts = if (parts.isNotEmpty()) {
                            val iterator = parts.listIterator(parts.size)
                            var result: List<String> = emptyList()
                            while (iterator.hasPrevious()) {
                                val found = iterator.previous()
                                if (found.length != 0) {
                                    result = parts.take(iterator.nextIndex() + 1)
                                    break
                                }
                            }
                            result
                        } else emptyList()
                        val firstPart = lastParts.toTypedArray()[0]

                        val parts2 = Regex("#").split(firstPart)
                        val lastParts2 = if (parts2.isNotEmpty()) {
                            val iterator = parts2.listIterator(parts2.size)
                            var result: List<String> = emptyList()
                            while (iterator.hasPrevious()) {
                                val found = iterator.previous()
                                if (found.length != 0) {
                                    result = parts2.take(iterator.nextIndex() + 1)
                                    break
                                }
                            }
                            result
                        } else emptyList()
                        val array = lastParts2.toTypedArray()
                        // A code with fewer than three "#" pieces makes these indexes throw, and
                        // the catch logs it as an invalid code.
                        val newAdUnit = array[1]
                        val newStatus = array[2].toBoolean()
                        if (newStatus) {
                            adState.loadAd(newAdUnit)
                        } else {
                            Log.e("AdsTAG-Open", "The open ad status is false.")
                        }
                    } catch (e: Exception) {
                        AdLogHelper.logMessage(
                            "The open ad code is invalid. ",
                            e.message,
                            "AdsTAG-Open"
                        )
                    }
                } else {
                    // Without "#" or "@" no unit can be taken from the code, so nothing is loaded,
                    // but the splash is still resumed below.
                    Log.e("AdsTAG-Open", "The open ad code is invalid.")
                }
                // Valid, invalid and failing codes all reach this point, so the splash continues
                // however the parse went.
                Log.e("AdsTAG-Open-Google", "The open ad was dismissed.")
                Log.e("AGAL_SplashActivity", "onShowAdComplete: ")
                val splashFlag = AGMG_SplashActivity.splashFlag
                (handler.target as AGMG_SplashActivity).onShowAdComplete()
            }
        }
    }

    /**
     * Modes 0 and 1 behave alike: clear the ad, log, and pass the message to the handler; the
     * foreground show (mode 2) has no splash to hand back to.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (mode) {
            2 -> {
                adState.appOpenAd = null
                adState.isShowing = false
                AdLogHelper.logMessage("The open ad failed to show: ", adError.message, "AdsTAG-Open-Google")
            }
            0 -> {
                adState.appOpenAd = null
                adState.isShowing = false
                AdLogHelper.logMessage(
                    "The open ad failed to show: ",
                    adError.message,
                    "AdsTAG-Open-Google"
                )
                handler.onAdFailedToShow(adError.message)
            }
            else -> {
                adState.appOpenAd = null
                adState.isShowing = false
                AdLogHelper.logMessage(
                    "The open ad failed to show: ",
                    adError.message,
                    "AdsTAG-Open-Google"
                )
                handler.onAdFailedToShow(adError.message)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                Log.e("AdsTAG-Open-Google", "The open ad was shown.")
                val activity = activity
                // Platform and format are fixed and the unit is added. In mode 2 adUnit is empty,
                // from the secondary constructor; in modes other than 0 and 2 it is the whole
                // coded string.
                BundleUtils.getAnalytics(activity, activity, "getInstance(...)").logEvent(
                    "app_ad_track_impression",
                    BundleUtils.bundleOf("ad_platform", "Google", "ad_format", "Open").apply {
                        putString("ad_unit", adUnit)
                    }
                )
            }
            else -> {
                Log.e("AdsTAG-Open-Google", "The open ad was shown.")
                val adUnit = adUnit
                val activity = activity

                BundleUtils.getAnalytics(activity, activity, "getInstance(...)").logEvent(
                    "app_ad_track_impression",
                    BundleUtils.bundleOf("ad_platform", "Google", "ad_format", "Open").apply {
                        putString("ad_unit", adUnit)
                    }
                )
            }
        }
    }
}
