package unnamed;

import java.io.File;

public final class BundleUtils {
    /** A folder path the app can write into. */
    public static boolean isUsable(String path) {
        return path != null && new File(path).canWrite();
    }

    // Switchboards (MultiTypeAdapter kind 0): a cached copy that already holds data.
    public static boolean isValidFile(String path) {
        return new File(path).length() > 0;
    }
}
