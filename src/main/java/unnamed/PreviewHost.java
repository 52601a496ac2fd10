/*
 * A single public field; owner stays null until something assigns it.
 */
package unnamed;

/** Placeholder: a link preview row whose owner, the thread's row adapter, holds the context (ClickHandler2 kinds 16-19). */
public class PreviewHost {
    public ContactRepository owner;
}
