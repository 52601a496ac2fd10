package unnamed;

import android.widget.TextView;

/** The helpers of {@link MessageHelper} under the name some callers use. */
public class ErrorLogger extends MessageHelper {

    public static String textOf(TextView view) {
        return getText(view);
    }
}
