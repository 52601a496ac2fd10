package unnamed

import android.util.Log

/**
 * Placeholder (ads) for the first-commit switchboard AdStatusReporter.kt, which waits in
 * src/pending: only its ad-result logging (AdLoadCallback) and the splash failure log. The full class replaces it.
 */
class AdStatusReporter(@JvmField val kind: Int) : AdLoadCallback, CandidateFilter {
    companion object {
        @JvmStatic
        fun logSplashFailure(errorCode: String) {
            AdLogHelper.logWithTag("onAdFailed: ", errorCode, "AGAL_SplashActivity")
        }
    }

    override fun onAdError(error: String) {
        AdLogHelper.logWithTag("onAdFailed: ", error, "ContentValues")
    }

    override fun onAdLoaded() {
        Log.e("ContentValues", "onAdLoaded: ")
    }

    // Recipient chips: the upward finishing criterion (FilterChainFactory's primary), from the first-commit file.
    override fun accept(layouter: FlowRowLayouter): Boolean {
        return layouter.bottomBound <= layouter.childCounter.getStart()
    }
}
