package unnamed;

import java.io.File;

public final class BundleUtils {
    /** A folder path the app can write into. */
    public static boolean isUsable(String path) {
        return path != null && new File(path).canWrite();
    }
}
