/*
 * Shares the chip list object that Constants.selectedChips held when this class loaded.
 */
package unnamed;

import java.util.ArrayList;

/** The contact suggestions for the recipient field: the contacts loaded as chips. */
public final class FilterListStore {
    public static ArrayList items = Constants.selectedChips;
}
