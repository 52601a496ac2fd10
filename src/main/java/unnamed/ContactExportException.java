/*
 * Checked exception that carries only a message string to its caller.
 */
package unnamed;

public final class ContactExportException extends Exception {
    public ContactExportException(String message) {
        super(message);
    }
}
