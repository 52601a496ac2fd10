/*
 * Shows a loaded native ad in the home activity's ad frame and hides an ad container when loading
 * or showing fails. The `target` object is cast to a screen type: load callbacks always expect
 * `AGMG_HomeActivity`, while `onAdError` picks `AGMG_HomeActivity` or
 * `AGMG_LanguageSelectActivity` by `kind`. Google ads are inflated and bound here, and Facebook
 * ads go through `NativeAdManager`, whose show failure comes back into `onAdError`. The companion
 * opens a bottom sheet of symbols that edit an `EditText`, filling its grid with tokens from
 * `splitWords`.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.config.view.LibFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageSelectActivity

/**
 * Placeholder for the first-commit switchboard MultiCallbackHandler.kt, which waits in src/pending:
 * only the home hub's native-ad listener (kind 4) and its companion's symbol sheet and symbol splitter.
 */
class MultiCallbackHandler : NativeAdListener {
    // --- the home hub's native-ad listener (kind 4), from the first-commit file; AdLoader
    // delivers through NativeAdListener, so onNativeAdLoaded/onAdFailed answer as onAdLoaded/onAdError,
    // and a Facebook ad comes as onFacebookAdLoaded ---
    @JvmField
    val kind: Int

    /**
     * Cast to a concrete activity in every callback, so a `target` of another type throws
     * `ClassCastException` there.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onAdLoaded(ad: NativeAd?, s: String) {
        Log.e(/* tag = */ ContentValues.TAG, /* msg = */ "onAdLoaded: " + s)
        if (ad != null) {
            // A null ad skips everything, leaving whatever the frame already shows.
            val activity = target as AGMG_HomeActivity
            // The frame is passed only for layout parameters; with attachToRoot false the view is
            // added explicitly below.
            val nativeAdView =
                activity.layoutInflater.inflate(
                    R.layout.ad_native_banner_layout,
                    activity.binding.adFrame,
                    false
                ) as NativeAdView

            // The asset views are registered on the `NativeAdView` before the ad is bound to it
            // below.
            nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
            nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
            nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
            nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)


            LibFrameLayout.bindNativeAd(ad, nativeAdView)

            // Clearing first makes a repeated load replace the previous ad instead of stacking a
            // second one.
            activity.binding.adFrame.removeAllViews()
            activity.binding.adFrame.addView(nativeAdView)
        }
    }

    /**
     * A Facebook ad (a code naming facebook) is drawn in the frame by NativeAdManager's Facebook
     * layout, as the language screens draw theirs.
     */
    override fun onFacebookAdLoaded(ad: com.facebook.ads.NativeAd, s: String) {
        Log.e(ContentValues.TAG, "onAdLoaded: " + s)
        val activity = target as AGMG_HomeActivity
        val manager = NativeAdManager()
        // Both manager fields are given the same ad object before showing.
        manager.facebookAd = ad
        manager.facebookNativeAd = ad
        manager.showNativeAd(activity, activity.binding.adFrame, R.layout.ad_native_banner_layout, R.layout.ad_native_facebook_small,
            object : AdShowCallback {
                override fun shown(message: String) {
                    Log.e(ContentValues.TAG, "onAdShowed: " + message)
                }

                override fun showFailed() {
                    // A show failure goes through `onAdError`, so it hides the container like a
                    // load failure; kind 4 hides the home `adFrame`.
                    onAdError("The native ad failed to show because of a null object.")
                }
            })
    }

    override fun onAdError(s: String) {

        // Kind 4 means the home screen; any other value casts `target` to
        // `AGMG_LanguageSelectActivity` and hides its `adContainer`.
        when (kind) {
            4        -> {
                AdLogHelper.logWithTag("onAdFailed: ", s, "ContentValues")
                (target as AGMG_HomeActivity).binding.adFrame.visibility = View.GONE
            }

            else     -> {
                AdLogHelper.logWithTag("onAdFailed: ", s, "AGMG_LanguageActivity")
                ((target as AGMG_LanguageSelectActivity).binding.adContainer as CircularRevealLinearLayout).visibility = View.GONE
            }
        }
    }
    // --- end native-ad listener ---

    companion object {
        // --- fun tools: the symbol sheet, copied from the first-commit companion ---
        @JvmStatic
        fun showSymbolSheet(context: Context, text: EditText) {
            // Inflated without a parent because the dialog becomes its container through
            // `setContentView`.
            val view = LayoutInflater.from(context).inflate(R.layout.chat_symbol, null)
            val sheet = AppDialog(context, R.style.BottomSheetDialog)
            sheet.setContentView(view)
            // Both delete buttons use `SymbolDeleteListener` on the same `EditText`, told apart
            // only by the second argument, 0 or 1.
            view.findViewById<View>(R.id.back_delete)!!
                .setOnClickListener(SymbolDeleteListener(text, 0))
            view.findViewById<View>(R.id.delete)!!.setOnClickListener(SymbolDeleteListener(text, 1))
            val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group_sym)!!
            // `rd1` starts checked while the grid is first filled from `SYM1` below; later tab
            // changes are handled by `SymbolTabListener`.
            radioGroup.check(R.id.rd1)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerviewSheet)!!
            recyclerView.layoutManager = GridLayoutManager(context, 5)
            radioGroup.setOnCheckedChangeListener(SymbolTabListener(context, recyclerView, text))
            val symbol = context.getString(R.string.SYM1)
            recyclerView.adapter =
                MediaListAdapter(splitWords(symbol), TextAppender2(text, 10), 1)
            val window = sheet.window
            // A dim amount of 0 leaves the screen behind the sheet undimmed; `window!!` throws if
            // the dialog has no window.
            window!!.setDimAmount(0.0f)
            sheet.show()
        }
        // --- fun tools: the symbol table's splitter, copied from the first-commit companion ---
        @JvmStatic
        fun splitWords(s: String): ArrayList<String> {
            val list = ArrayList<String>()
            // Splitting on single spaces keeps inner empties, and `dropLastWhile` removes only
            // trailing ones, e.g. "a  b " gives ["a","","b"]; the loop then drops the inner "" to
            // return ["a","b"].
            val split = s.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val array = split
            val len = array.size
            var i = 0
            while (i < len) {
                val item = array[i]
                // Trimming strips every char at or below ' ', so a token made only of tabs or
                // control characters is dropped too.
                if (item != null && item.trim { it <= ' ' } != "") {
                    list.add(item)
                }
                i++
            }
            return list
        }
    }
}
