/*
 * Holds a static reference, assigned once when the class loads, to the same list object as
 * Constants.selectedChips, so changes through either name show in both.
 */
package unnamed;

import java.util.ArrayList;

/** The device contacts as recipient chips (AGMG_UserContactChipModel), matched by label when a typed name becomes a chip. */
public final class AGMG_GetContactsUsingDBList {
    public static ArrayList contacts = Constants.selectedChips;
}
