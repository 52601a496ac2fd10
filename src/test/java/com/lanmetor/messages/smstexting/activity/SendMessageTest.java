/*
 * Exercises sending from the conversation screen, which opens with an AGMG_MessageModel in the
 * data extra. Text is typed and the send button clicked, and Robolectric's ShadowSmsManager
 * records the multipart send. The tests then fire the recorded sent and delivery PendingIntents
 * themselves with RESULT_OK, as the system does after a send. They check the events posted to
 * EventDispatcher and the new message in the thread and inbox lists. binding is reached statically
 * on AGMG_TextMessageActivity, not through the activity instance.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;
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
import java.util.List;

import unnamed.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class SendMessageTest {

    /** Send in a thread hands the text to SmsManager; the sent report marks it and posts the refresh event. */
    @Test
    public void sendButtonSendsTextAndSentReportPostsRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone's default SMS SIM.
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setThreadId(7L);
        model.setAddress("5550100");
        model.setName("5550100");
        AGMG_TextMessageActivity activity = Robolectric.buildActivity(AGMG_TextMessageActivity.class,
                new Intent(app, AGMG_TextMessageActivity.class).putExtra("data", model)).setup().get();
        List<Object> events = new ArrayList<>();
        // events::add collects every object posted from here on, so the counts below are exact for
        // this test.
        EventDispatcher.getInstance().register(events::add);

        // The surrounding spaces are trimmed before sending, as the destination and body
        // assertions show.
        AGMG_TextMessageActivity.binding.messageInput.setText("  See you at 6  ");
        activity.findViewById(R.id.sendButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The send goes through the SmsManager of subscription 1, the default set above; the
        // shadow returns the parameters of the latest multipart send.
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams();
        assertEquals("5550100", sent.getDestinationAddress());
        // Joining the parts makes the check independent of how the text was split.
        assertEquals("See you at 6", String.join("", sent.getParts()));
        // The input box is emptied once the send is handed off.
        assertEquals("", AGMG_TextMessageActivity.binding.messageInput.getText().toString());

        // The radio reports success through the sent PendingIntent.
        sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The success report produces exactly one event, of type 3.
        assertEquals(1, events.size());
        assertEquals(3, ((AGMG_EventHandleModel) events.get(0)).getType());

        // The delivery report posts the same refresh.
        sent.getDeliveryIntents().get(0).send(app, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The delivery report adds a second event.
        assertEquals(2, events.size());
        assertTrue(events.get(1) instanceof AGMG_EventHandleModel);
    }

    /** Once the radio reports the text sent, the open thread lists it and the inbox row shows it. */
    @Test
    public void sentTextShowsInTheOpenThreadAndInbox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        // Fresh database for this test. The incoming message is dated one minute in the past, so a
        // message written later is newer than it.
        TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "mms-sms");
        ContentValues incoming = new ContentValues();
        incoming.put("thread_id", 7L);
        incoming.put("address", "5550100");
        incoming.put("body", "Are we still on?");
        incoming.put("date", System.currentTimeMillis() - 60_000);
        app.getContentResolver().insert(Uri.parse("content://sms"), incoming);
        // The inbox activity is created first and kept alive, and the last assertion reads its
        // messageList after the send.
        AGMG_MainActivity inbox = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setThreadId(7L);
        model.setAddress("5550100");
        model.setName("5550100");
        AGMG_TextMessageActivity thread = Robolectric.buildActivity(AGMG_TextMessageActivity.class,
                new Intent(app, AGMG_TextMessageActivity.class).putExtra("data", model)).setup().get();
        waitForLoad(thread);
        // Before sending, the thread holds only the incoming message.
        assertEquals(1, thread.messages.size());

        AGMG_TextMessageActivity.binding.messageInput.setText("Yes, 7pm");
        thread.findViewById(R.id.sendButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams()
                .getSentIntents().get(0).send(app, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The sent report makes the thread load again, so the helper waits for that second load to
        // end.
        waitForLoad(thread);

        assertEquals("Yes, 7pm", ((AGMG_TextSMSModel) thread.messages.get(thread.messages.size() - 1)).getBody());
        // An adapter count of 2 means the incoming message and the sent one.
        assertEquals(2, thread.adapter.getItemCount());
        assertEquals("Yes, 7pm", inbox.messageList.get(0).getBody());
        // Drops the database so that later tests start from an empty provider.
        TestTelephonyProvider.db = null;
    }

    /** LoadConversationTask shows the progress bar while it reads the thread. */
    private static void waitForLoad(AGMG_TextMessageActivity thread) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 200 times, 10 ms apart (about two seconds), idling the looper each time so
        // the load's result can reach the screen. If the bar never hides, the loop simply ends and
        // the assertions after it fail.
        for (int i = 0; i < 200 && AGMG_TextMessageActivity.binding.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
