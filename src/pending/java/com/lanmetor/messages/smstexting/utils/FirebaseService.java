package com.lanmetor.messages.smstexting.utils;

import android.app.Notification;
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

import androidx.core.graphics.drawable.IconCompat;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import unnamed.BigPictureStyle;
import unnamed.BigTextStyle;
import unnamed.AudioAttributesBuilder;
import unnamed.NotificationChannelFactory;
import unnamed.NotificationBuilder;
import unnamed.RemoteMessage;
import unnamed.MessageHelper;
import unnamed.NotificationHelper;

/**
 * Builds one notification from the message's data entries "title", "message", "url" and "image".
 */
public class FirebaseService extends FirebaseMessagingService {

    public FirebaseService serviceContext;
    public final String channelId = "notification_channel_id";
    public NotificationManager notificationManager;
    public String title = "", message = "", url = "", imageUrl = "";
    public boolean hasUrl, hasImage;
    public final String channelName = "notification_channel_name";
    @Override
    public final void onMessageReceived(RemoteMessage message) {

        // Any exception in this method is logged as a warning, and no notification is posted.
        try {
            serviceContext = this;
            title = (String) message.getData().get("title");
            this.message = (String) message.getData().get("message");
            url = (String) message.getData().get("url");
            imageUrl = (String) message.getData().get("image");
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

            // Recomputed from the value itself, which overrides the containsKey result. An empty
            // url opens the splash screen instead.
            hasUrl = !url.equalsIgnoreCase("") && !url.isEmpty();

            hasImage = !imageUrl.equalsIgnoreCase("") && !imageUrl.isEmpty();

            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String channelId = this.channelId;

            // Channels exist only from API 26. Creating one with an existing id does not reset the
            // settings the user has changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.prepareChannelApi();
                NotificationChannel channel = NotificationChannelFactory.create(channelName, channelId);
                notificationManager.createNotificationChannel(channel);
            }
            Intent intent = null;
            if(hasUrl) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            } else {
                intent = new Intent(this, AGMG_SplashActivity.class);
            }


            // Request code 0 with FLAG_IMMUTABLE; from API 31 a mutability flag is mandatory.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationBuilder builder = new NotificationBuilder(this, channelId);
            Notification notification = builder.notification;

            Bitmap replacedLargeIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_notification);
            builder.setLargeIcon(replacedLargeIconBitmap);
            notification.sound = defaultSoundUri;
            // -1 is Notification.STREAM_DEFAULT; the audio attributes set next are used instead.
            notification.audioStreamType = -1;
            notification.audioAttributes = AudioAttributesBuilder.buildAttributes(AudioAttributesBuilder.setUsage(AudioAttributesBuilder.setContentType(AudioAttributesBuilder.createBuilder(), 4), 5));
            builder.setAutoCancel(true);
            builder.channelId = channelId;
            // Red light, 3000 ms on and 3000 ms off.
            builder.setLights(Color.RED,3000,3000);
            builder.color = serviceContext.getResources().getColor(R.color.black);
            notification.icon = R.drawable.icon_notification;
            // Durations in ms alternate wait and vibrate: 1 s wait, then two 1 s buzzes with 1 s
            // gaps. From API 26 the channel's settings govern sound, light and vibration.
            notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
            builder.contentTitle = NotificationBuilder.formatText(title);
            notification.tickerText = NotificationBuilder.formatText(this.message);

            if(hasImage) {
                BigPictureStyle bigPictureStyle = new BigPictureStyle();
                Bitmap bitmap;
                try {
                    // The download blocks this thread. An IOException leaves bitmap null and the
                    // notification is still posted. A non-HTTP URL fails the cast, and the outer
                    // catch drops the whole notification.
                    URLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                } catch (IOException e) {
                    MessageHelper.logError(e, new StringBuilder("getBitmapFromURL: "), "FirebaseService");
                    bitmap = null;
                }
                IconCompat picture = null;
                if (bitmap != null) {
                    picture = new IconCompat(1);
                    picture.b = bitmap;
                }
                bigPictureStyle.d = picture;
                bigPictureStyle.b = NotificationBuilder.formatText(Html.fromHtml(this.message));
                bigPictureStyle.c = true;
                builder.setStyle(bigPictureStyle);
            } else {
                BigTextStyle bigTextStyle = new BigTextStyle();
                bigTextStyle.d = NotificationBuilder.formatText(Html.fromHtml(this.message));
                builder.setStyle(bigTextStyle);
            }
            // The message is parsed as HTML for the collapsed body as well as the expanded style.
            builder.contentText = NotificationBuilder.formatText(Html.fromHtml(this.message));
            builder.contentIntent = pendingIntent;

            // The fixed id 1 means each new message replaces the previous notification.
            notificationManager.notify(1, builder.build());

        } catch (Exception e) {
            MessageHelper.logWarning(e, new StringBuilder("sendNotification: "), "FirebaseService");
        }
    }
}
