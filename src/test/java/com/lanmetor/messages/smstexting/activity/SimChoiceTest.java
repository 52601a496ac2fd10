package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.Arrays;

import unnamed.AppPreferences;

/**
 * J14 SIM choice on the conversation screen: the SIM icon's picker saves the SIM,
 * SimIconDismissListener shows it, and the thread's messages go out through it.
 */
@RunWith(RobolectricTestRunner.class)
public class SimChoiceTest {
    @Test
    public void pickedSecondSimIsSavedShownAndSendsTheThreadsMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AGMG_SplashActivity.preferences = AGMG_SplashActivity.preferenceManager = new AppPreferences(app);
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfoList(Arrays.asList(
                SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).setCarrierName("First").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(4).setSimSlotIndex(1).setCarrierName("Second").buildSubscriptionInfo()));
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();

        AGMG_TextMessageActivity.binding.simIcon.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.rlSim2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", AGMG_SplashActivity.preferences.getSimSlot());
        assertEquals(R.drawable.iv_sim2_selected,
                shadowOf(AGMG_TextMessageActivity.binding.simIcon.getDrawable()).getCreatedFromResId());

        AGMG_TextMessageActivity.binding.messageInput.setText("Sent from my second SIM");
        activity.findViewById(R.id.sendButton).performClick();
        assertEquals("5550100", shadowOf(SmsManager.getSmsManagerForSubscriptionId(4)).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(3)).getLastSentMultipartTextMessageParams());
    }
}
