/*
 * Runs one of four loading jobs off the main thread for the main activity, chosen by the mode
 * given at construction. Mode 0 rebuilds the shared music list from the media store. Mode 1 adds
 * new conversation addresses to the contact store and then fills the shared chip list. Mode 2
 * calls the activity's refresh, and any other mode marks unread SMS and MMS inbox messages as
 * read. Every branch returns null, and failures are logged rather than thrown. Only mode 2 does
 * follow-up work on the main thread, swapping the progress bar for either the list or the empty
 * view.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserMusicModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

public final class MainDataLoadTask extends AsyncTask
{
    /**
     * Picks the branch in both doInBackground and onPostExecute, so one value means the same job
     * in both.
     */
    public final int mode;
    public final AGMG_MainActivity activity;

    public MainDataLoadTask(final AGMG_MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        final AGMG_MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0: {
                try {
                    // The list is cleared first, so a rerun replaces it rather than appending; if
                    // the scan fails partway, the list stays partly filled.
                    Constants.musicItems.clear();
                    final String[] projection = { "_id", "artist", "title", "_data", "_display_name", "duration", "album_id" };
                    final String selection = "is_music != 0";
                    // Only rows flagged as music are returned. The column indices read below
                    // follow the projection order, so reordering the projection means renumbering
                    // them.
                    final Cursor query = mainActivity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, (String[])null, (String)null);
                    // A null cursor leaves the list empty and is treated as success.
                    if (query != null) {
                        if (query.moveToFirst()) {
                            do {
                                final AGMG_UserMusicModel agmg_UserMusicModel = new AGMG_UserMusicModel();
                                agmg_UserMusicModel.setId(query.getString(0));
                                agmg_UserMusicModel.setArtist(query.getString(1));
                                agmg_UserMusicModel.setTitle(query.getString(2));
                                agmg_UserMusicModel.setData(query.getString(3));
                                agmg_UserMusicModel.setDisplay_name(query.getString(4));
                                agmg_UserMusicModel.setDuration(query.getString(5));
                                // The album id is stored as the photo string; for example,
                                // album_id 42 becomes "42".
                                agmg_UserMusicModel.setPhoto(String.valueOf(query.getLong(6)));
                                Constants.musicItems.add(agmg_UserMusicModel);
                            } while (query.moveToNext());
                        }
                        query.close();
                    }
                    return null;
                }
                catch (Exception ex) {
                    // Any exception, even one from a single row, ends the whole scan; it is logged
                    // and null is returned.
                    ErrorLogger.warn(ex, new StringBuilder("getData: "), "ContentValues");
                    return null;
                }
            }
            default: {
                final Uri parse = Uri.parse("content://sms/inbox");
                // The query already selects unread rows, yet the loop still rechecks the read
                // column before updating each one.
                final Cursor cursor = mainActivity.getContentResolver().query(parse, (String[])null, "read=0", (String[])null, (String)null);
                try {
                    // A null cursor makes requireNonNull throw, which the catch below logs, so the
                    // MMS pass still runs.
                    while (Objects.requireNonNull(cursor).moveToNext()) {
                        if (cursor.getInt(cursor.getColumnIndex("read")) == 0) {
                            final String string = cursor.getString(cursor.getColumnIndex("_id"));
                            final ContentValues contentValues = new ContentValues();
                            contentValues.put("read", true);
                            // Each message is updated on its own, matched by its _id, with read
                            // set to true.
                            mainActivity.getContentResolver().update(Uri.parse("content://sms/inbox"), contentValues, "_id=" + string, (String[])null);
                        }
                    }
                }
                catch (Exception ex2) {
                    Log.e("Mark Read", "Error in Read: " + ex2);
                }
                // The MMS inbox gets the same pass, with its own cursor and its own catch.
                final Uri parse2 = Uri.parse("content://mms/inbox");
                final Cursor cursor2 = mainActivity.getContentResolver().query(parse2, (String[])null, "read=0", (String[])null, (String)null);
                try {
                    while (Objects.requireNonNull(cursor2).moveToNext()) {
                        if (cursor2.getInt(cursor2.getColumnIndex("read")) == 0) {
                            final String string2 = cursor2.getString(cursor2.getColumnIndex("_id"));
                            final ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("read", true);
                            mainActivity.getContentResolver().update(Uri.parse("content://mms/inbox"), contentValues2, "_id=" + string2, (String[])null);
                        }
                    }
                }
                catch (Exception ex3) {
                    Log.e("Mark Read", "Error in Read: " + ex3);
                }
                return null;
            }
            case 1: {
                // Numbers already stored; an address found in this list is never inserted again.
                final ArrayList excludedNumbers = mainActivity.contactHelper.getContactNumberList();
                // Starts from the stored numbers and has each inserted address appended, so an
                // address met in an earlier conversation of this run is skipped later.
                final ArrayList excludedNumbers2 = mainActivity.contactHelper.getContactNumberList();
                final ContactsQuery settingsProvider = new ContactsQuery(mainActivity);
                try {
                    final ArrayList<ConversationEntry> contactGroups = settingsProvider.getConversations();
                    for (int i = 0; i < contactGroups.size(); ++i) {
                        final ContactDetails details = contactGroups.get(i).repeatBinding;
                        // Stays empty unless the conversation has contact details whose name
                        // formats to a non-null value; that text becomes the stored name.
                        String resolve = "";
                        if (details != null && ContactInfoHelper.format((RawValue)((Wrapper)details.name).value) != null) {
                            resolve = ContactInfoHelper.format((RawValue)((Wrapper)contactGroups.get(i).repeatBinding.name).value);
                        }
                        final String groupName = contactGroups.get(i).number;
                        // Holds the contact's own numbers, or an empty list when there are no
                        // details; the empty list selects the null-number insert below.
                        final LinkedList items = (details != null) ? (LinkedList)((Wrapper)contactGroups.get(i).repeatBinding.numbers).value : new LinkedList();
                        for (int j = 0; j < contactGroups.get(i).getEntries().size(); ++j) {
                            // An address is inserted only when its formatted form is non-empty and
                            // appears in neither list. For example, a conversation with addresses
                            // A and B, where A is already stored, inserts only B.
                            if (!TextUtils.isEmpty(ContactInfoHelper.format(((ContactEntry)contactGroups.get(i).getEntries().get(j)).address)) && !excludedNumbers.contains(ContactInfoHelper.format(((ContactEntry)contactGroups.get(i).getEntries().get(j)).address)) && !excludedNumbers2.contains(ContactInfoHelper.format(((ContactEntry)contactGroups.get(i).getEntries().get(j)).address))) {
                                if (!items.isEmpty()) {
                                    // Passes the contact's first number together with the
                                    // conversation address and the conversation's number as
                                    // groupName.
                                    mainActivity.contactHelper.insertContact(resolve, ContactInfoHelper.format(((NumberEntry)items.get(0)).address), ContactInfoHelper.format(((ContactEntry)contactGroups.get(i).getEntries().get(j)).address), groupName);
                                }
                                else {
                                    mainActivity.contactHelper.insertContact(resolve, null, ContactInfoHelper.format(((ContactEntry)contactGroups.get(i).getEntries().get(j)).address), groupName);
                                }
                                excludedNumbers2.add(ContactInfoHelper.format(((ContactEntry)contactGroups.get(i).getEntries().get(j)).address));
                            }
                        }
                    }
                    // Reloads the activity's static contact list from the store after all inserts.
                    AGMG_MainActivity.userContacts = mainActivity.contactHelper.getContactList();
                    // Chips are built only when none exist, so repeated runs do not duplicate
                    // them.
                    if (Constants.selectedChips.isEmpty()) {
                        for (int k = 0; k < AGMG_MainActivity.userContacts.size(); ++k) {
                            AGMG_UserContactChipModel agmg_UserContactChipModel;
                            if (((AGMG_UserContactModel)AGMG_MainActivity.userContacts.get(k)).getPhoto() != null) {
                                // Each chip's id is the chip count at creation, so the ids run
                                // "0", "1", "2" and onward in contact order. A photo string is
                                // parsed to a Uri; otherwise the Uri is null.
                                agmg_UserContactChipModel = new AGMG_UserContactChipModel(String.valueOf(Constants.selectedChips.size()), Uri.parse(((AGMG_UserContactModel)AGMG_MainActivity.userContacts.get(k)).getPhoto()), ((AGMG_UserContactModel)AGMG_MainActivity.userContacts.get(k)).getName(), ((AGMG_UserContactModel)AGMG_MainActivity.userContacts.get(k)).getNumber());
                            }
                            else {
                                agmg_UserContactChipModel = new AGMG_UserContactChipModel(String.valueOf(Constants.selectedChips.size()), (Uri)null, ((AGMG_UserContactModel)AGMG_MainActivity.userContacts.get(k)).getName(), ((AGMG_UserContactModel)AGMG_MainActivity.userContacts.get(k)).getNumber());
                            }
                            Constants.selectedChips.add(agmg_UserContactChipModel);
                        }
                    }
                    return null;
                }
                catch (Exception ex4) {
                    // Inserts made before the failure stay in place, and the chip list is left
                    // unbuilt.
                    ErrorLogger.warn(ex4, new StringBuilder("getContactList: "), "ContentValues");
                    return null;
                }
            }
            case 2: {
                // refresh runs on the background thread; the UI changes for this mode happen in
                // onPostExecute.
                mainActivity.refresh();
                return null;
            }
        }
    }

    @Override
    public void onPostExecute(final Object o) {
        switch (this.mode) {
            default: {
                super.onPostExecute(o);
                return;
            }
            case 2: {
                super.onPostExecute((Void)o);
                final AGMG_MainActivity agmg_MainActivity = this.activity;
                agmg_MainActivity.binding.progressBar.setVisibility(View.GONE);
                agmg_MainActivity.isLoading = false;
                // Shows the empty view when the activity has no conversations and the list
                // otherwise, so exactly one of the two is visible.
                if (agmg_MainActivity.conversations.isEmpty()) {
                    agmg_MainActivity.binding.emptyView.setVisibility(View.VISIBLE);
                    agmg_MainActivity.binding.listView.setVisibility(View.GONE);
                }
                else {
                    agmg_MainActivity.binding.emptyView.setVisibility(View.GONE);
                    agmg_MainActivity.binding.listView.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
