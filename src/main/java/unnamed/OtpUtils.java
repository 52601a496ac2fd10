package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

/** Message text and time helpers. */
public final class OtpUtils {
    /** A scheduled time as the device shows date and time. */
    public static String formatDate(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }
}
