/*
 * Only stores the menu holder and kind it is given; it has no behaviour of its own.
 */
package unnamed;

/** Placeholder: told when the schedule popup closes (ClickHandler2 kind 20). */
public class PopupDismissHandler {
    public final MenuHolder holder;
    public final int kind;

    public PopupDismissHandler(MenuHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
