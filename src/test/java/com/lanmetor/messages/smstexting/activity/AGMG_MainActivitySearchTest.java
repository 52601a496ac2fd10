package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ChatAdapter;
import unnamed.PinViewHolder;

@RunWith(RobolectricTestRunner.class)
public class AGMG_MainActivitySearchTest {
    /**
     * The provider's db static is nulled before and after each test, so each inbox starts from an
     * empty store.
     */
    @Before
    public void providers() {
        TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "mms-sms");
        // The contacts list is static and filled by a background load, so it is emptied to keep an
        // earlier test's contacts out.
        AGMG_MainActivity.userContacts = new ArrayList();
    }

    @After
    public void reset() {
        TestTelephonyProvider.db = null;
    }

    private static void sms(long thread, String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("thread_id", thread);
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), values);
    }

    private static ArrayList<Long> threads(ArrayList list) {
        ArrayList<Long> ids = new ArrayList<>();
        // A null entry is the pinned strip's slot (MessagesAdapter.setData puts it first while the strip has rows).
        for (Object o : list) if (o != null) ids.add(((AGMG_MessageModel) o).getThreadId());
        return ids;
    }

    /** The inbox search keeps the conversations whose name, number or text holds the query. */
    @Test
    public void searchFiltersConversationsByNameAndNumber() {
        sms(1, "+15550001", "see you", 1000);
        sms(2, "+15550002", "lunch?", 2000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        ((AGMG_MessageModel) activity.messageList.get(0)).setName("Bob");

        // Upper case still finds "Bob", so the match ignores case.
        activity.binding.searchInput.setText("BOB");
        assertEquals(Arrays.asList(2L), threads(activity.filteredConversations));
        assertEquals(View.VISIBLE, activity.binding.searchClearButton.getVisibility());

        // Only "+15550001" contains "0001"; "+15550002" ends in "0002", so thread 1 alone is kept.
        activity.binding.searchInput.setText("0001");
        assertEquals(Arrays.asList(1L), threads(activity.filteredConversations));

        // With no match, the empty view replaces the list.
        activity.binding.searchInput.setText("nobody");
        assertEquals(0, activity.filteredConversations.size());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());

        // An empty query restores the full list, newest first, and hides the clear button.
        activity.binding.searchInput.setText("");
        assertEquals(View.GONE, activity.binding.searchClearButton.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertEquals(Arrays.asList(2L, 1L), threads(activity.messageList));
    }

    /** A contact's name finds its conversation; an address-book contact with no thread is found too and shown in the strip; the clear button ends the search. */
    @Test
    public void searchFindsNamesAndContactsWithoutThread() throws InterruptedException {
        Robolectric.setupContentProvider(FakeRowsProvider.class, ContactsContract.AUTHORITY);
        for (String[] contact : new String[][]{{"1", "Anna Ray", "+15550101234"}, {"2", "Carl Webb", "+15550103456"}}) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.Data.CONTACT_ID, contact[0]);
            phone.put(ContactsContract.Data.DISPLAY_NAME, contact[1]);
            phone.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            phone.put(ContactsContract.Data.DATA1, contact[2]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, phone);
        }
        // Only Anna's number has a conversation; Carl exists in the address book alone.
        sms(1, "+15550101234", "lunch?", 1000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // the inbox loads the address book in the background (MainDataLoadTask mode 1)
        for (int i = 0; i < 100 && AGMG_MainActivity.userContacts.size() < 2; i++) {
            Thread.sleep(50);
        }

        activity.binding.searchInput.setText("anna");
        assertEquals(Arrays.asList(1L), threads(activity.filteredConversations));
        // Anna's conversation matches, and her contact is not listed a second time.
        assertEquals(0, activity.filteredContacts.size());

        activity.binding.searchInput.setText("carl");
        assertEquals(0, threads(activity.filteredConversations).size());
        assertEquals(1, activity.filteredContacts.size());
        // Applies the adapter changes posted by the search before laying the list out.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Position 0 is the pinned strip's holder, whose inner adapter now holds the found
        // contact.
        ChatAdapter strip = (ChatAdapter) ((PinViewHolder) list.findViewHolderForAdapterPosition(0)).binding.pinRecycler.getAdapter();
        // The contact's display name is held in the row's address field.
        assertEquals("Carl Webb", ((AGMG_MessageModel) ((ArrayList) strip.items).get(0)).getAddress());
        // A tap on the contact opens a new thread for its number.
        shadowOf(activity).grantPermissions("android.permission.READ_SMS");
        RecyclerView stripList = ((PinViewHolder) list.findViewHolderForAdapterPosition(0)).binding.pinRecycler;
        // The strip is a nested list and needs its own layout before its first row can be clicked.
        stripList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        stripList.layout(0, 0, 480, 200);
        stripList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The thread screen built from the started intent has thread id 100.
        assertEquals(100L, Robolectric.buildActivity(AGMG_TextMessageActivity.class, open).setup().get().threadId);

        activity.binding.searchClearButton.performClick();
        assertEquals("", activity.binding.searchInput.getText().toString());
        // Only one item remains: the strip slot goes away once the search ends, leaving Anna's
        // conversation.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(Arrays.asList(1L), threads(activity.messageList));
    }
}
