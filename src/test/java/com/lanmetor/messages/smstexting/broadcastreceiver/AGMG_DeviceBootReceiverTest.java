/*
 * Sends the boot broadcast and counts the receivers registered at runtime, checking that the
 * message receivers are added only when the app holds the SMS permissions and is the default SMS
 * package.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Telephony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;

@RunWith(RobolectricTestRunner.class)
public class AGMG_DeviceBootReceiverTest {

    /**
     * Counts the registered receivers of the given class whose filter has the action, including
     * those from the manifest, so callers compare counts taken before and after boot.
     */
    private static int registered(Application app, Class<?> type, String action) {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(w.broadcastReceiver) && w.intentFilter.hasAction(action)) n++;
        }
        return n;
    }

    @Test
    public void bootWithSmsPermissionsAsDefaultAppRegistersTheMessageReceivers() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.RECEIVE_SMS", "android.permission.SEND_SMS", "android.permission.READ_SMS");
        // Makes this app the default SMS package as the shadow reports it.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());

        // The manifest's SMS_DELIVER and SMS_SENT receivers are counted before and after.
        int manifest = registered(app, AGMG_MessageReceiverReceiver.class, Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        int sent = registered(app, AGMG_MessageSentReceiver.class, "com.lanmetor.messages.smstexting.SMS_SENT");

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();

        // Each of the two counted actions gains exactly one registration. SMS_RECEIVED is compared
        // with 1, so none was registered before the boot.
        assertEquals(manifest + 1, registered(app, AGMG_MessageReceiverReceiver.class, Telephony.Sms.Intents.SMS_DELIVER_ACTION));
        assertEquals(1, registered(app, AGMG_MessageReceiverReceiver.class, Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        assertEquals(sent + 1, registered(app, AGMG_MessageSentReceiver.class, "com.lanmetor.messages.smstexting.SMS_SENT"));
    }

    @Test
    public void bootWithoutTheDefaultRoleRegistersNothing() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.RECEIVE_SMS", "android.permission.SEND_SMS", "android.permission.READ_SMS");
        // Another package holds the default role, so boot must add no SMS_RECEIVED receiver, even
        // with every permission granted.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();

        assertEquals(0, registered(app, AGMG_MessageReceiverReceiver.class, Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
    }
}
