/*
 * Turns an incoming SMS broadcast into stored state. The parts are joined into one body, and the
 * message is inserted into the system inbox under the thread id resolved for the sender. The app's
 * own conversation table is then updated or given a new row. Only after both writes are the widget
 * refreshed and the notification service started, so both read data that is already stored. Any
 * exception in that sequence is logged, and the remaining steps are skipped.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.service.AGMG_NotificationService;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ContactInfo;
import unnamed.ContactInfoHelper;
import unnamed.LogUtils;
import unnamed.TextMessageDatabase;
import unnamed.ThreadIdResolver;

/**
 * An incoming SMS (SMS_DELIVER to the default SMS app; SMS_RECEIVED when registered at boot):
 * writes it to the telephony inbox, brings the app's conversation row up to date, refreshes the
 * widget and starts AGMG_NotificationService with the thread id, the sender and the body.
 */
public class AGMG_MessageReceiverReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // The default app gets each SMS twice when it is also registered for SMS_RECEIVED; the
    // SMS_DELIVER copy is the one stored.
    if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())
        && context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context))) {
      // When this app is not the default, SMS_RECEIVED is the only copy it gets, so it carries on.
      return;
    }
    SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
    // A broadcast with no parseable parts is ignored. parts[0] supplies the sender and the sent
    // time below, so it must exist.
    if (parts == null || parts.length == 0 || parts[0] == null) {
      return;
    }
    StringBuilder text = new StringBuilder();
    // A long SMS arrives as several parts in order, and their bodies are concatenated: parts
    // "Hello " and "world" give "Hello world".
    for (SmsMessage part : parts) {
      text.append(part.getDisplayMessageBody());
    }
    String body = text.toString();
    String address = parts[0].getDisplayOriginatingAddress();
    // One timestamp serves as the inbox DATE, the conversation's date string and its sort key, so
    // all three agree.
    long now = System.currentTimeMillis();
    try {
      long threadId = ThreadIdResolver.resolve(context, address);
      ContentValues values = new ContentValues();
      values.put(Telephony.Sms.ADDRESS, address);
      values.put(Telephony.Sms.BODY, body);
      values.put(Telephony.Sms.DATE, now);
      // DATE_SENT comes from the first part's timestamp, while DATE is the time this device
      // received the message.
      values.put(Telephony.Sms.DATE_SENT, parts[0].getTimestampMillis());
      values.put(Telephony.Sms.READ, 0);
      values.put(Telephony.Sms.SEEN, 0);
      values.put(Telephony.Sms.THREAD_ID, threadId);
      // The "subscription" extra identifies the SIM. When the broadcast carries none, -1 is
      // stored.
      values.put(Telephony.Sms.SUBSCRIPTION_ID, intent.getIntExtra("subscription", -1));
      context.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, values);

      ContactInfo contact = ContactInfoHelper.getContactInfo(context, address, false);
      // Status 1 means a contact was found, and the title is then contact.address. Any other
      // status falls back to the raw sender number.
      String title = contact.status == 1 ? contact.address : address;
      String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(now));
      TextMessageDatabase database = new TextMessageDatabase(context);
      // The conversation is stored unread (1), as the inbox reads an unread message (read=0).
      if (database.hasConversation(threadId)) {
        // An existing conversation gets its stored pin value and conversation id passed back,
        // together with the unread flag, the new time and the latest body.
        database.updateConversation(database.getConversationPin(threadId), 1, now, database.getConversationId(threadId), body);
      } else {
        AGMG_MessageModel conversation = new AGMG_MessageModel();
        conversation.setThreadId(threadId);
        // As everywhere in the app: the address is what the rows show, the name the number.
        conversation.setAddress(title);
        conversation.setName(address);
        conversation.setBody(body);
        conversation.setDate(date);
        conversation.setSorted(now);
        conversation.setPhoto(contact.photo);
        conversation.setEmail(contact.email);
        conversation.setStatus(contact.status);
        conversation.setRead(1);
        database.insertConversation(conversation);
      }
      AGMG_MessageWidgetService.requestWidgetUpdate(context);

      context.startService(new Intent(context, AGMG_NotificationService.class)
          .putExtra("message_data", threadId)
          .putExtra("title", title)
          .putExtra("body", body));
    } catch (Exception e) {
      // The failure is not rethrown, so the broadcast ends normally. The widget and notification
      // steps after the failing call do not run.
      LogUtils.logError(e, new StringBuilder("onReceive: "), "AGMG_MessageReceiver");
    }
  }
}
