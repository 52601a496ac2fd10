/*
 * Loads one interstitial ad from Google or Facebook as directed by a two-part ad code naming a
 * primary and a fallback network, and shows a short blocking progress dialog before handing
 * control back. loadInterstitialAd validates the code and refuses to start when an ad is already
 * held or a load is in flight. Otherwise it logs a Firebase request event and passes the load to a
 * network-specific callback object. Those callbacks receive this loader and write its shared state
 * back: the held ads, the per-network attempt counters, isPrimaryLoading and isPrimaryAdStatus.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.core.os.bundleOf

import com.lanmetor.messages.smstexting.R
import com.airbnb.lottie.LottieAnimationView
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics

class PrimaryInterstitialLoader {
    /**
     * Holds the Google interstitial from either the primary or the secondary Google path.
     * SecondaryInterstitialLoadCallback fills it on success and nulls it on failure, and a
     * non-null value makes the Google-only pair report an error instead of loading.
     */
    var primaryGoogleAd: InterstitialAd? = null
    /**
     * Holds the latest Facebook interstitial. Every Facebook load replaces it with a fresh
     * instance, and readiness is judged by its isAdLoaded state, not by it being non-null.
     */
    var facebookAd: com.facebook.ads.InterstitialAd? = null

    /**
     * A load on a network starts only while that network's counter is below 6. This class only
     * reads both counters; SecondaryInterstitialLoadCallback adds one to googleAttempts for each
     * failed fallback Google load.
     */
    var googleAttempts = 0
    var facebookAttempts = 0
    /**
     * Dialog from the latest showProgressDialog call; set to null only after a successful dismiss.
     */
    var progressDialog: Dialog? = null

    /**
     * Single in-flight guard shared by every load path on both networks, primary and secondary. It
     * is set true just before a load starts, and this class never clears it;
     * SecondaryInterstitialLoadCallback clears it on both outcomes.
     */
    var isPrimaryLoading = false
    /**
     * Starts true, and SecondaryInterstitialLoadCallback sets it false when the fallback Google ad
     * loads. Here it is only read to pick whether an already-loaded error says Primary or
     * Secondary.
     */
    var isPrimaryAdStatus = true

    /**
     * Replaces any visible dialog with a full-screen, transparent, non-cancelable loading dialog.
     * After 1000 ms on the main thread it dismisses the dialog and calls
     * listener.startImageLoading().
     */
    fun showProgressDialog(context: Context, listener: ResponseHandler) {
        // Closes a still-visible earlier dialog, so progressDialog refers to only one dialog at a
        // time.
        dismissProgressDialog()
        progressDialog = Dialog(context).apply {
            setContentView(R.layout.ad_progress_dialog)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Each !! throws if R.layout.ad_progress_dialog lacks the looked-up view id.
            val jsonView = findViewById<LottieAnimationView>(R.id.jsonView)!!
            jsonView.setAnimation(R.raw.icon_ad_loader)

            val adDialogTitle = findViewById<MaterialTextView>(R.id.adDialogTitle)!!
            adDialogTitle.text = context.getString(R.string.ad_dialog_title)

            val adDialogDescription = findViewById<MaterialTextView>(R.id.adDialogDescription)!!
            adDialogDescription.text = context.getString(R.string.ad_dialog_description)

            // Back presses and outside taps cannot close it, so it stays up until the delayed
            // dismiss below.
            setCancelable(false)
            show()
        }
        // Posted unconditionally, so overlapping calls interleave. For a call at 0 ms and another
        // at 500 ms, the first runnable dismisses the second dialog at 1000 ms, and
        // startImageLoading runs twice, at 1000 and 1500 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissProgressDialog()
            listener.startImageLoading()
        }, 1000)
    }

    /**
     * Acts only on a dialog that is currently showing, so a dialog that is not showing stays
     * referenced. An exception from dismiss is printed and swallowed and leaves the field set.
     */
    fun dismissProgressDialog() {
        progressDialog?.apply {
            if (isShowing) {
                try {
                    dismiss()
                    progressDialog = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Ends in one of three ways: it starts at most one load, returns silently because a load is in
     * flight, or reports exactly one error through listener.onError. The outcome of a started load
     * arrives later through the callback objects, not from this method.
     */
    fun loadInterstitialAd(context: Context, adCode: String?, listener: AdLoadCallback) {
        if (adCode == null) {
            Log.e("AdsTAG-Interstitial-Both", "The interstitial ad code is null.")
            listener.onError("The interstitial ad code is null.")
            return
        }
        // Both separators must be present, and each side of '@' needs three '#' fields.
        val adCodeParts = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }
        // dropLastWhile drops trailing empty pieces, so "g#u#true@" yields one part and is
        // rejected. "g#u#@f#v#true" has only two fields on its first side and is rejected too.
        // Parts after the second '@' are neither checked nor used.
        if (!adCode.contains("#") || !adCode.contains("@") || adCodeParts.size < 2 ||
            adCodeParts.take(2).any { part -> part.split("#".toRegex()).dropLastWhile { it.isEmpty() }.size < 3 }
        ) {
            Log.e("AdsTAG-Interstitial-Both", "The interstitial ad code is invalid.")
            listener.onError("The interstitial ad code is invalid.")
            return
        }
        // Ad code format: placement#adUnit#status@placement#adUnit#status
        val partsByDollar = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val adCodeString1 = partsByDollar[0]
        val adCodeString2 = partsByDollar[1]

        val partsByAt1 = adCodeString1.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val primaryPlacement = partsByAt1[0]
        val primaryAdMediation = partsByAt1[1]
        // toBoolean is true only for "true" in any letter case, so text such as "yes" or "1" reads
        // as false.
        val primaryAdStatus = partsByAt1[2].toBoolean()

        val partsByAt2 = adCodeString2.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val secondaryPlacement = partsByAt2[0]
        val secondaryAdMediation = partsByAt2[1]
        val secondaryAdStatus = partsByAt2[2].toBoolean()

        // Only the two placements choose the branch. trim strips spaces and control characters
        // from the two ends only, so a placement of "google " gives "google -facebook", which
        // falls into the else branch.
        val mediationGroup = "$primaryPlacement-$secondaryPlacement"

        // Only the primary status gates loading; when it is false nothing is loaded, whatever the
        // secondary status is.
        if (primaryAdStatus) {
            when (mediationGroup.trim { it <= ' ' }) {
                "google-google" -> {
                    // This pair has no direct fallback call. With googleAttempts at 6 or more it
                    // reports an error, and the secondary unit and status are only handed to
                    // InterstitialLoadCallback.
                    if (primaryGoogleAd == null) {
                        if (googleAttempts < 6) {
                            // A load already in flight makes this return without calling the
                            // listener, as in each such check below.
                            if (isPrimaryLoading) {
                                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad is already loading.")
                                return
                            }
                            isPrimaryLoading = true
                            // Each load start logs app_ad_track_request with the platform, format
                            // and requested unit. SecondaryInterstitialLoadCallback logs
                            // app_ad_track_matched when its ad arrives.
                            FirebaseAnalytics.getInstance(context).logEvent("app_ad_track_request", bundleOf("ad_platform" to "Google", "ad_format" to "Interstitial", "ad_unit" to primaryAdMediation))
                            AdRequest.Builder().build().let { adRequest ->
                                InterstitialAd.load(
                                    context,
                                    primaryAdMediation,
                                    adRequest,
                                    InterstitialLoadCallback(
                                        context,
                                        primaryAdMediation,
                                        this@PrimaryInterstitialLoader,
                                        listener,
                                        secondaryAdStatus,
                                        secondaryAdMediation,
                                        1
                                    )
                                )
                            }
                        } else {
                            Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad is loading frequently.")
                            listener.onError("Primary interstitial ad is loading frequently.")
                            return
                        }
                    } else {
                        // A held Google ad blocks a new load, and isPrimaryAdStatus only picks
                        // whether the error names the primary or the secondary slot.
                        if (isPrimaryAdStatus) {
                            Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad object is not null.")
                            listener.onError("Primary interstitial ad object is not null.")
                            return
                        } else {
                            Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad object is not null.")
                            listener.onError("Secondary interstitial ad object is not null.")
                            return
                        }
                    }
                }
                "facebook-facebook" -> {
                    // let yields Unit on every path that does not return, so the run block below
                    // runs only when facebookAd is null. A non-null but unloaded instance takes
                    // the same reload path as a null one.
                    facebookAd?.let {
                        if (it.isAdLoaded) {
                            if (isPrimaryAdStatus) {
                                Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad object is not null.")
                                listener.onError("Primary interstitial ad object is not null.")
                                return
                            } else {
                                Log.e("AdsTAG-Interstitial-Facebook", "Secondary interstitial ad object is not null.")
                                listener.onError("Secondary interstitial ad object is not null.")
                                return
                            }
                        } else {
                            if (facebookAttempts < 6) {
                                if (isPrimaryLoading) {
                                    Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad is already loading.")
                                    return
                                }
                                isPrimaryLoading = true
                                FirebaseAnalytics.getInstance(context).logEvent("app_ad_track_request", bundleOf("ad_platform" to "Facebook", "ad_format" to "Interstitial", "ad_unit" to primaryAdMediation))
                                // The local val shadows the field, and the new instance replaces
                                // this.facebookAd before loading, so the loader stops holding the
                                // previous instance.
                                val facebookAd = com.facebook.ads.InterstitialAd(context, primaryAdMediation)
                                this.facebookAd = facebookAd
                                val facebookAdListener = FacebookInterstitialListener(
                                    this@PrimaryInterstitialLoader,
                                    secondaryAdStatus,
                                    context,
                                    secondaryAdMediation,
                                    listener,
                                    primaryAdMediation,
                                    1
                                )
                                facebookListener = facebookAdListener
                                val loadAdConfig = facebookAd.buildLoadAdConfig()
                                    .withAdListener(facebookAdListener)
                                    .build()
                                facebookAd.loadAd(loadAdConfig)
                            } else {
                                Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad is loading frequently.")
                                listener.onError("Primary interstitial ad is loading frequently.")
                                return
                            }
                        }
                    } ?: run {
                        if (facebookAttempts < 6) {
                            if (isPrimaryLoading) {
                                Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad is already loading.")
                                return
                            }
                            isPrimaryLoading = true
                            FirebaseAnalytics.getInstance(context).logEvent("app_ad_track_request", bundleOf("ad_platform" to "Facebook", "ad_format" to "Interstitial", "ad_unit" to primaryAdMediation))
                            val facebookAd = com.facebook.ads.InterstitialAd(context, primaryAdMediation)
                            this.facebookAd = facebookAd
                            val facebookAdListener = FacebookInterstitialListener(
                                this@PrimaryInterstitialLoader,
                                secondaryAdStatus,
                                context,
                                secondaryAdMediation,
                                listener,
                                primaryAdMediation,
                                1
                            )
                            facebookListener = facebookAdListener
                            val loadAdConfig = facebookAd.buildLoadAdConfig()
                                .withAdListener(facebookAdListener)
                                .build()
                            facebookAd.loadAd(loadAdConfig)
                        } else {
                            Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad is loading frequently.")
                            listener.onError("Primary interstitial ad is loading frequently.")
                            return
                        }
                    }
                }
                "google-facebook" -> {
                    // Counts as ready only when both a Google ad and a loaded Facebook ad exist.
                    // If just one of them is ready, the code goes on to start another Google load,
                    // even while primaryGoogleAd is set.
                    if (primaryGoogleAd != null &&
                        (facebookAd?.isAdLoaded == true)) {
                        if (isPrimaryAdStatus) {
                            Log.e("AdsTAG-Interstitial-Both", "Primary interstitial ad object is not null.")
                            listener.onError("Primary interstitial ad object is not null.")
                            return
                        } else {
                            Log.e("AdsTAG-Interstitial-Both", "Secondary interstitial ad object is not null.")
                            listener.onError("Secondary interstitial ad object is not null.")
                            return
                        }
                    } else {
                        if (googleAttempts < 6) {
                            if (isPrimaryLoading) {
                                Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad is already loading.")
                                return
                            }
                            isPrimaryLoading = true
                            FirebaseAnalytics.getInstance(context).logEvent("app_ad_track_request", bundleOf("ad_platform" to "Google", "ad_format" to "Interstitial", "ad_unit" to primaryAdMediation))
                            AdRequest.Builder().build().let { adRequest ->
                                InterstitialAd.load(
                                    context,
                                    primaryAdMediation,
                                    adRequest,
                                    InterstitialLoadCallback(
                                        context,
                                        primaryAdMediation,
                                        this@PrimaryInterstitialLoader,
                                        listener,
                                        secondaryAdStatus,
                                        secondaryAdMediation,
                                        0
                                    )
                                )
                            }
                        } else {
                            // Google counter exhausted: this goes straight to the fallback
                            // Facebook unit, which runs its own in-flight check. With both
                            // counters at 6 or more the pair reports an error.
                            if (facebookAttempts < 6) {
                                loadSecondaryFacebookAd(context, secondaryAdMediation, listener)
                            } else {
                                Log.e("AdsTAG-Interstitial-Both", "Primary interstitial ad is loading frequently.")
                                listener.onError("Primary interstitial ad is loading frequently.")
                                return
                            }
                        }
                    }
                }
                else -> {
                    // Any pair not matched above is treated as Facebook primary with a Google
                    // fallback, including "facebook-google" and an unknown pair such as "foo-bar".
                    if (primaryGoogleAd != null && (facebookAd?.isAdLoaded == true)) {
                        if (isPrimaryAdStatus) {
                            Log.e("AdsTAG-Interstitial-Both", "Primary interstitial ad object is not null.")
                            listener.onError("Primary interstitial ad object is not null.")
                            return
                        } else {
                            Log.e("AdsTAG-Interstitial-Both", "Secondary interstitial ad object is not null.")
                            listener.onError("Secondary interstitial ad object is not null.")
                            return
                        }
                    } else {
                        if (facebookAttempts < 6) {
                            if (isPrimaryLoading) {
                                Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad is already loading.")
                                return
                            }
                            isPrimaryLoading = true
                            FirebaseAnalytics.getInstance(context).logEvent("app_ad_track_request", bundleOf("ad_platform" to "Facebook", "ad_format" to "Interstitial", "ad_unit" to primaryAdMediation))
                            val facebookAd = com.facebook.ads.InterstitialAd(context, primaryAdMediation)
                            this.facebookAd = facebookAd
                            val facebookAdListener = FacebookInterstitialListener(
                                this@PrimaryInterstitialLoader,
                                secondaryAdStatus,
                                context,
                                secondaryAdMediation,
                                listener,
                                primaryAdMediation,
                                0
                            )
                            facebookListener = facebookAdListener
                            val loadAdConfig = facebookAd.buildLoadAdConfig()
                                .withAdListener(facebookAdListener)
                                .build()
                            facebookAd.loadAd(loadAdConfig)
                        } else {
                            // Facebook counter exhausted: this falls back to the Google unit,
                            // whose result arrives through SecondaryInterstitialLoadCallback.
                            if (googleAttempts < 6) {
                                loadSecondaryGoogleAd(context, secondaryAdMediation, listener)
                            } else {
                                Log.e("AdsTAG-Interstitial-Both", "Primary interstitial ad is loading frequently.")
                                listener.onError("Primary interstitial ad is loading frequently.")
                                return
                            }
                        }
                    }
                }
            }
        } else {
            Log.e("AdsTAG-Interstitial-Both", "Primary interstitial ad status is false.")
            listener.onError("Primary interstitial ad status is false.")
            return
        }
    }

    /**
     * Latest Facebook listener, overwritten by every Facebook load, primary or fallback. This
     * class only writes it.
     */
    var facebookListener: InterstitialAdListener? = null

    /**
     * Starts a Facebook load of the fallback unit through FacebookInterstitialListener2. It shares
     * isPrimaryLoading with the primary paths, so it won't start while any load on either network
     * is in flight. context!! throws when context is null.
     */
    fun loadSecondaryFacebookAd(context: Context?, adCode: String, listener: AdLoadCallback) {
        if (isPrimaryLoading) {
            Log.e("AdsTAG-Interstitial-Facebook", "Secondary interstitial ad is already loading.")
            return
        }
        isPrimaryLoading = true
        FirebaseAnalytics.getInstance(context!!).logEvent("app_ad_track_request", bundleOf("ad_platform" to "Facebook", "ad_format" to "Interstitial", "ad_unit" to adCode))
        val facebookAd = com.facebook.ads.InterstitialAd(context, adCode)
        this.facebookAd = facebookAd
        val facebookAdListener = FacebookInterstitialListener2(listener, this@PrimaryInterstitialLoader, context, adCode)
        facebookListener = facebookAdListener
        val loadAdConfig = facebookAd.buildLoadAdConfig()
            .withAdListener(facebookAdListener)
            .build()
        facebookAd.loadAd(loadAdConfig)
    }

    /**
     * Google counterpart of loadSecondaryFacebookAd, with the same in-flight guard and the same
     * null check on context. Its result goes to SecondaryInterstitialLoadCallback, which stores or
     * clears primaryGoogleAd.
     */
    fun loadSecondaryGoogleAd(context: Context?, adCode: String, listener: AdLoadCallback) {
        if (isPrimaryLoading) {
            Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad is already loading.")
            return
        }
        isPrimaryLoading = true
        FirebaseAnalytics.getInstance(context!!).logEvent("app_ad_track_request", bundleOf("ad_platform" to "Google", "ad_format" to "Interstitial", "ad_unit" to adCode))
        AdRequest.Builder().build().let { adRequest ->
            InterstitialAd.load(
                context,
                adCode,
                adRequest,
                SecondaryInterstitialLoadCallback(
                    listener,
                    this@PrimaryInterstitialLoader,
                    context,
                    adCode
                )
            )
        }
    }
}
