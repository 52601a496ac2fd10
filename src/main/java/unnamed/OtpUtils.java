/*
 * Date formatting defers to the platform DateUtils, which is locale-aware. The two code helpers
 * share the same pair of regex rules.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Message text and time helpers. */
public final class OtpUtils {
    /** A scheduled time as the device shows date and time. */
    public static String formatDate(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    /** The same, under the name TimeSetListener calls. */
    public static String formatDateTime(Context context, long time) {
        return formatDate(context, time);
    }

    // --- inbox rows: one-time codes, the same rule as the notification's copy action and the copy receiver ---

    /** A run of six digits, or a standalone four-digit number. */
    public static boolean containsCode(String body) {
        // Six digits match inside longer runs, so "1234567" counts. A four-digit number needs word
        // boundaries on both sides, so "12345" alone does not count.
        return Pattern.compile("\\d{6}").matcher(body).find() || Pattern.compile("\\b\\d{4}\\b").matcher(body).find();
    }

    /** The first six-digit run, else the last standalone four-digit number, else null. */
    public static String extractCode(String body) {
        Matcher m = Pattern.compile("\\d{6}").matcher(body);
        if (m.find()) return m.group();
        String code = null;
        m = Pattern.compile("\\b\\d{4}\\b").matcher(body);
        while (m.find()) code = m.group();
        return code;
    }
}
