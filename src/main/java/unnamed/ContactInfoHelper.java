/*
 * Wraps the contacts provider for phone numbers. getContactInfo looks up a number with
 * PhoneLookup, reads name, photo and id, then fetches one e-mail by that id. The other lookups and
 * getContactName go through it. Static helpers here also parse recipient-id strings, normalise
 * numbers, read the last location and trim address-book values.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Map;

/** Contact name, photo and email of a phone number, read through ContactsContract. */
public final class ContactInfoHelper {

    /** Columns of content://mms-sms/conversations?simple=true: thread id, date, count, recipient ids, snippet, read. */
    public static final String[] PROJECTION = {"_id", "date", "message_count", "recipient_ids", "snippet", "read"};

    /**
     * Looks the number up in the contacts. group says the number is one of several recipients of
     * one conversation; the lookup is the same, the callers join the results.
     */
    public static ContactInfo getContactInfo(Context context, String number, boolean group) {
        // The number fills address and name first, so a failed or empty lookup still returns a
        // usable info with status 0.
        ContactInfo info = new ContactInfo();
        info.address = number;
        info.name = number;
        // The number is URI-encoded before being appended, so characters such as "+" or "#" do not
        // break the lookup path.
        try (Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Columns are read by index in the order requested: 0 id, 1 display name, 2 photo
                // URI.
                info.address = cursor.getString(1);
                info.photo = cursor.getString(2);
                info.status = 1;
                // If getEmail throws, the catch below logs it, and the name, photo and status
                // already set are kept.
                info.email = getEmail(context, cursor.getString(0));
            }
        } catch (Exception e) {
            // Any provider error is logged and swallowed; callers always get an info object back.
            LogUtils.logError(e, new StringBuilder("getContactInfo: "), "ContactInfoHelper");
        }
        // displayName copies address last, so it matches whatever address ended as: the contact's
        // name or the number.
        info.displayName = info.address;
        return info;
    }

    public static ContactInfo lookupContact(Context context, String number, boolean group) {
        return getContactInfo(context, number, group);
    }

    /** The saved contact's name for the number, or "" when no contact has it. */
    public static String getContactName(String number, Context context) {
        ContactInfo info = getContactInfo(context, number, false);
        // For example, a number with no saved contact gives "", while a saved one gives its
        // display name.
        return info.status == 1 && info.address != null ? info.address : "";
    }

    /** Turns a conversation's space-separated canonical address ids into numbers. */
    public static ArrayList<String> parseAddresses(String recipientIds, Map<Long, String> canonicalAddresses) {
        ArrayList<String> numbers = new ArrayList<>();
        // Ids are split on single spaces; "12 15" looks up 12 then 15, and an id missing from the
        // map is skipped.
        for (String id : recipientIds.trim().split(" ")) {
            // A blank or non-numeric token makes Long.parseLong throw NumberFormatException, which
            // this method does not catch.
            String number = canonicalAddresses.get(Long.parseLong(id));
            if (number != null) {
                numbers.add(number);
            }
        }
        return numbers;
    }

    private static String getEmail(Context context, String contactId) {
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS}, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
            // Returns the first e-mail row's address, or null when the contact has none;
            // exceptions are left to the caller.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private ContactInfoHelper() {
    }

    // info sheets (ClickHandler2 kinds 6, 8, 9)
    /** The number as the contact pager shows it: separators dropped, a leading + kept. */
    public static String normalize(String number) {
        return android.telephony.PhoneNumberUtils.normalizeNumber(number);
    }

    /** Asks the fused location provider for the last known location and hands it to the callback. */
    @android.annotation.SuppressLint("MissingPermission")
    public static void loadLocation(android.app.Activity activity, com.google.android.gms.tasks.OnSuccessListener<android.location.Location> callback) {
        // The suppressed lint means the caller must already hold location permission; the Location
        // handed to the callback can be null when the provider has none, and the listener is
        // removed when the activity stops.
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity).getLastLocation().addOnSuccessListener(activity, callback);
    }

    // contact picker and the inbox's contact load (MainDataLoadTask)
    /** The text of an address-book value (name, number or e-mail), trimmed; null when there is none. */
    public static String format(RawValue value) {
        // Surrounding spaces are trimmed, so " Ann " becomes "Ann"; a null value or null text
        // gives null.
        return value == null || value.text == null ? null : value.text.trim();
    }
}
