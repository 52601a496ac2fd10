/*
 * Receives the adapter position of a tapped row through onItemClick.
 */
package unnamed;

/** Placeholder: told which row was tapped (ClickHandler2 kind 1). */
public interface ItemClickCallback {
    void onItemClick(int position);
}
