/*
 * A single callback with no arguments; the touch position is not passed in.
 */
package unnamed;

/** A focusable input that TouchDismissCallback tells when a touch goes down outside it. */
public interface DismissibleInputView {
    void onTouchOutside();
}
