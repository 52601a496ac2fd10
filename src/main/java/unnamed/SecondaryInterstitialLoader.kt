/*
 * Shared state that the load callback writes and the splash screen reads.
 */
package unnamed

import android.app.Dialog
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The splash screen's interstitial slot (AGMG_SplashActivity.secondaryInterstitialLoader): the loaded
 * ad, its failure count (loads stop at 6), the loading flag and the loading dialog.
 */
class SecondaryInterstitialLoader {
    var interstitialAd: InterstitialAd? = null
    var isAdLoaded = false
    var isRequest = false
    var secondaryRequestCount = 0
    var progressDialog: Dialog? = null

    fun dismissProgressDialog() {
        // Dismisses only a showing dialog and drops the reference either way, so a second call
        // does nothing.
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
    }
}
