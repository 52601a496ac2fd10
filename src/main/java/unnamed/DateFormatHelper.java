/*
 * Static helpers that set flags on an AGMG_MessageModel and, where asked, return a new
 * SimpleDateFormat for the caller's date text. The aliases forward unchanged, so editing the three
 * base methods changes all of them. Each format is built with the default locale and is never
 * shared between calls.
 */
package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import java.text.SimpleDateFormat;

/**
 * Steps that finish a new conversation row before it is stored (the same steps stand written out
 * in MessageComposeFragment's draft path): a row with text gets pin, alert and read; a row without
 * text gets filter, the body label, read and pin, then alert; both then get their date text in the
 * returned format. Two string joins other callers use stand at the end.
 */
public final class DateFormatHelper {

    /** Sets pin, alert and read of a row with text, and returns the format of its date text. */
    public static SimpleDateFormat formatDate(int pin, int alert, int read, AGMG_MessageModel model, String pattern) {
        // The flags are set before the pattern is parsed, so an invalid pattern throws
        // IllegalArgumentException after the model has already changed.
        model.setPin(pin);
        model.setAlert(alert);
        model.setRead(read);
        return new SimpleDateFormat(pattern);
    }

    /** Sets filter, body (the label shown for a message without text), read and pin. */
    public static void setMediaBody(int filter, int read, int pin, AGMG_MessageModel model, String body) {
        // The int order here is filter, read, pin, unlike the other overload's pin, alert, read.
        // Swapped arguments still compile and set the wrong flags.
        model.setFilter(filter);
        model.setBody(body);
        model.setRead(read);
        model.setPin(pin);
    }

    /** Sets the alert of a row without text, and returns the format of its date text. */
    public static SimpleDateFormat formatDate(AGMG_MessageModel model, int alert, String pattern) {
        // As in the other overload, the alert is already set if the pattern turns out invalid.
        model.setAlert(alert);
        return new SimpleDateFormat(pattern);
    }

    // The same steps under the names other callers use.
    public static SimpleDateFormat prepareWithDate(int pin, int alert, int read, AGMG_MessageModel model, String pattern) {
        // The arguments are passed through in the same order, so the aliases keep formatDate's
        // pin, alert, read order.
        return formatDate(pin, alert, read, model, pattern);
    }

    public static SimpleDateFormat resetFlagsAndCreateFormat(int pin, int alert, int read, AGMG_MessageModel model, String pattern) {
        return formatDate(pin, alert, read, model, pattern);
    }

    public static SimpleDateFormat formatterWith(int pin, int alert, int read, AGMG_MessageModel model, String pattern) {
        return formatDate(pin, alert, read, model, pattern);
    }

    public static void prepareWithBody(int filter, int read, int pin, AGMG_MessageModel model, String body) {
        setMediaBody(filter, read, pin, model, body);
    }

    public static void resetWithBody(int filter, int read, int pin, AGMG_MessageModel model, String body) {
        setMediaBody(filter, read, pin, model, body);
    }

    public static void applyLabel(int filter, int read, int pin, AGMG_MessageModel model, String body) {
        setMediaBody(filter, read, pin, model, body);
    }

    public static SimpleDateFormat formatMediaDate(AGMG_MessageModel model, int alert, String pattern) {
        return formatDate(model, alert, pattern);
    }

    /**
     * Sets only the alert, through formatDate(model, alert, pattern), and leaves the pin as it
     * was.
     */
    public static SimpleDateFormat setPinAndCreateFormat(AGMG_MessageModel model, int alert, String pattern) {
        return formatDate(model, alert, pattern);
    }

    public static SimpleDateFormat dateFormatFor(AGMG_MessageModel model, int alert, String pattern) {
        return formatDate(model, alert, pattern);
    }

    /** A folder path: parent, separator, name. */
    public static String joinPath(StringBuilder parent, String separator, String name) {
        // Appends to parent itself, so the caller's builder keeps the joined text. For example,
        // parent "a" with "/" and "b" returns "a/b", and parent now holds "a/b".
        return parent.append(separator).append(name).toString();
    }

    /** The builder's text followed by value and end, e.g. "Header[name=a,value=" + "b" + "]". */
    public static String concat(StringBuilder builder, String value, String end) {
        // Like joinPath, this mutates the passed builder, so calling it twice on one builder
        // repeats value and end.
        return builder.append(value).append(end).toString();
    }

    private DateFormatHelper() {
    }
}
