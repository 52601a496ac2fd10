/*
 * Static helpers that log prefix plus message under a tag at error level, and join strings with a
 * separator.
 */
package unnamed;

import android.util.Log;

/** Ad log lines: prefix and message joined under a tag. The four names are one log call. */
public final class AdLogHelper {
    public static void log(String prefix, String message, String tag) {
        // Every variant logs through Log.e, so even plain messages appear at error priority.
        Log.e(tag, prefix + message);
    }

    public static void logFailure(String prefix, String message, String tag) {
        log(prefix, message, tag);
    }

    public static void logMessage(String prefix, String message, String tag) {
        log(prefix, message, tag);
    }

    public static void logWithTag(String prefix, String message, String tag) {
        log(prefix, message, tag);
    }

    // --- string joins of the schedule receiver (AGMG_ScheduleMessageSend) ---
    public static StringBuilder buildAppended(String text, String separator) {
        // Returns the builder with the separator already appended, so the caller can keep
        // appending the next part.
        return new StringBuilder(text).append(separator);
    }

    public static String joinText(String text, String separator, String more) {
        return text + separator + more;
    }

    // --- ads ---
    /** The two ad platforms joined, e.g. join("google", "-", "facebook") gives "google-facebook". */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
