package unnamed;

public final class DateFormatHelper {
    public static String joinPath(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }
}
