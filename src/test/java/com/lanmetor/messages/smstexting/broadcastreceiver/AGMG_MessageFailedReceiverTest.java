package com.lanmetor.messages.smstexting.broadcastreceiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AGMG_MessageFailedReceiverTest {

    @Test
    public void failedBroadcastTellsTheUserTheMessageWasNotDelivered() {
        Context context = RuntimeEnvironment.getApplication();
        new AGMG_MessageFailedReceiver().onReceive(context, new Intent());
        assertEquals(context.getString(R.string.message_not_delivered), ShadowToast.getTextOfLatestToast());
    }
}
