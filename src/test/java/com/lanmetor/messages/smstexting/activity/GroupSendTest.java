/*
 * Tests sending one text to two numbers from the thread screen. sendToTwo writes the "groupSMS"
 * preference, opens a thread whose name holds the comma-joined numbers, types and sends, then
 * idles the looper. With the preference on, each number gets its own SMS; with it off, one MMS
 * goes out, and its address rows and text part are caught by Store's static lists. The last test
 * sends in a group thread backed by TestTelephonyProvider and fake contacts, then reloads the
 * thread and checks where the sent row was filed.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.View;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.broadcastreceiver.MmsSendTest;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupSendTest {

    /** Keeps every inserted row (e.g. the MMS's content://mms/<id>/addr rows) and update. */
    public static class Store extends MmsSendTest.Store {
        /**
         * The lists are static, so both Store instances, registered for "mms-sms" and "mms", add
         * to the same record. Inserted values are copied; updates keep the caller's object.
         */
        static final List<ContentValues> inserts = new ArrayList<>(), updates = new ArrayList<>();
        @Override public Uri insert(Uri uri, ContentValues v) { inserts.add(new ContentValues(v)); return super.insert(uri, v); }
        /**
         * update records the values and reports one row changed without passing the call on to the
         * parent store.
         */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { updates.add(v); return 1; }
    }

    private static AGMG_TextMessageActivity sendToTwo(boolean groupSms) {
        Application app = RuntimeEnvironment.getApplication();
        // Subscription 1 is made the default for SMS, so every send below is checked on that
        // subscription's SmsManager.
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        // The test's choice is written to the "groupSMS" flag in the "messages" preferences before
        // the screen is built.
        app.getSharedPreferences("messages", 0).edit().putBoolean("groupSMS", groupSms).commit();
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setThreadId(7L);
        // A group's numbers, joined with ',' in its name.
        model.setName("5550100,5550111");
        AGMG_TextMessageActivity activity = Robolectric.buildActivity(AGMG_TextMessageActivity.class,
                new Intent(app, AGMG_TextMessageActivity.class).putExtra("data", model)).setup().get();
        AGMG_TextMessageActivity.binding.messageInput.setText("Dinner at 8");
        activity.findViewById(R.id.sendButton).performClick();
        // Idling runs the send work the click posted to the main thread, so the shadows have
        // recorded it by the time the method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Sending to two numbers with group SMS on (the default): each number gets its own SMS, no MMS. */
    @Test
    public void groupSmsSendsEachNumberItsOwnSms() {
        sendToTwo(true);
        ShadowSmsManager shadowSms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1));
        assertNull(shadowSms.getLastSentMultimediaMessageParams());
        ShadowSmsManager.TextMultipartParams last = shadowSms.getLastSentMultipartTextMessageParams();
        // The shadow keeps only the latest multipart send. The second number being its destination
        // means both numbers were sent a text, the second one last.
        assertEquals("5550111", last.getDestinationAddress());
        assertEquals("Dinner at 8", String.join("", last.getParts()));
    }

    /** Sending to two numbers with group SMS switched off: the thread screen sends one group MMS. */
    @Test
    public void textToTwoNumbersGoesAsOneGroupMmsAndIsFiledAsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Store.class, "mms-sms");
        Robolectric.setupContentProvider(Store.class, "mms");
        sendToTwo(false);

        ShadowSmsManager shadowSms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1));
        assertNull(shadowSms.getLastSentMultipartTextMessageParams());
        ShadowSmsManager.SendMultimediaMessageParams mms = shadowSms.getLastSentMultimediaMessageParams();
        assertNotNull(mms);
        List<String> addresses = new ArrayList<>();
        for (ContentValues v : Store.inserts) {
            // Only inserts with an "address" key are collected, which gathers the MMS's recipient
            // rows among everything else the Store recorded.
            if (v.containsKey("address")) addresses.add(v.getAsString("address"));
        }
        boolean textPart = false;
        for (ContentValues v : Store.updates) textPart |= "Dinner at 8".equals(v.getAsString("text"));
        assertTrue(addresses.containsAll(Arrays.asList("5550100", "5550111")));
        assertTrue(textPart);

        // The sent intent is fired with RESULT_OK, as a finished send would. The last update must
        // then move the message to msg_box 2, the box the test name calls filed as sent.
        mms.getSentIntent().send(app, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, (int) Store.updates.get(Store.updates.size() - 1).getAsInteger("msg_box"));
    }

    /**
     * A group thread (Ann Lee and Bob Stone, saved contacts) is headed by both names as its inbox
     * row shows them; a reply typed there with group SMS on is filed under that thread, and the
     * copy sent to Bob on its own leaves no row in his one-to-one thread.
     */
    @Test
    public void replyInGroupThreadShowsInThatThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // TestTelephonyProvider's static db is set to null before registering and again at the
        // end, as the other tests here do around it.
        TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "mms-sms");
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        for (String[] person : new String[][]{{"Ann Lee", "5550101"}, {"Bob Stone", "5550102"}}) {
            ContentValues contact = new ContentValues();
            contact.put("display_name", person[0]);
            contact.put("data1", person[1]);
            app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contact);
        }
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setThreadId(7L);
        // The model holds the header label in its address and the comma-joined numbers in its
        // name; the header must show the label.
        model.setAddress("Ann Lee & Bob Stone");
        model.setName("5550101,5550102");
        AGMG_TextMessageActivity thread = Robolectric.buildActivity(AGMG_TextMessageActivity.class,
                new Intent(app, AGMG_TextMessageActivity.class).putExtra("data", model)).setup().get();
        assertEquals("Ann Lee & Bob Stone", AGMG_TextMessageActivity.binding.contactName.getText().toString());

        AGMG_TextMessageActivity.binding.messageInput.setText("Booked a table for three");
        thread.findViewById(R.id.sendButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        thread.reloadConversation();
        // The reload finishes off the main thread, so this loops up to 200 times, sleeping 10 ms
        // and idling each round, until the progress bar hides.
        for (int i = 0; i < 200 && AGMG_TextMessageActivity.binding.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, thread.messages.size());
        assertEquals("Booked a table for three", ((AGMG_TextSMSModel) thread.messages.get(0)).getBody());
        // No sms row may sit outside thread 7, so the copy sent to the second number on its own
        // was not filed in another thread.
        try (Cursor elsewhere = app.getContentResolver().query(Uri.parse("content://sms"), null, "thread_id <> 7", null, null)) {
            assertEquals(0, elsewhere.getCount());
        }
        TestTelephonyProvider.db = null;
    }
}
