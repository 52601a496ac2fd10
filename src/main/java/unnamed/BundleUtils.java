package unnamed;

import android.os.Bundle;

import java.io.File;

public final class BundleUtils {
    /** A folder path the app can write into. */
    public static boolean isUsable(String path) {
        return path != null && new File(path).canWrite();
    }

    // --- ads ---
    /** A Bundle of two string pairs (the ad analytics events add "ad_unit" after). */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    // conversation screen (LoadConversationTask)
    /** The prefix followed by the number, e.g. prefixed(7, "_id=") gives "_id=7". */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    /** The item n places from the end of the list (1 is the last one). */
    public static Object getFromEnd(java.util.List list, int n) {
        return list.get(list.size() - n);
    }

    // Switchboards (MultiTypeAdapter kind 0): a cached copy that already holds data.
    public static boolean isValidFile(String path) {
        return new File(path).length() > 0;
    }

    // --- native ads / splash ad: the ad analytics helpers under the names the ad listeners use ---
    public static com.google.firebase.analytics.FirebaseAnalytics getAnalytics(android.content.Context context, Object value, String message) {
        return com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
    }

    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle stringBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
