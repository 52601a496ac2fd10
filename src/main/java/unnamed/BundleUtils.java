package unnamed;

import java.io.File;

public final class BundleUtils {
    /** A folder path the app can write into. */
    public static boolean isUsable(String path) {
        return path != null && new File(path).canWrite();
    }

    // conversation (wave 2)
    /** The prefix followed by the number, e.g. prefixed(7, "_id=") gives "_id=7". */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    /** The item n places from the end of the list (1 is the last one). */
    public static Object getFromEnd(java.util.List list, int n) {
        return list.get(list.size() - n);
    }
}
