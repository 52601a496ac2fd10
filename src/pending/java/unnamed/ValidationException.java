/*
 * Exception that passes a SmilDocument and a name unchanged to BaseException.
 */
package unnamed;

public final class ValidationException extends BaseException {
    public ValidationException(SmilDocument document, String name) {
        super(document, name);
    }
}
