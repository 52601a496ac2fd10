/*
 * Static wrappers over platform calls for job constraints, broadcast receiver registration and a
 * notification channel. Receiver helpers pass 4 (Context.RECEIVER_NOT_EXPORTED) or 2
 * (Context.RECEIVER_EXPORTED), so the method chosen decides whether other apps may deliver
 * broadcasts. The builder and channel helpers share one fixed channel ID, so builders created here
 * target that channel.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.time.Duration;

public abstract class NotificationReceiverHelper {
    public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void registerAppReceiverNotExported(Context context, AppBroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static Notification.Builder createNotificationBuilder(Context context) {
        return new Notification.Builder(context, "playcore-assetpacks-service-notification-channel");
    }

    public static NotificationChannel createNotificationChannel(String name) {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, which shows notifications without
        // sound.
        return new NotificationChannel("playcore-assetpacks-service-notification-channel", name, 2);
    }

    public static Intent registerSticky(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the call returns the current sticky
        // broadcast matching the filter, or null if none.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static Duration defaultDelay() {
        return Duration.ofMinutes(30L);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void registerAppReceiverExported(Context context, AppBroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void registerReceiverNotExported(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void registerBillingReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        // Only senders holding the named permission can deliver here; the null handler runs
        // onReceive on the main thread.
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void registerReceiverWithFlags(Context context, CustomBroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter, flags);
    }
}
