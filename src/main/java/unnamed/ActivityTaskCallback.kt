/*
 * Sends an ad's failure to show back to the splash screen, so that the splash continues without
 * the ad.
 */
package unnamed

import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity

/**
 * The splash ad step's handler (kind 9): the open ad's callbacks return to the splash screen in
 * target; an ad that fails to load or show lets the splash go on without it.
 */
class ActivityTaskCallback(@JvmField val target: Any, @JvmField val kind: Int) {
    /**
     * Logs first and then resumes the splash; target must be the splash activity or the cast
     * throws.
     */
    fun onAdFailedToShow(message: String) {
        AdLogHelper.log("onFailedToLoad: ", message, "AGAL_SplashActivity")
        (target as AGMG_SplashActivity).proceed()
    }
}
