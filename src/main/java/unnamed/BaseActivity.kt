/*
 * Base activity that applies the saved app language before any resources load, preloads an app
 * open ad whenever a screen pauses, and styles the system bars by theme on every resume. The
 * language is read from shared preferences in attachBaseContext. onPause parses the ad code that
 * the splash step stored in AdCodeHolder. onResume picks bar colours and icon flags from the
 * AGMG_MasterClass theme checks.
 */
package unnamed

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass

abstract class BaseActivity : AppCompatActivity() {
    var code: String? = null

    /**
     * Stays empty unless the AppLanguageCode preference exists. It can also be null if that
     * preference holds a null string.
     */
    var currentAppLocale: String? = ""

    /**
     * Runs before onCreate and before the activity's resources are resolved, which is why the
     * locale is applied here. super must come last so that it receives the context after the
     * locale has been set.
     */
    final override fun attachBaseContext(context: Context) {
        val prefs = context.getSharedPreferences("textMessaging", 0)
        prefs.edit()
        if (prefs.contains("AppLanguageCode")) {
            this.currentAppLocale = prefs.getString("AppLanguageCode", null)
        } else {
            this.currentAppLocale = ""
        }

        PreferenceKeys.applyLocale(context, currentAppLocale)

        // API 33 and later also register the language as the per-app locale with the system
        // LocaleManager.
        if (Build.VERSION.SDK_INT >= 33) {
            context.getSystemService(LocaleManager::class.java)!!.setApplicationLocales(
                LocaleList.forLanguageTags(currentAppLocale)
            )
        }

        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    override fun onPause() {
        super.onPause()
        // For Preload App Open Ad
        code = AdCodeHolder.openAdsCode

        // A null code means the splash step has not stored an ad code yet, so nothing is
        // preloaded.
        if (code != null) {
            // The code is rejected only when it holds neither separator. A code that has just one
            // of them still goes to parsing, and any missing piece throws inside the try below.
            if (!code!!.contains("#") && !code!!.contains("@")) {
                Log.e("AdsTAG-Open", "The open ad code is invalid.")
                return
            }
            try {
                // With a code like "x#unit#true@more", parts[0] is "x#unit#true". Splitting it on
                // "#" gives [x, unit, true], so adId is "unit" and adStatus is true.
                val parts = code!!.split("@").dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val partsPriority = parts[0].split("#").dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val adId = partsPriority[1]
                // toBoolean is true only for "true", ignoring case. Any other text, such as "1" or
                // "yes", counts as a disabled ad.
                val adStatus = partsPriority[2].toBoolean()
                if (adStatus) {
                    val masterClass = application as AGMG_MasterClass
                    if (AGMG_MasterClass.defaultFlag) {
                        val adManager = AGMG_MasterClass.appOpenAdManager
                        // A new load starts when the current ad is on screen or when no usable ad
                        // is held, so that the next resume has one ready.
                        if (adManager.isShowing || !adManager.isAdAvailable()) {
                            adManager.loadAd(adId)
                        }
                    }
                } else {
                    Log.e("AdsTAG-Open", "The open ad status is false.")
                }
            } catch (e: Exception) {
                // This also catches index errors from codes that have fewer than three "#" parts.
                AdLogHelper.log("The open ad code is invalid. ", e.message, "AdsTAG-Open")
            }
        } else {
            Log.e("AdsTAG-Open", "The open ad code is null.")
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            // The theme checks run in order and only the first match applies: system theme, then
            // dark, then the default light styling.
            if (AGMG_MasterClass.isSystemTheme()) {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )

                val sdk: Int = Build.VERSION.SDK_INT
                // On Android O and later this value is replaced by one that also sets the light
                // navigation bar flag, which needs that API level.
                // A night system theme keeps light bar icons on the dark app_bg.
                val night = (resources.configuration.uiMode
                        and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                window.decorView.systemUiVisibility = if (night) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                if (sdk >= Build.VERSION_CODES.O) {
                    window.decorView.systemUiVisibility = if (night) 0 else
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }

                // Both bars take app_bg, so they blend with the app background in either night
                // mode.
                window.statusBarColor = ContextCompat.getColor(this, R.color.app_bg)
                window.navigationBarColor = ContextCompat.getColor(this, R.color.app_bg)
            } else if (AGMG_MasterClass.isDarkTheme()) {
                // Set the bottom navigation bar background color
                window.navigationBarColor = ContextCompat.getColor(this, R.color.app_bg)
            } else {
                // The light theme uses dark status bar icons, so they stay readable on a light
                // bar.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (exception: Exception) {
            // Any failure while styling the window is printed and swallowed, so a resume never
            // crashes here.
            exception.printStackTrace()
        }
    }
}
