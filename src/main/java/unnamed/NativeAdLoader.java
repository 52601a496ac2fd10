package unnamed;

import android.app.Activity;

/**
 * Placeholder for the missing native-ad loader of the emotion screen: its listener (the
 * switchboard, kind 4) is not in the build yet, so nothing is delivered.
 */
public class NativeAdLoader {
    public void load(Activity activity, String adId, Object listener) {
    }
}
