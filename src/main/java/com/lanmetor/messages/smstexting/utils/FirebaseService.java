/*
 * Handles incoming Firebase data messages by posting a notification. The "title", "message", "url"
 * and "image" entries are read from the data map, and any missing entry becomes an empty string.
 * On API 26 and up a default-importance channel is created first. Tapping the notification opens
 * the URL in a viewer if one was given, otherwise the splash screen. An image URL is downloaded on
 * the spot to show a big-picture style, and otherwise the message is shown as big text. Every
 * notification uses id 1, so each new message replaces the last, and any exception is only logged.
 */
package com.lanmetor.messages.smstexting.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;


import androidx.core.app.NotificationCompat;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import unnamed.LogUtils;
import unnamed.NotificationHelper;

public class FirebaseService extends FirebaseMessagingService {

    /**
     * Set to this on every message and used below to read the color resource.
     */
    public FirebaseService serviceContext;
    public final String channelId = "notification_channel_id";
    public NotificationManager notificationManager;
    /**
     * Overwritten on each message, so they only reflect the message currently being handled.
     */
    public String title = "", message = "", url = "", imageUrl = "";
    public boolean hasUrl, hasImage;
    public final String channelName = "notification_channel_name";
    @Override
    public final void onMessageReceived(RemoteMessage message) {

        try {
            serviceContext = this;
            // Absent keys give null, which is replaced by "" below so that the string checks never
            // see null.
            title = (String) message.getData().get("title");
            this.message = (String) message.getData().get("message");
            url = (String) message.getData().get("url");
            imageUrl = (String) message.getData().get("image");
            if (title == null) title = "";
            if (this.message == null) this.message = "";
            if (url == null) url = "";
            if (imageUrl == null) imageUrl = "";
            message.getData().containsKey("title");
            message.getData().containsKey("message");
            hasUrl = message.getData().containsKey("url");
            hasImage = message.getData().containsKey("image");

            if (!title.equalsIgnoreCase("")) {
                title.isEmpty();
            }

            if (!this.message.equalsIgnoreCase("")) {
                this.message.isEmpty();
            }

            // A URL counts only if it is non-empty; a "url" key holding "" gives false.
            hasUrl = !url.equalsIgnoreCase("") && !url.isEmpty();

            hasImage = !imageUrl.equalsIgnoreCase("") && !imageUrl.isEmpty();

            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String channelId = this.channelId;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.noOp();
                // The same id and name are used for every message, so the app has a single
                // channel.
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            Intent intent = null;
            if(hasUrl) {
                // The URL becomes the intent data, and the system chooses the app that handles it.
                intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            } else {
                intent = new Intent(this, AGMG_SplashActivity.class);
            }


            // Android 12 and up require either FLAG_IMMUTABLE or FLAG_MUTABLE here.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);

            Bitmap replacedLargeIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_notification);
            builder.setLargeIcon(replacedLargeIconBitmap);
            // setSound also sets the stream to Notification.STREAM_DEFAULT (-1) and the audio
            // attributes to content type sonification (4), usage notification (5).
            builder.setSound(defaultSoundUri);
            builder.setAutoCancel(true);
            builder.setChannelId(channelId);
            // Red light, 3000 ms on then 3000 ms off.
            builder.setLights(Color.RED,3000,3000);
            builder.setColor(serviceContext.getResources().getColor(R.color.black));
            builder.setSmallIcon(R.drawable.icon_notification);
            // The first value is a delay: wait 1000 ms, vibrate 1000, pause 1000, vibrate 1000,
            // pause 1000, which gives two pulses.
            builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            builder.setContentTitle(title);
            // The ticker gets the raw message text, not the HTML-rendered form.
            builder.setTicker(this.message);

            if(hasImage) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                Bitmap bitmap;
                try {
                    // The download blocks the current thread, and a URL that does not open an
                    // HttpURLConnection throws ClassCastException, which the outer catch handles,
                    // so no notification is posted.
                    URLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                } catch (IOException e) {
                    LogUtils.logError(e, new StringBuilder("getBitmapFromURL: "), "FirebaseService");
                    // After an IOException the big-picture style is still applied, with a null
                    // picture.
                    bitmap = null;
                }
                bigPictureStyle.bigPicture(bitmap);
                // The message is treated as HTML, so "<b>Sale</b>" shows in bold.
                bigPictureStyle.setSummaryText(Html.fromHtml(this.message));
                builder.setStyle(bigPictureStyle);
            } else {
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(Html.fromHtml(this.message));
                builder.setStyle(bigTextStyle);
            }
            builder.setContentText(Html.fromHtml(this.message));
            builder.setContentIntent(pendingIntent);

            // The fixed id 1 replaces any notification this service posted earlier.
            notificationManager.notify(1, builder.build());

        } catch (Exception e) {
            LogUtils.logWarning(e, new StringBuilder("sendNotification: "), "FirebaseService");
        }
    }
}
