/*
 * Supplies a slot holder for a parent, a view binder and an item helper.
 */
package unnamed;

public interface ListComponentProvider {

    SlotHolder createHolder(androidx.recyclerview.widget.e parent);

    ComponentFactory getViewBinder();

    ItemHelper getItemHelper();
}
