/*
 * Handles the result of an MMS send. It finds the sent message's row, rewrites its msg_box and
 * read columns with success or failure values, posts an AGMG_EventHandleModel of type 3 carrying
 * the row id, and broadcasts a refresh. The messageId field is shared by onReceive and
 * markOutboxSent, so whichever lookup ran last supplies the id in the event. When the intent's
 * content_uri cannot be used, both the success and failure paths fall back to the first row of the
 * MMS outbox.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;

import unnamed.EventDispatcher;
import unnamed.MessageHelper;
import unnamed.MessageSender;

public class AGMG_MmsSentReceiver extends BroadcastReceiver {

  /**
   * Holds the id of the last row looked up; it is cleared only when parsing or querying the
   * content URI throws.
   */
  public String messageId;

  /**
   * Only the first outbox row is updated, by its _id; if the outbox is empty nothing changes and
   * messageId keeps its earlier value.
   */
  public final void markOutboxSent(Context context) {
    Cursor cursor = context.getContentResolver()
      .query(Uri.parse("content://mms/outbox"),
             null,
             null,
             null,
             null);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        messageId = cursor.getString(cursor.getColumnIndex("_id"));
        ContentValues values = new ContentValues();
        values.put("msg_box", 2);
        values.put("read", 1);
        context.getContentResolver()
          .update(Uri.parse("content://mms/outbox"),
                  values,
                  "_id=" + messageId,
                  null);
      }
    }
    if (cursor != null) {
      cursor.close();
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    Uri message = null;
    try {
      final String contentUri = intent.getStringExtra("content_uri");
      message = Uri.parse(contentUri);
      Cursor cursor = context.getContentResolver().query(message, null, null, null, null);

      if (cursor != null) {
        if (cursor.moveToFirst()) {
          messageId = cursor.getString(cursor.getColumnIndex("_id"));
          cursor.close();
        }
      }
      if (message.equals("")) message = null;
    } catch (
        Exception e) {
      // A missing content_uri extra makes Uri.parse throw; this and any query failure clear both
      // values, so the branches below use the outbox instead.
      messageId = null;
      MessageHelper.logException(e, new StringBuilder("onMessageStatusUpdated: "), "AGMG_MmsSentReceiver");
      message = null;
    }
    // Only RESULT_OK and codes 1 to 11 change the row; any other code skips straight to the
    // refresh broadcast.
    switch (getResultCode())
    {
      case Activity.RESULT_OK:
        Toast.makeText(context, context.getString(R.string.message_sent), Toast.LENGTH_LONG).show();
        if (message != null) {
          try {
            ContentValues values = new ContentValues();
            values.put("msg_box", 2);
            values.put("read", 1);
            context.getContentResolver().update(message, values, null, null);
          } catch (NullPointerException e) {
            markOutboxSent(context);
          }
        } else {
          markOutboxSent(context);
        }
        AGMG_EventHandleModel eventData = new AGMG_EventHandleModel();
        eventData.setType(3);
        eventData.setId(messageId);
        // The event carries whatever messageId the lookups left, which may be null.
        EventDispatcher.getInstance().post(eventData);
        break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
        Toast.makeText(context, context.getString(R.string.message_failed), Toast.LENGTH_LONG).show();
        if (message != null) {
          try {
            ContentValues values = new ContentValues();
            values.put("msg_box", 5);
            values.put("read", true);
            context.getContentResolver().update(message, values, null, null);
          } catch (Exception e) {
            MessageHelper.logException(e, new StringBuilder("onReceive: "), "AGMG_MmsSentReceiver");
          }
        } else {
          Cursor cursor = context.getContentResolver()
            .query(Uri.parse("content://mms/outbox"),
                   null,
                   null,
                   null,
                   null);
          if (cursor != null) {
            if (cursor.moveToFirst()) {
              messageId = cursor.getString(cursor.getColumnIndex("_id"));
              ContentValues values = new ContentValues();
              values.put("msg_box", 5);
              values.put("read", true);
              context.getContentResolver()
                .update(Uri.parse("content://mms/outbox"),
                        values,
                        "_id=" + messageId,
                        null);
            }
          }
        }
        AGMG_EventHandleModel eventDataF = new AGMG_EventHandleModel();
        eventDataF.setType(3);
        eventDataF.setId(messageId);
        EventDispatcher.getInstance().post(eventDataF);
        // A failure also broadcasts ACTION_SEND_FAILED after the event is posted, to this app's
        // AGMG_MessageFailedReceiver (a manifest receiver gets only explicit broadcasts on Android 8+).
        context.sendBroadcast(new Intent(MessageSender.ACTION_SEND_FAILED).setPackage(context.getPackageName()));
        break;
      default:
        break;
    }
    // Sent for every result code, including the default branch.
    context.sendBroadcast(new Intent("com.klinker.android.send_message.REFRESH"));
  }
}
