package com.lanmetor.messages.smstexting.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.MessageSender;

@RunWith(RobolectricTestRunner.class)
public class AGMG_MessageFailedReceiverTest {

    @Test
    public void failedBroadcastTellsTheUserTheMessageWasNotDelivered() {
        Context context = RuntimeEnvironment.getApplication();
        new AGMG_MessageFailedReceiver().onReceive(context, new Intent());
        assertEquals(context.getString(R.string.message_not_delivered), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The radio reports a text from a thread failed; AGMG_MessageSentReceiver sends the failure
     * broadcast to this app (explicit, as manifest receivers need on Android 8+) and the user is told.
     */
    @Test
    public void failedSmsReachesTheFailureReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setThreadId(7L);
        model.setAddress("5550100");
        model.setName("5550100");
        AGMG_TextMessageActivity thread = Robolectric.buildActivity(AGMG_TextMessageActivity.class,
                new Intent(app, AGMG_TextMessageActivity.class).putExtra("data", model)).setup().get();
        AGMG_TextMessageActivity.binding.messageInput.setText("See you at 6");
        thread.findViewById(R.id.sendButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams()
                .getSentIntents().get(0).send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent failure = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (MessageSender.ACTION_SEND_FAILED.equals(sent.getAction())) failure = sent;
        }
        assertEquals(app.getPackageName(), failure.getPackage());
        assertEquals(app.getString(R.string.message_not_delivered), ShadowToast.getTextOfLatestToast());
    }
}
