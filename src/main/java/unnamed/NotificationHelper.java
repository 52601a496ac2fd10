/*
 * Static wrappers around platform calls: creating and looking up notification channels, building a
 * camera2 OutputConfiguration, registering the two message receivers with a flags argument, and
 * setting a Configuration's color mode. Each wrapped call needs API level 26 or later, so callers
 * must check the version first.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import com.lanmetor.messages.smstexting.broadcastreceiver.AGMG_MessageReceiverReceiver;
import com.lanmetor.messages.smstexting.broadcastreceiver.AGMG_MessageSentReceiver;

public abstract class NotificationHelper {

    /**
     * The id and the visible name are the same string. The channel is only built here; a
     * NotificationManager must create it before use.
     */
    public static NotificationChannel createMessageChannel() {
        // Importance 4 ranks above the fallback channel's 3.
        return new NotificationChannel("message_channel", "message_channel", 4);
    }

    /**
     * Returns null when no channel with this id has been created yet.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager nm) {
        return nm.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class<?> klass) {
        return new OutputConfiguration(size, klass);
    }

    public static void registerReceiverForMessages(Context ctx, AGMG_MessageReceiverReceiver receiver, IntentFilter filter) {
        // Both receiver wrappers pass the same flags value, 2.
        ctx.registerReceiver(receiver, filter, 2);
    }

    public static void registerReceiverForSent(Context ctx, AGMG_MessageSentReceiver receiver, IntentFilter filter) {
        ctx.registerReceiver(receiver, filter, 2);
    }

    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    /**
     * Changes only this object; it must be set before the channel is created for it to take
     * effect.
     */
    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void noOp() {}
}
