package unnamed;

public final class DateFormatHelper {
    public static String joinPath(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }

    // --- backup/schedule (helper G): conversation row defaults set with the date format ---
    public static java.text.SimpleDateFormat formatterWith(int pin, int alert, int read,
            com.lanmetor.messages.smstexting.model.AGMG_MessageModel model, String pattern) {
        model.setPin(pin);
        model.setAlert(alert);
        model.setRead(read);
        return new java.text.SimpleDateFormat(pattern);
    }

    public static void applyLabel(int filter, int pin, int alert,
            com.lanmetor.messages.smstexting.model.AGMG_MessageModel model, String body) {
        model.setBody(body);
        model.setFilter(filter);
        model.setPin(pin);
        model.setAlert(alert);
    }

    public static java.text.SimpleDateFormat dateFormatFor(
            com.lanmetor.messages.smstexting.model.AGMG_MessageModel model, int read, String pattern) {
        model.setRead(read);
        return new java.text.SimpleDateFormat(pattern);
    }
}
