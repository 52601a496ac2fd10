/*
 * Checks where a tap on a push notification leads. tapOf passes a data-only RemoteMessage to a
 * created FirebaseService. It reads notification 1 from the shadow NotificationManager, checks its
 * channel and title, and returns the Intent saved in its content PendingIntent. With a url, the
 * tap is ACTION_VIEW on that url. With an empty url, or with no url or image entry, the tap is an
 * explicit intent to AGMG_SplashActivity.
 */
package com.lanmetor.messages.smstexting.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest {

    private static Intent tapOf(String url) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "News");
        data.put("message", "Hello <b>all</b>");
        // Null leaves out both the url and image keys, while an empty string puts both keys in
        // with empty values.
        if (url != null) {
            data.put("url", url);
            data.put("image", "");
        }
        // create() runs the service's onCreate before the message is delivered.
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("notification_channel_id", n.getChannelId());
        assertEquals("News", n.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent returns the Intent wrapped in the PendingIntent that a tap would fire.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void pushWithUrlOpensTheUrl() {
        Intent tap = tapOf("https://example.org/offer");
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.org/offer", tap.getDataString());
    }

    @Test
    public void pushWithoutUrlOpensTheSplash() {
        // An empty url counts as having no url.
        assertEquals(AGMG_SplashActivity.class.getName(), tapOf("").getComponent().getClassName());
    }

    /** A push whose data has no url or image entry at all still notifies, opening the splash. */
    @Test
    public void pushWithNoUrlEntryStillNotifies() {
        assertEquals(AGMG_SplashActivity.class.getName(), tapOf(null).getComponent().getClassName());
    }
}
