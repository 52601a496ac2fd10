/*
 * Marks a conversation read when it is broadcast with a serialized AGMG_MessageModel under "data".
 * It updates that conversation in TextMessageDatabase and then cancels the notification keyed by
 * its thread id. Nothing happens without the READ_SMS permission.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import unnamed.MessageHelper;
import unnamed.PermissionHelper;
import unnamed.TextMessageDatabase;

public class AGMG_MessageReadReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (PermissionHelper.checkSelfPermission(context, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
      AGMG_MessageModel conversation = (AGMG_MessageModel) intent.getSerializableExtra("data");
      TextMessageDatabase db = new TextMessageDatabase(context);
      String newId, snippet;
      long date;
      if (conversation != null) {
        newId = conversation.getId();
        snippet = conversation.getBody();
        date = conversation.getSorted();
        // The pin is the first argument and 0 is passed second; the model's sorted time, id and
        // body become the date, id and snippet.
        db.updateConversation(conversation.getPin(), 0, date, newId, snippet);
      }

      try {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (conversation != null) {
          // The notification id is the thread id narrowed with intValue; any exception here is
          // logged, not rethrown.
          mNotificationManager.cancel(conversation.getThreadId().intValue());
        }
      } catch (Exception e) {
        MessageHelper.logException(e, new StringBuilder("onReceive: "), "AGMG_MessageReadReceive");
      }
    }
  }
}
