/*
 * The caller's builder is changed in place, so reusing it carries the appended text forward.
 */
package unnamed;

public final class StringBuilderUtils {

    // Appends value and suffix to the builder and returns the whole text.
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
