package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import java.text.SimpleDateFormat;

public final class DateFormatHelper {
    public static String joinPath(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }

    // Compose sheet (helper D): a conversation row's flags (filter, read, pin) are set, then either
    // its body or the date format of its date text.
    public static void setFlags(int filter, int read, int pin, AGMG_MessageModel model) {
        model.setFilter(filter);
        model.setRead(read);
        model.setPin(pin);
    }

    public static void setMediaBody(int filter, int read, int pin, AGMG_MessageModel model, String body) {
        setFlags(filter, read, pin, model);
        model.setBody(body);
    }

    public static void prepareWithBody(int filter, int read, int pin, AGMG_MessageModel model, String body) {
        setMediaBody(filter, read, pin, model, body);
    }

    public static void resetWithBody(int filter, int read, int pin, AGMG_MessageModel model, String body) {
        setMediaBody(filter, read, pin, model, body);
    }

    public static void applyDefaultsAndBody(int filter, int read, int pin, AGMG_MessageModel model, String body) {
        setMediaBody(filter, read, pin, model, body);
    }

    public static SimpleDateFormat formatDate(int filter, int read, int pin, AGMG_MessageModel model, String pattern) {
        setFlags(filter, read, pin, model);
        return new SimpleDateFormat(pattern);
    }

    public static SimpleDateFormat prepareWithDate(int filter, int read, int pin, AGMG_MessageModel model, String pattern) {
        return formatDate(filter, read, pin, model, pattern);
    }

    public static SimpleDateFormat resetFlagsAndCreateFormat(int filter, int read, int pin, AGMG_MessageModel model, String pattern) {
        return formatDate(filter, read, pin, model, pattern);
    }

    public static SimpleDateFormat applyDefaultsAndDateFormat(int filter, int read, int pin, AGMG_MessageModel model, String pattern) {
        return formatDate(filter, read, pin, model, pattern);
    }

    public static SimpleDateFormat formatDate(AGMG_MessageModel model, int pin, String pattern) {
        model.setPin(pin);
        return new SimpleDateFormat(pattern);
    }

    public static SimpleDateFormat formatMediaDate(AGMG_MessageModel model, int pin, String pattern) {
        return formatDate(model, pin, pattern);
    }

    public static SimpleDateFormat setPinAndCreateFormat(AGMG_MessageModel model, int pin, String pattern) {
        return formatDate(model, pin, pattern);
    }

    public static SimpleDateFormat applyFilterAndDateFormat(AGMG_MessageModel model, int filter, String pattern) {
        model.setFilter(filter);
        return new SimpleDateFormat(pattern);
    }
}
