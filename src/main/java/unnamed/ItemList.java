/*
 * Holds a raw, publicly assignable ArrayList of items and has no methods.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
    public ArrayList items;
}
