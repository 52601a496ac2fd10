package unnamed

import android.app.Activity
import android.widget.FrameLayout

/**
 * Placeholder (helper A, onboarding) for the first-commit NativeAdManager.kt, which waits in src/pending
 * (it runs through the AdCallbackWrapper switchboard): only the load call the language screens make. It loads nothing.
 */
class NativeAdManager {
    fun loadAd(activity: Activity, id: String?, container: FrameLayout, shimmerLayout: Int, listener: Any?) {
    }
}
