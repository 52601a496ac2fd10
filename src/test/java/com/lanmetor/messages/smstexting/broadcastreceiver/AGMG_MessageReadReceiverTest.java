package com.lanmetor.messages.smstexting.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.TextMessageDatabase;

@RunWith(RobolectricTestRunner.class)
public class AGMG_MessageReadReceiverTest {

    @Test
    public void markReadActionStoresTheConversationReadAndRemovesItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_SMS");
        TextMessageDatabase db = new TextMessageDatabase(app);
        AGMG_MessageModel conversation = new AGMG_MessageModel();
        conversation.setThreadId(7L);
        conversation.setBody("hello");
        conversation.setSorted(1000L);
        conversation.setRead(1);
        db.insertConversation(conversation);
        conversation.setId(db.getConversationId(7L));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(7, new Notification());

        app.sendBroadcast(new Intent("com.sms.mms.messages.MARK_READ").putExtra("data", conversation));
        ShadowLooper.idleMainLooper();

        assertEquals(0, db.getConversation(7L).getRead());
        assertEquals(0, shadowOf(notifications).size());
    }
}
