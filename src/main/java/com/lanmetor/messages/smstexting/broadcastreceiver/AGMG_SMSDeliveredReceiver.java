/*
 * Reports a delivered SMS. For the app's SMS_DELIVERED action it looks up the row named by the
 * message_uri extra and, on RESULT_OK, posts an AGMG_EventHandleModel of type 3 with that row's
 * _id.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;

import java.util.Objects;

import unnamed.EventDispatcher;

public class AGMG_SMSDeliveredReceiver extends BroadcastReceiver {

  public String messageId;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Objects.equals tolerates a null action; any other action is ignored.
    if (Objects.equals(intent.getAction(), "com.lanmetor.messages.smstexting.SMS_DELIVERED")) {
      Uri messageUri = null;
      try {
        String stringUri = intent.getStringExtra("message_uri");
        messageUri = Uri.parse(stringUri);
        Cursor cursor = context.getContentResolver().query(messageUri, null, null, null, null);
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            messageId = cursor.getString(cursor.getColumnIndex("_id"));
            cursor.close();
          }
        }
      } catch (Exception e) {
        // A missing extra or a failed query clears the URI, which suppresses the event below.
        messageUri = null;
        messageId = null;
      }
      switch (getResultCode()) {
        // -1 is Activity.RESULT_OK; every other result code posts nothing.
        case -1:
          if (messageUri != null) {
            AGMG_EventHandleModel eventData = new AGMG_EventHandleModel();
            eventData.setType(3);
            eventData.setId(messageId);
            EventDispatcher.getInstance().post(eventData);
          }
          break;
        default:
          break;
      }
    }
  }

}
