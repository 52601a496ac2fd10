/*
 * Exception that only passes its message to MessageException2.
 */
package unnamed;

public final class MessageException extends MessageException2 {
    public MessageException(String str) {
        super(str);
    }
}
