/*
 * Drives a home-screen message widget: static helpers broadcast an update request to this
 * provider, and onReceive refreshes the widget's list data before dispatching. onUpdate then
 * rebuilds each widget's layout, connects its list to AGMG_WidgetService and wires the click
 * intents. List-item taps come back as the OPEN broadcast. onReceive handles that action by
 * opening the main screen with the chosen conversation on top, but only when SMS read permission
 * is granted.
 */
package com.lanmetor.messages.smstexting.widgetservice;

import android.Manifest;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import androidx.core.content.ContextCompat;
import unnamed.TextMessageDatabase;

public class AGMG_MessageWidgetService extends AppWidgetProvider {

    public static final int DEFAULT_ID = 0;

    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast carrying every placed widget id, so
     * onReceive and then onUpdate run for all of them; with no widgets placed the id array is
     * empty and nothing is redrawn.
     */
    public static void requestWidgetUpdate(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, AGMG_MessageWidgetService.class));

        Intent updateWidget = new Intent(context, AGMG_MessageWidgetService.class);
        updateWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        updateWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(updateWidget);
    }

    /**
     * Alias for requestWidgetUpdate.
     */
    public static void refresh(Context context) {
        requestWidgetUpdate(context);
    }

    /**
     * Alias for requestWidgetUpdate.
     */
    public static void updateWidget(Context context) {
        requestWidgetUpdate(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * Runs for every broadcast this provider gets, so each one also marks every widget's list data
     * stale before the action is examined.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AppWidgetManager Manager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Manager.getAppWidgetIds(new ComponentName(context, AGMG_MessageWidgetService.class));
        // Any exception from the data-changed call is swallowed so the OPEN handling and super
        // dispatch below still run.
        try {
            Manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.conversation_recycler);
        } catch (Exception e) {
        }

        String action = intent.getAction();
        if (action != null && action.equals("com.sms.mms.messages.OPEN")) {
            // Without READ_SMS the tap does nothing, rather than opening screens that read
            // messages.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                // The conversation model arrives as the fill-in extra that a list item merges into
                // the OPEN template intent.
                AGMG_MessageModel data = (AGMG_MessageModel) intent.getSerializableExtra("com.sms.mms.messages.EXTRA_DATA");
                Intent open = new Intent(context, AGMG_MainActivity.class);
                open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent open2 = new Intent(context, AGMG_TextMessageActivity.class).putExtra("data", data);
                // Starting both intents stacks the conversation screen over the main screen, so
                // back navigation lands on the main screen; NEW_TASK on the first is needed
                // because a receiver context has no activity task.
                context.startActivities(new Intent[]{open, open2});
            }
        }
        // The base class routes update, enable and disable broadcasts to onUpdate, onEnabled and
        // onDisabled, so it must run after the custom handling.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ids) {
        for (int id : ids) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.message_widget);

            Intent intent = new Intent(context, AGMG_WidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            // Putting the intent's own URI into its data makes the intent differ per widget id,
            // because extras are ignored when intents are compared; without it every widget would
            // share one list adapter.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            Intent intent1 = new Intent(context, AGMG_MessageWidgetService.class);
            intent1.setAction("com.sms.mms.messages.OPEN");
            Intent intent2 = new Intent(context, AGMG_MainActivity.class);
            intent2.putExtra("type",1);
            PendingIntent open;
            PendingIntent open2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The template must be mutable on Android S and later so each list item's fill-in
                // intent can add its data extra; the button intent needs no fill-in and stays
                // immutable.
                open = PendingIntent.getBroadcast(context, DEFAULT_ID, intent1, PendingIntent.FLAG_MUTABLE);
                open2 = PendingIntent.getActivity(context, DEFAULT_ID, intent2, PendingIntent.FLAG_IMMUTABLE);
            } else {
                // Before S, flag 0 leaves the PendingIntent mutable, which the fill-in mechanism
                // relies on.
                open = PendingIntent.getBroadcast(context, DEFAULT_ID, intent1, 0);
                open2 = PendingIntent.getActivity(context, DEFAULT_ID, intent2, PendingIntent.FLAG_IMMUTABLE);
            }

            // List item clicks are sent back to this provider as the OPEN action
            views.setPendingIntentTemplate(R.id.conversation_recycler, open);
            views.setOnClickPendingIntent(R.id.new_conversation, open2);
            views.setRemoteAdapter(R.id.conversation_recycler, intent);

            TextMessageDatabase db = new TextMessageDatabase(context);
            // An empty contact list from the database shows the no-messages view in place of the
            // list.
            if (db.getContactList().size() > 0) {
                views.setViewVisibility(R.id.contact_recycler, View.VISIBLE);
                views.setViewVisibility(R.id.no_sms, View.GONE);
            } else {
                views.setViewVisibility(R.id.no_sms, View.VISIBLE);
                views.setViewVisibility(R.id.contact_recycler, View.GONE);
            }
            appWidgetManager.updateAppWidget(id, views);
        }
    }
}
