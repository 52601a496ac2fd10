/*
 * Carries a group member row's pager and the members' numbers and names as untyped objects, plus a
 * kind; it only stores these values.
 */
package unnamed;

/** Placeholder for the missing ContactItemListener: a group member row's listener with the pager and the members' numbers and names (ClickHandler2 kind 6). */
public class ContactItemListener {
    public final Object chatHost;
    public final Object numbers;
    public final Object names;
    public final int kind;

    public ContactItemListener(Object chatHost, Object numbers, Object names, int kind) {
        this.chatHost = chatHost;
        this.numbers = numbers;
        this.names = names;
        this.kind = kind;
    }
}
