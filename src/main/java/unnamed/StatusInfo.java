/*
 * Immutable pair of an integer code and a message string.
 */
package unnamed;

public final class StatusInfo {
    public final int code;
    public final String message;

    public StatusInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
