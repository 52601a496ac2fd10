/*
 * Builds a fresh AdLoader with argument 0 on every call and hands it the activity, unit id and
 * listener unchanged.
 */
package unnamed;

import android.app.Activity;

/**
 * The emotion screen's native-ad load: one Google native ad for the screen's listener (DispatchHolder
 * kind 4), loaded as the other lists' AdLoader loads it.
 */
public class NativeAdLoader {
    public void load(Activity activity, String adId, NativeAdListener listener) {
        new AdLoader(0).load(activity, adId, listener);
    }
}
