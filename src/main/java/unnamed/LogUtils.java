/*
 * Sends every log call to one of three android.util.Log levels: error, warning or verbose. Several
 * aliases lead to the same method, so callers differ only in the name they use.
 */
package unnamed;

import android.util.Log;

/**
 * Log lines of the form "method: message". The StringBuilder holds the "method: " prefix and the
 * throwable's message is appended to it.
 */
public class LogUtils {

    public static void logError(Throwable e, StringBuilder message, String tag) {
        // The caller's StringBuilder is changed in place: the exception message is appended, so
        // logging twice with one builder repeats the text. A null message appends "null".
        Log.e(tag, message.append(e.getMessage()).toString());
    }

    public static void logException(Throwable e, StringBuilder message, String tag) {
        logError(e, message, tag);
    }

    public static void logIoException(Throwable e, StringBuilder message, String tag) {
        logError(e, message, tag);
    }

    public static void report(Throwable e, StringBuilder message, String tag) {
        logError(e, message, tag);
    }

    public static void logWarning(Throwable e, StringBuilder message, String tag) {
        Log.w(tag, message.append(e.getMessage()).toString());
    }

    public static void warn(Throwable e, StringBuilder message, String tag) {
        logWarning(e, message, tag);
    }

    public static void w(Throwable e, StringBuilder message, String tag) {
        logWarning(e, message, tag);
    }

    public static void verbose(Throwable e, StringBuilder message, String tag) {
        Log.v(tag, message.append(e.getMessage()).toString());
    }

    /**
     * Unlike the other methods, the tag comes first here and the message is logged as given.
     */
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs prefix followed by value, e.g. "onAdFailed: " and an error code. */
    public static void logWithPrefix(String prefix, Object value, String tag) {
        // Always at error level; the concatenation turns a null value into "null".
        Log.e(tag, prefix + value);
    }

    public static void logConcat(String prefix, Object value, String tag) {
        logWithPrefix(prefix, value, tag);
    }

    public static void log(String prefix, Object value, String tag) {
        logWithPrefix(prefix, value, tag);
    }

    public static void logError(String prefix, Object value, String tag) {
        logWithPrefix(prefix, value, tag);
    }
}
