/*
 * Loads every phone and e-mail data row from the contacts provider and folds them into one
 * ConversationEntry per contact id. Contacts keep the order in which they first appear in the
 * cursor. The first row of a contact fixes its photo uri and display name, and every row, that
 * first one included, then adds its DATA1 value: phone rows go to getEntries and e-mail rows to
 * the numbers list inside repeatBinding.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Reads the phone's address book (ContactsContract data rows) as the contact picker's load uses it:
 * one entry per contact with its name, photo, phone numbers and e-mail addresses.
 */
public final class ContactsQuery {
    public final Context context;

    public ContactsQuery(Context context) {
        this.context = context;
    }

    public ArrayList<ConversationEntry> getConversations() {
        LinkedHashMap<String, ConversationEntry> contacts = new LinkedHashMap<>();
        String[] projection = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.PHOTO_URI, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1};
        // The selection keeps only phone and e-mail rows. With a null sort order, the provider's
        // default order decides which row of a contact comes first and so supplies its photo and
        // name.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection,
                ContactsContract.Data.MIMETYPE + " IN (?, ?)", new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE}, null)) {
            // A null cursor skips the loop and yields an empty list, and try-with-resources closes
            // a non-null cursor even if reading a row throws.
            while (cursor != null && cursor.moveToNext()) {
                ConversationEntry entry = contacts.get(cursor.getString(0));
                if (entry == null) {
                    entry = new ConversationEntry();
                    entry.number = cursor.getString(2);
                    entry.repeatBinding = new ContactDetails();
                    entry.repeatBinding.name = new Wrapper(new RawValue(cursor.getString(1)));
                    entry.repeatBinding.numbers = new Wrapper(new LinkedList<NumberEntry>());
                    contacts.put(cursor.getString(0), entry);
                }
                RawValue value = new RawValue(cursor.getString(4));
                // Because of the selection, any row that is not a phone row is an e-mail row.
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(cursor.getString(3))) {
                    entry.getEntries().add(new ContactEntry(value));
                } else {
                    ((LinkedList<NumberEntry>) entry.repeatBinding.numbers.value).add(new NumberEntry(value));
                }
            }
        }
        // Rows for ids 5, 3, 5 give two entries, 5 then 3, with both of id 5's values in the
        // first.
        return new ArrayList<>(contacts.values());
    }
}
