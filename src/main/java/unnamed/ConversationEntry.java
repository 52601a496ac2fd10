/*
 * Holder filled by ContactsQuery. Its entries list is created with the object and never replaced,
 * so callers append to the returned list.
 */
package unnamed;

import java.util.ArrayList;

/** One address-book contact (ContactsQuery): number holds its photo uri, entries its phone numbers. */
public final class ConversationEntry {
    public String number;
    public ContactDetails repeatBinding;
    private final ArrayList<ContactEntry> entries = new ArrayList<>();

    public ArrayList<ContactEntry> getEntries() {
        return entries;
    }
}
