package unnamed;

import android.os.Bundle;

import java.io.File;

public final class BundleUtils {
    /** A folder path the app can write into. */
    public static boolean isUsable(String path) {
        return path != null && new File(path).canWrite();
    }

    // --- ads (S4) ---
    /** A Bundle of two string pairs (the ad analytics events add "ad_unit" after). */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
