/*
 * Turns an incoming message into a system notification. onStartCommand reads a message id from the
 * intent, loads that conversation from TextMessageDatabase and creates the message channel on
 * Android 8 and later. It then stores the conversation through MessageStore and builds three
 * PendingIntents: open the main screen, copy a code, and mark as read. These are attached to a
 * notification whose title and text come from the intent's "title" and "body" extras. A "Copy
 * code" action is added only when the body looks like a verification message. Failures at each
 * stage are caught and logged rather than rethrown.
 */
package com.lanmetor.messages.smstexting.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Telephony;
import android.util.Log;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.view.View;
import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;
import unnamed.LogUtils;
import unnamed.MessageStore;
import unnamed.NotificationHelper;
import unnamed.RoleIntentFactory;
import unnamed.TextMessageDatabase;

public class AGMG_NotificationService extends Service {

    /**
     * Reassigned on every handled start; it stays null if the system service is unavailable, so
     * each use checks it.
     */
    public NotificationManager notificationManager;
    /**
     * Alias for this, used as the Context when building intents inside the nested blocks.
     */
    public final AGMG_NotificationService self = this;

    /**
     * On API 29 and later it checks the SMS role through RoleManager and returns false when the
     * role is not available. Earlier versions compare the package name with the system's default
     * SMS package.
     */
    public static boolean isDefaultSmsApp(AGMG_NotificationService service) {
        if (Build.VERSION.SDK_INT >= 29) {
            RoleManager roleManager = service.getSystemService(RoleManager.class);
            if (RoleIntentFactory.isAvailable(roleManager)) {
                return RoleIntentFactory.isHeld(roleManager);
            }
            return false;
        }

        return service.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(service));

    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A null intent skips all work. Every path ends in the default Service return value.
     */
    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        AGMG_MessageModel conversation;
        if (intent != null) {
            TextMessageDatabase databaseHelper = new TextMessageDatabase(this);
            try {
                // A missing "message_data" extra is read as 0. A null conversation skips all
                // notification work.
                conversation = databaseHelper.getConversation(intent.getLongExtra("message_data", 0L));
                if (!(conversation == null)) {
                    try {
                        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        // Android 8 and later need a channel before anything can be posted. The
                        // builder below refers to the channel id "message_channel".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationHelper.noOp();
                            NotificationChannel messageChannel = NotificationHelper.createMessageChannel();
                            NotificationHelper.hideBadge(messageChannel);
                            if (notificationManager != null)
                                notificationManager.createNotificationChannel(messageChannel);
                        }

                        // The conversation is stored before any notification is built, so a later
                        // failure while building still leaves it saved.
                        new MessageStore().open().save(conversation);
                        try {
                            /*
                             * Intent to open MainActivity if notification is tapped.
                             */
                            Intent notificationOpenIntent = new Intent(self, AGMG_MainActivity.class);

                            /*
                             * Intent to copy verification code to clipboard
                             */
                            Intent notificationCopyIntent = new Intent("com.sms.mms.messages.COPY");
                            // The copy broadcast carries the whole body under "copy_code", not
                            // just the matched digits.
                            notificationCopyIntent.putExtra("copy_code", intent.getStringExtra("body"));
                            notificationCopyIntent.putExtra("data", conversation);
                            // Setting the package limits the broadcast to this app.
                            notificationCopyIntent.setPackage(getPackageName());

                            /*
                             * Intent to mark as read
                             */
                            Intent markRead;
                            // The mark-read broadcast is used only while the app holds the SMS
                            // role. Otherwise "Read" just opens the main screen.
                            if (!(isDefaultSmsApp(self))) {
                                markRead = new Intent(self, AGMG_MainActivity.class);
                            } else {
                                markRead = new Intent("com.sms.mms.messages.MARK_READ");
                                markRead.putExtra("data", conversation);
                                markRead.setPackage(getPackageName());
                            }

                            PendingIntent notificationOpenPendingIntent;
                            PendingIntent notificationCopyPendingIntent;
                            PendingIntent notificationMarkReadPendingIntent;
                            // On Android 12 (S) and later every PendingIntent must state its
                            // mutability, so this branch uses FLAG_MUTABLE and older versions use
                            // FLAG_IMMUTABLE. The request code is the parsed message id; an id of
                            // "42" gives 42, which keeps the PendingIntents of different messages
                            // from replacing each other's extras under FLAG_UPDATE_CURRENT. A
                            // non-numeric id throws NumberFormatException, and the inner catch
                            // logs it with nothing posted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                notificationOpenPendingIntent = PendingIntent.getActivity(
                                        self,
                                        Integer.parseInt(conversation.getId()),
                                        notificationOpenIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                                notificationCopyPendingIntent = PendingIntent.getBroadcast(
                                        self,
                                        Integer.parseInt(conversation.getId()),
                                        notificationCopyIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                                if (!(isDefaultSmsApp(self))) {
                                    notificationMarkReadPendingIntent = PendingIntent.getActivity(
                                            self,
                                            Integer.parseInt(conversation.getId()),
                                            markRead,
                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                                } else {
                                    notificationMarkReadPendingIntent = PendingIntent.getBroadcast(
                                            self,
                                            Integer.parseInt(conversation.getId()),
                                            markRead,
                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                                }

                            } else {
                                notificationOpenPendingIntent = PendingIntent.getActivity(
                                        self,
                                        Integer.parseInt(conversation.getId()),
                                        notificationOpenIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                notificationCopyPendingIntent = PendingIntent.getBroadcast(
                                        self,
                                        Integer.parseInt(conversation.getId()),
                                        notificationCopyIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                if (!(isDefaultSmsApp(self))) {
                                    notificationMarkReadPendingIntent = PendingIntent.getActivity(
                                            self,
                                            Integer.parseInt(conversation.getId()),
                                            markRead,
                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                                } else {
                                    notificationMarkReadPendingIntent = PendingIntent.getBroadcast(
                                            self,
                                            Integer.parseInt(conversation.getId()),
                                            markRead,
                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                                }
                            }

                            /*
                             * Create a NotificationBuilder instance for each notification that gets generated
                             */
                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "message_channel");
                            // mActions is the builder's live action list, so adding to it has the
                            // same effect as addAction.
                            ArrayList actionList = notificationBuilder.mActions;
                            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                            // 1 is PRIORITY_HIGH, which lets the notification appear as a heads-up
                            // on versions that use priority instead of channel importance.
                            notificationBuilder.setPriority(1);
                            // Vibration pattern: no delay, 200 ms on, 200 ms off, then 200 ms on.
                            notificationBuilder.setVibrate(new long[]{0, 200, 200, 200});
                            notificationBuilder.setAutoCancel(true);
                            // The LED blinks in the accent colour, 1000 ms on and 1000 ms off.
                            notificationBuilder.setLights(ContextCompat.getColor(this, R.color.colorAccent), 1000, 1000);
                            notificationBuilder.setContentTitle(intent.getStringExtra("title"));
                            notificationBuilder.setContentText(intent.getStringExtra("body"));
                            notificationBuilder.setContentIntent(notificationOpenPendingIntent);
                            notificationBuilder.setVisibility(View.VISIBLE);
                            notificationBuilder.setAutoCancel(true);

                            String readLabel = getString(R.string.read);
                            // Every posted notification has the "Read" action.
                            actionList.add(new NotificationCompat.Action(R.drawable.ic_accept, readLabel, notificationMarkReadPendingIntent));

                            // The first pattern's empty alternative lets it match anywhere, so any
                            // six digits in a row count; "Order 1234567" matches. The fallback
                            // needs a standalone four-digit word, so "PIN 4821 expires" matches
                            // but "12345" does not. The loop only sets the flag once any match is
                            // found.
                            boolean containsCode = false;
                            String body = intent.getStringExtra("body");
                            if (body != null) {
                                containsCode = Pattern.compile("(|^)\\d{6}").matcher(body).find();
                                if (!containsCode) {
                                    Matcher matcher = Pattern.compile("\\b\\d{4}\\b").matcher(body);
                                    while (matcher.find()) {
                                        containsCode = true;
                                    }
                                }
                            }

                            // A code alone is not enough: the body must also contain "otp" or
                            // "verification" in any case, or start with "<#>". "Your OTP is
                            // 482193" gets the copy action; "Call 555123 now" does not.
                            // containsCode can only be true when body was non-null, so the
                            // requireNonNull calls cannot throw here.
                            if (containsCode && (Objects.requireNonNull(intent.getStringExtra("body")).toLowerCase().contains("otp") || Objects.requireNonNull(intent.getStringExtra("body")).toLowerCase().contains("verification") || Objects.requireNonNull(intent.getStringExtra("body")).toLowerCase().startsWith("<#>"))) {
                                String copyCodeLabel = getString(R.string.copy_code);
                                actionList.add(new NotificationCompat.Action(R.drawable.ic_content_copy_black_24dp, copyCodeLabel, notificationCopyPendingIntent));
                            }

                            // Notifications can be switched off with the "showNotification"
                            // preference, which defaults to on, and per thread by hiding its
                            // alerts (alert 1).
                            if (notificationManager != null && AGMG_MasterClass.c.getBoolean("showNotification", true) && conversation.getAlert() != 1) {
                                // The thread id is the notification id, so a new message in the
                                // same thread replaces that thread's earlier notification. A null
                                // thread id throws here and is logged by the catch below.
                                notificationManager.notify(conversation.getThreadId().intValue(), notificationBuilder.build());
                            }
                        } catch (Exception e) {
                            // Catches failures while building or posting, including bad ids; the
                            // message was already saved by then.
                            Log.e("AGMG_NotificationService", "onStartCommand: " + e.getMessage());
                        }
                    } catch (Exception e) {
                        // Catches failures while getting the manager, setting up the channel or
                        // storing the conversation.
                        Log.e("AGMG_NotificationService", "onStartCommand: " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                // Catches failures from the database lookup itself.
                LogUtils.logError(e, new StringBuilder("onStartCommand: "), "AGMG_NotificationService");
            }
        }
        return super.onStartCommand(intent, i, i2);
    }
}
