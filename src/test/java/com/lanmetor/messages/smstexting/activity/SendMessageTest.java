package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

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

    /** J14: Send in a thread hands the text to SmsManager; the sent report marks it and posts the refresh event. */
    @Test
    public void sendButtonSendsTextAndSentReportPostsRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone's default SMS SIM.
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setThreadId(7L);
        model.setAddress("5550100");
        AGMG_TextMessageActivity activity = Robolectric.buildActivity(AGMG_TextMessageActivity.class,
                new Intent(app, AGMG_TextMessageActivity.class).putExtra("data", model)).setup().get();
        List<Object> events = new ArrayList<>();
        EventDispatcher.getInstance().register(events::add);

        AGMG_TextMessageActivity.binding.messageInput.setText("  See you at 6  ");
        activity.findViewById(R.id.sendButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams();
        assertEquals("5550100", sent.getDestinationAddress());
        assertEquals("See you at 6", String.join("", sent.getParts()));
        assertEquals("", AGMG_TextMessageActivity.binding.messageInput.getText().toString());

        // The radio reports success through the sent PendingIntent.
        sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(3, ((AGMG_EventHandleModel) events.get(0)).getType());

        // The delivery report posts the same refresh.
        sent.getDeliveryIntents().get(0).send(app, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        assertTrue(events.get(1) instanceof AGMG_EventHandleModel);
    }
}
