/*
 * Handles the sent-status broadcast for one SMS. The result code decides the new box type, and the
 * row named by the URI is updated. An event carrying the row id is then posted so that open
 * screens refresh. The event is posted even when the update throws, and a failure also fires the
 * app-scoped failure broadcast.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;

import java.util.Objects;

import unnamed.EventDispatcher;
import unnamed.MessageHelper;
import unnamed.MessageSender;

/**
 * The SMS library's sent broadcast for one message ("message_uri" names its row): the row moves to
 * the sent box (type 2), or the failed box (type 5) when the radio reports an error, and a type 3
 * event tells the screens to refresh; a failure also sends the failure broadcast.
 */
public class AGMG_MessageSentReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (Objects.equals(intent.getAction(), "com.lanmetor.messages.smstexting.SMS_SENT")) {
      String stringUri = intent.getStringExtra("message_uri");
      // Without a row URI there is nothing to update, so no event is posted either.
      if (stringUri == null) {
        return;
      }
      Uri messageUri = Uri.parse(stringUri);
      ContentValues values = new ContentValues();
      values.put("type", getResultCode() == Activity.RESULT_OK ? 2 : 5);
      try {
        context.getContentResolver().update(messageUri, values, null, null);
      } catch (Exception e) {
        MessageHelper.logError(e, new StringBuilder("onReceive: "), "AGMG_MessageSentReceiver");
      }
      AGMG_EventHandleModel eventData = new AGMG_EventHandleModel();
      eventData.setType(3);
      // The last path segment of the message URI is the row id: a URI ending in /42 gives "42".
      eventData.setId(messageUri.getLastPathSegment());
      EventDispatcher.getInstance().post(eventData);
      // A failure is also told to AGMG_MessageFailedReceiver, as AGMG_MmsSentReceiver does for MMS.
      if (getResultCode() != Activity.RESULT_OK) {
        // setPackage limits the failure broadcast to this app's own receivers.
        context.sendBroadcast(new Intent(MessageSender.ACTION_SEND_FAILED).setPackage(context.getPackageName()));
      }
    }
  }
}
