/*
 * Wraps the notification-channel and receiver-registration calls for offline notifications. Both
 * channel helpers use the same channel id, so getChannel finds the channel once it is registered
 * with NotificationManager. Both register methods pass flag 4 to Context.registerReceiver.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

public abstract class OfflineNotificationHelper {
    public static NotificationChannel createChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    /**
     * Returns null when no channel with that id has been registered.
     */
    public static NotificationChannel getChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void registerReceiver(Context context, AppBroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void registerFallbackReceiver(Context context, ServiceBroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }
}
