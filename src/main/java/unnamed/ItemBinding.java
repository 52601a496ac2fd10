/*
 * Holds the five views of an event row in untyped fields, set by the constructor and open to
 * reassignment.
 */
package unnamed;

/** Placeholder (ItemBinding is also a merged library class, not in the first commit): EventAdapter2's item_event row views. */
public class ItemBinding {
    public Object root, divider, eventMainLayout, eventName, eventSelected;

    public ItemBinding(Object root, Object divider, Object eventMainLayout, Object eventName, Object eventSelected) {
        this.root = root;
        this.divider = divider;
        this.eventMainLayout = eventMainLayout;
        this.eventName = eventName;
        this.eventSelected = eventSelected;
    }
}
