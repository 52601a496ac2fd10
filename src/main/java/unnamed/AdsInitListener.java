/*
 * Logs at info level under "AdsTAG" when Mobile Ads initialization completes; the status argument
 * is never read, so per-adapter results are ignored.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told by MobileAds.initialize when the ads SDK is ready. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.i("AdsTAG", "Mobile ads initialized.");
    }
}
