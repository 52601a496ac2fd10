/*
 * dispatch ignores its kind argument and has no effect.
 */
package unnamed;

/** Placeholder: the dispatcher ClickHandler2's default kind tells after the wrapped click. */
public class DefaultClickDispatcher {
    public void dispatch(int kind) {
    }
}
