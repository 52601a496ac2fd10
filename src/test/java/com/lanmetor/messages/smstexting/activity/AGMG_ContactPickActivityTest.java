/*
 * Covers AGMG_ContactPickActivity's two contact sources and its search box. The first test puts
 * one phone row in FakeRowsProvider and lets a throwaway activity copy it in the background. It
 * then opens a second instance, whose first row is clicked so the contact comes back as the
 * serializable "Data" extra. The second test writes contacts straight into TextMessageDatabase and
 * drives the filter. Both reset the static AGMG_MainActivity.userContacts, which would otherwise
 * keep contacts from earlier runs in the same process.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.Constants;
import unnamed.TextMessageDatabase;

@RunWith(RobolectricTestRunner.class)
public class AGMG_ContactPickActivityTest {

    @Test
    public void picksAnAddressBookContactAndReturnsItsNameAndNumber() throws InterruptedException {
        // Registering FakeRowsProvider under ContactsContract.AUTHORITY routes both the insert
        // below and the activity's contact queries to it.
        Robolectric.setupContentProvider(FakeRowsProvider.class, ContactsContract.AUTHORITY);
        ContentValues phone = new ContentValues();
        phone.put(ContactsContract.Data.CONTACT_ID, "1");
        phone.put(ContactsContract.Data.DISPLAY_NAME, "Anna");
        // The phone MIME type plus DATA1 make this a phone-number data row in ContactsContract
        // terms, linked to contact 1.
        phone.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phone.put(ContactsContract.Data.DATA1, "+15550100");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, phone);
        AGMG_MainActivity.userContacts = new ArrayList();
        // selectedChips starts empty because the wait loop below treats its first entry as the
        // sign that the background copy is done.
        Constants.selectedChips.clear();

        // The first visit copies the address book into the app's contact table in the background.
        Robolectric.buildActivity(AGMG_ContactPickActivity.class).setup().pause().stop().destroy();
        // Polls up to 100 times at 50 ms (about 5 seconds) and stops early once selectedChips is
        // non-empty. On timeout the test carries on regardless.
        for (int i = 0; i < 100 && Constants.selectedChips.isEmpty(); i++) {
            Thread.sleep(50);
        }

        // This second instance reads the copied table, so Anna is expected as the first row.
        AGMG_ContactPickActivity activity = Robolectric.buildActivity(AGMG_ContactPickActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.contact_recycler);
        assertEquals("Anna", ((TextView) list.getChildAt(0).findViewById(R.id.contact_name)).getText().toString());
        // The click alone is expected to set the result; nothing is idled before the check.
        list.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AGMG_UserContactModel contact = (AGMG_UserContactModel) shadowOf(activity).getResultIntent().getSerializableExtra("Data");
        assertEquals("Anna", contact.getName());
        assertEquals("+15550100", contact.getNumber());
    }

    /** The search box filters by name or number; a query that matches nobody shows the no-contacts view until it is cleared. */
    @Test
    public void searchFiltersByNameOrNumberAndShowsEmptyView() {
        TextMessageDatabase database = new TextMessageDatabase(RuntimeEnvironment.getApplication());
        // Contacts written directly skip the address-book copy; the two nulls leave the unused
        // fields empty.
        database.insertContact("Anna", null, "+15550100", null);
        database.insertContact("Bob", null, "+15550199", null);
        AGMG_MainActivity.userContacts = new ArrayList();

        AGMG_ContactPickActivity activity = Robolectric.buildActivity(AGMG_ContactPickActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.contact_recycler);
        EditText search = activity.findViewById(R.id.search_view);
        // "ANN" still finds Anna, so the name match ignores case.
        search.setText("ANN");
        assertEquals(1, list.getAdapter().getItemCount());
        // "0199" appears only in Bob's number, so the filter must look inside numbers too; the
        // match is read from contactAdapter.items.
        search.setText("0199");
        assertEquals("Bob", ((AGMG_UserContactModel) activity.contactAdapter.items.get(0)).getName());
        // No name or number contains "zzz", so the list hides and the no_contact view shows.
        search.setText("zzz");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_contact).getVisibility());
        // Clearing the query brings both rows back and swaps the two visibilities back.
        search.setText("");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_contact).getVisibility());
    }
}
