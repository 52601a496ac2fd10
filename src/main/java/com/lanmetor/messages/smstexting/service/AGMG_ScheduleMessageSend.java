/*
 * Sends a stored scheduled text when a broadcast carrying a schedule id arrives, then removes that
 * schedule and brings the app's own conversation list, widget and event listeners up to date.
 * onReceive loads the Schedule row into a schedule model and, only while READ_SMS is granted,
 * takes one of two paths by its type: type 1 sends on the thread id stored with the schedule, and
 * any other type resolves the thread id from the recipient numbers. Comma-separated recipients get
 * one group send plus a separate send to each recipient after the first, and the newest message in
 * each of those recipients' own conversations is then deleted. Each path ends by deleting the
 * schedule and updating, or for an unknown thread building, the local conversation entry.
 */
package com.lanmetor.messages.smstexting.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import androidx.core.content.ContextCompat;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdLogHelper;
import unnamed.ContactInfo;
import unnamed.ContactInfoHelper;
import unnamed.Constants;
import unnamed.DateFormatHelper;
import unnamed.MessageRequest;
import unnamed.MessageSender;
import unnamed.EventDispatcher;
import unnamed.SendOptions;
import unnamed.TextMessageDatabase;
import unnamed.ThreadIdResolver;

/**
 * The suppression covers the SimpleDateFormat objects built below without a Locale, which
 * therefore format with the device default locale.
 */
@SuppressLint("SimpleDateFormat")
public class AGMG_ScheduleMessageSend extends BroadcastReceiver {
    /**
     * Replaced with a new TextMessageDatabase on every broadcast, so nothing carries over between
     * deliveries.
     */
    public TextMessageDatabase database;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // If the extra is missing, String.valueOf binds the text "null" into the query below, no
        // row matches, and the model keeps its constructed defaults.
        String scheduleId = intent.getStringExtra("schedule_id");
        database = new TextMessageDatabase(context);

        AGMG_TextScheduleModel schedule = new AGMG_TextScheduleModel();
        Cursor cur;
        SQLiteDatabase db = database.getReadableDatabase();

        // The id is bound as a query argument rather than concatenated into the SQL.
        cur = db.rawQuery("select * from Schedule WHERE schedule_id = ?",
                new String[]{String.valueOf(scheduleId)});
        if (cur != null) {

            // Only the first matching row is read; with no row every setter is skipped and the
            // getters below return whatever the model starts with.
            if (cur.moveToFirst()) {
                String ID = cur.getString(cur.getColumnIndex("schedule_id"));
                schedule.setId(ID);
                String Thread = cur.getString(cur.getColumnIndex("schedule_thread"));
                schedule.setThread_id(Thread);
                String name = cur.getString(cur.getColumnIndex("schedule_name"));
                schedule.setName(name);
                String number = cur.getString(cur.getColumnIndex("schedule_number"));
                schedule.setNumber(number);
                String message = cur.getString(cur.getColumnIndex("schedule_message"));
                schedule.setMessage(message);
                String time = cur.getString(cur.getColumnIndex("schedule_time"));
                schedule.setTime(time);
                String photo = cur.getString(cur.getColumnIndex("schedule_photo"));
                schedule.setPhoto(photo);
                String type = cur.getString(cur.getColumnIndex("schedule_type"));
                // The type column is stored as text, so a non-numeric value makes parseInt throw
                // and aborts the whole broadcast.
                schedule.setType(Integer.parseInt(type));
            }
            cur.close();
        }
        // Without READ_SMS nothing is sent and the schedule row stays in the table.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            // Type 1 schedules carry a usable thread id in schedule_thread, so the send and the
            // conversation update use it directly instead of resolving one.
            if (schedule.getType() == 1) {
                SendOptions options = new SendOptions();
                // Delivery reports are requested only on this path; the other path uses default
                // options.
                options.setDeliveryReports(true);

                MessageSender sender = new MessageSender(context, options);
                // A comma in the stored number marks several recipients.
                if (schedule.getNumber().contains(",")) {
                    String number = schedule.getNumber();

                    // MessageRequest gets semicolon-separated recipients, for example
                    // "111,222,333" becomes "111;222;333".
                    String reNumber = number.replace(",", ";");

                    // The group message goes to the thread id stored with the schedule, parsed
                    // from text.
                    sender.send(new MessageRequest(schedule.getMessage(), reNumber), Long.parseLong(schedule.getThread_id()));
                    String[] to = reNumber.split(";");

                    // Starting at 1 skips the first recipient: for "111;222;333" separate copies
                    // go to 222 and 333 with thread id 0, but none to 111.
                    for (int i = 1; i < to.length; i++) {
                        sender.send(new MessageRequest(schedule.getMessage(), to[i]), 0L);
                    }
                    // Remove the last message from each recipient's own conversation
                    for (int j = 1; j < to.length; j++) {
                        // Each recipient's one-to-one thread id is looked up by number so that
                        // thread's newest row can be found.
                        long threadId = ThreadIdResolver.resolve(context, to[j]);

                        // Rows are sorted by normalized_date ascending, so the last row of the
                        // cursor is the newest message in that conversation.
                        Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(Uri
                                        .parse("content://mms-sms/conversations/"), String.valueOf(threadId)),
                                new String[]{"transport_type", "_id", "thread_id", "address",
                                        "body", "date", "date_sent", "read", "type", "status", "locked",
                                        "error_code", "sub", "sub_cs", "date", "date_sent", "read",
                                        "m_type", "msg_box", "d_rpt", "rr", "err_type", "locked",
                                        "st", "text_only"}
                                , null, null,
                                "normalized_date ASC");
                        if (cursor != null) {
                            // An empty conversation skips the delete and only closes the cursor.
                            if (cursor.moveToLast()) {
                                if (cursor.getString(cursor.getColumnIndex("transport_type")).equals("sms")) {
                                    Uri deleteUri = ContentUris.withAppendedId(Uri.parse
                                                    ("content://sms"),
                                            Long.parseLong(cursor.getString(cursor.getColumnIndex("_id"))));
                                    context.getContentResolver().delete(deleteUri, null, null);
                                } else {
                                    Uri deleteUri = ContentUris.withAppendedId(Uri.parse
                                                    ("content://mms"),
                                            Long.parseLong(cursor.getString(cursor.getColumnIndex("_id"))));

                                    context.getContentResolver().delete(deleteUri, null, null);
                                }
                            }
                            cursor.close();
                        }
                    }

                    // This model only carries the sent text to event listeners; it is not written
                    // to the database here.
                    AGMG_MessageModel schedule_message = new AGMG_MessageModel();
                    schedule_message.setThreadId(Long.valueOf(schedule.getThread_id()));

                    SimpleDateFormat formatter;
                    formatter = new SimpleDateFormat("dd/MM/yyyy");
                    // schedule_time holds epoch milliseconds as text; 0 would format as 01/01/1970
                    // in UTC.
                    Date date = new Date(Long.parseLong(schedule.getTime()));
                    schedule_message.setDate(formatter.format(date));

                    schedule_message.setSorted(Long.valueOf(schedule.getTime()));
                    schedule_message.setRead(0);
                    schedule_message.setBody(schedule.getMessage());

                    // The schedule is removed only after all sends and deletions above have run.
                    database.deleteSchedule(schedule.getId());
                    AGMG_EventHandleModel hideModel = new AGMG_EventHandleModel();
                    // A type 2 event carries the message model and the schedule id to whatever
                    // listens on EventDispatcher.
                    hideModel.setType(2);
                    hideModel.setMessage_data(schedule_message);
                    hideModel.setId(schedule.getId());
                    EventDispatcher.getDefault().post(hideModel);

                    // updateConversation receives the pin for this thread, read flag 0, the
                    // current time, the value returned by getConversationId and the message body.
                    String snippet = database.getConversationId(Long.parseLong(schedule.getThread_id()));
                    int read = 0;
                    database.updateConversation(database.getConversationPin(Long.parseLong(schedule.getThread_id())),
                            read, System.currentTimeMillis(), snippet, schedule.getMessage());

                    // The widget is refreshed after the local conversation changes so it reads the
                    // updated row.
                    AGMG_MessageWidgetService.refresh(context);
                } else {
                    // A single recipient goes out in one request on the stored thread, with no
                    // extra copies or deletions.
                    String addresses = schedule.getNumber();

                    sender.send(new MessageRequest(schedule.getMessage(), addresses), Long.parseLong(schedule.getThread_id()));

                    // Here the schedule is deleted before the event is built, while the
                    // multi-recipient path deletes it after; both end with the row gone before the
                    // event is posted.
                    database.deleteSchedule(schedule.getId());

                    AGMG_MessageModel schedule_message = new AGMG_MessageModel();
                    schedule_message.setThreadId(Long.valueOf(schedule.getThread_id()));

                    SimpleDateFormat formatter;
                    formatter = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = new Date(Long.parseLong(schedule.getTime()));
                    schedule_message.setDate(formatter.format(date));

                    schedule_message.setSorted(Long.valueOf(schedule.getTime()));
                    schedule_message.setRead(0);
                    schedule_message.setBody(schedule.getMessage());

                    AGMG_EventHandleModel hideModel = new AGMG_EventHandleModel();
                    hideModel.setType(2);
                    hideModel.setMessage_data(schedule_message);
                    hideModel.setId(schedule.getId());
                    EventDispatcher.getDefault().post(hideModel);

                    String snippet = database.getConversationId(Long.parseLong(schedule.getThread_id()));
                    int read = 0;
                    database.updateConversation(database.getConversationPin(Long.parseLong(schedule.getThread_id())),
                            read, System.currentTimeMillis(), snippet, schedule.getMessage());

                    AGMG_MessageWidgetService.refresh(context);
                }
            } else {
                // For types other than 1 the thread id is resolved at send time, and a
                // conversation entry may be created if the local database has none.
                AGMG_MessageModel sendMessage = new AGMG_MessageModel();

                String address = schedule.getName();
                String add = schedule.getNumber();

                // The schedule name goes into the address field and the number into the name
                // field; both are overwritten further down when a new conversation entry is built.
                sendMessage.setAddress(address);
                sendMessage.setName(add);

                SendOptions options = new SendOptions();
                // Default SendOptions: delivery reports are not switched on here.
                MessageSender sender = new MessageSender(context, options);

                long id;
                // With an empty number nothing is sent, the schedule is not deleted and no event
                // is posted.
                if (!TextUtils.isEmpty(add)) {
                    if (add.contains(",")) {
                        String[] participants = add.split(",");
                        for (int i = 0; i < participants.length; i++) {
                            // stripSeparators drops formatting characters, for example "(555)
                            // 123-4567" becomes "5551234567", so thread lookups match stored
                            // numbers.
                            participants[i] = PhoneNumberUtils.stripSeparators(participants[i]);
                        }
                        // The set collapses duplicate numbers for the thread lookup, while the
                        // array keeps them for sending.
                        HashSet<String> participantsHash = new HashSet<>(Arrays.asList(participants));

                        String recipients = participants[0];

                        // The stripped numbers are rejoined into one comma-separated string
                        // through AdLogHelper.buildAppended.
                        for (int i = 1; i < participants.length; i++) {
                            recipients = AdLogHelper.buildAppended(recipients, ",").append(participants[i]).toString();
                        }

                        // One thread id is resolved for the whole recipient set; it is used for
                        // the group send and for the conversation checks below.
                        id = ThreadIdResolver.resolveAll(context, participantsHash);

                        String data = recipients.replace(",", ";");

                        // As in the type 1 path, recipients are semicolon-separated and each one
                        // after the first also gets a separate copy with thread id 0.
                        sender.send(new MessageRequest(schedule.getMessage(), data), id);
                        String[] to = data.split(";");

                        for (int i = 1; i < to.length; i++) {
                            sender.send(new MessageRequest(schedule.getMessage(), to[i]), 0L);
                        }
                        // Remove the last message from each recipient's own conversation
                        for (int j = 1; j < to.length; j++) {
                            // The newest row of each of these recipients' own threads is deleted
                            // again, the same way as in the type 1 path.
                            long threadId = ThreadIdResolver.resolve(context, to[j]);

                            Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(Uri
                                            .parse("content://mms-sms/conversations/"), String.valueOf(threadId)),
                                    new String[]{"transport_type", "_id", "thread_id", "address",
                                            "body", "date", "date_sent", "read", "type", "status", "locked",
                                            "error_code", "sub", "sub_cs", "date", "date_sent", "read",
                                            "m_type", "msg_box", "d_rpt", "rr", "err_type", "locked",
                                            "st", "text_only"}
                                    , null, null,
                                    "normalized_date ASC");
                            if (cursor != null) {
                                if (cursor.moveToLast()) {
                                    if (cursor.getString(cursor.getColumnIndex("transport_type")).equals("sms")) {
                                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse
                                                        ("content://sms"),
                                                Long.parseLong(cursor.getString(cursor.getColumnIndex("_id"))));
                                        context.getContentResolver().delete(deleteUri, null, null);
                                    } else {
                                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse
                                                        ("content://mms"),
                                                Long.parseLong(cursor.getString(cursor.getColumnIndex("_id"))));

                                        context.getContentResolver().delete(deleteUri, null, null);
                                    }
                                }
                                cursor.close();
                            }
                        }
                    } else {
                        // A single number resolves its own thread id, which is used for the send
                        // and the conversation check.
                        id = ThreadIdResolver.resolve(context, add);
                        sender.send(new MessageRequest(schedule.getMessage(), add), id);
                    }

                    database.deleteSchedule(schedule.getId());

                    // A thread already in the local database is updated in place; otherwise an
                    // entry is built from the system conversation list, and no event is posted on
                    // that path.
                    if (database.hasConversation(id)) {

                        String snippet = database.getConversationId(id);
                        int read = 0;
                        database.updateConversation(database.getConversationPin(id), read, System.currentTimeMillis(), snippet, schedule.getMessage());

                        AGMG_MessageWidgetService.refresh(context);
                        AGMG_MessageModel schedule_message = new AGMG_MessageModel();
                        // The event uses the same resolved id that was used to update the
                        // conversation.
                        schedule_message.setThreadId(id);

                        SimpleDateFormat formatter;
                        formatter = new SimpleDateFormat("dd/MM/yyyy");
                        Date date = new Date(Long.parseLong(schedule.getTime()));
                        schedule_message.setDate(formatter.format(date));

                        schedule_message.setSorted(Long.valueOf(schedule.getTime()));
                        schedule_message.setRead(0);
                        schedule_message.setBody(schedule.getMessage());


                        AGMG_EventHandleModel hideModel = new AGMG_EventHandleModel();
                        hideModel.setType(2);
                        hideModel.setMessage_data(schedule_message);
                        hideModel.setId(schedule.getId());
                        EventDispatcher.getDefault().post(hideModel);
                    } else {
                        // The first row of the system conversation list sorted by date descending
                        // is taken as the conversation to add; columns are read by position, so
                        // indices 0, 1, 3 and 4 follow the order of ContactInfoHelper.PROJECTION.
                        Cursor cursor = context.getContentResolver().query(Uri.parse
                                        ("content://mms-sms/conversations?simple=true"),
                                ContactInfoHelper.PROJECTION, null, null,
                                "date DESC");

                        // A null or empty cursor means nothing is added locally.
                        if (null != cursor && cursor.moveToFirst()) {
                            long thread_id = cursor.getLong(0);

                            // Rechecked by this row's own thread id, so a thread that is already
                            // stored is not inserted a second time.
                            if (!database.hasConversation(thread_id)) {
                                String snippet = cursor.getString(4);
                                String addressReturn = cursor.getString(3);

                                // Maps each canonical address id (column 0) to its address text
                                // (column 1) so the conversation's recipient ids can be turned
                                // into numbers.
                                HashMap<Long, String> canonicalCache = new HashMap<>();
                                Cursor allAddress = context.getContentResolver().query(Uri.parse
                                                ("content://mms-sms/canonical-addresses"),
                                        null, null, null, null);
                                if (allAddress != null && allAddress.moveToFirst()) {
                                    do {
                                        canonicalCache.put(allAddress.getLong(0),
                                                allAddress.getString(1));
                                    } while (allAddress.moveToNext());
                                }
                                allAddress.close();

                                //Parse Address to list of conversation Address.
                                ArrayList<String> addressList = ContactInfoHelper.parseAddresses(addressReturn, canonicalCache);
                                //Get Contact info of first address
                                ContactInfo contactInfo;
                                // The boolean passed to lookupContact is true when the
                                // conversation has more than one address.
                                if (addressList.size() > 1) {
                                    contactInfo = ContactInfoHelper.lookupContact(context, addressList.get(0), true);
                                } else {
                                    contactInfo = ContactInfoHelper.lookupContact(context, addressList.get(0), false);
                                }

                                sendMessage.setStatus(contactInfo.status);
                                String details = (String) contactInfo.displayName;
                                String picture = (String) contactInfo.photo;
                                String email = (String) contactInfo.email;
                                String name = (String) contactInfo.name;

                                // Contacts after the first are merged in: display names are joined
                                // with " & " before the last one and " , " otherwise, while
                                // photos, emails and names are joined with commas.
                                for (int i = 1; i < addressList.size(); i++) {
                                    ContactInfo contactInfo2;
                                    if (addressList.size() > 1) {
                                        contactInfo2 = ContactInfoHelper.lookupContact(context, addressList.get(i), true);
                                    } else {
                                        contactInfo2 = ContactInfoHelper.lookupContact(context, addressList.get(i), false);
                                    }
                                    int lastAdd = addressList.size() - 1;
                                    if (i == lastAdd) {
                                        details = AdLogHelper.joinText(details, " & ", (String) contactInfo2.displayName);
                                    } else {
                                        details = AdLogHelper.joinText(details, " , ", (String) contactInfo2.displayName);
                                    }
                                    picture = AdLogHelper.buildAppended(picture, ",").append((String) contactInfo2.photo).toString();
                                    email = AdLogHelper.buildAppended(email, ",").append((String) contactInfo2.email).toString();
                                    name = AdLogHelper.buildAppended(name, ",").append((String) contactInfo2.name).toString();

                                    // Each later contact overwrites the status, so the last
                                    // address's status is the one kept.
                                    sendMessage.setStatus(contactInfo2.status);
                                }
                                sendMessage.setAddress(details);
                                sendMessage.setName(name);
                                sendMessage.setPhoto(picture);

                                sendMessage.setEmail(email);

                                // A non-empty snippet sets the body and a filter value; an empty
                                // one is labelled "Multi Media".
                                if (!TextUtils.isEmpty(snippet)) {
                                    // pattern1 looks for two capitals, an optional hyphen and six
                                    // letters or digits in the contact name; pattern2 looks in the
                                    // snippet for a masked number ending in at least three digits,
                                    // for example "XX1234".
                                    Pattern pattern1 = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                    Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
                                    Matcher matcher1 = pattern1.matcher(name);

                                    // Snippets containing the location tag are shown as "Location"
                                    // instead of their text.
                                    if (snippet.contains(Constants.LOCATION_TAG))
                                        sendMessage.setBody("Location");
                                    else
                                        sendMessage.setBody(snippet);

                                    Matcher matcher2 = pattern2.matcher(snippet);

                                    // Group names or status 1 give filter 0; a name without
                                    // pattern1 gives 0; a pattern1 name with a masked number in
                                    // the snippet gives 1, without one gives 2 unless the snippet
                                    // contains "otp", in which case the filter is left unset.
                                    // Example: name "AB-ABCDEF" with snippet "Card XX1234 debited"
                                    // gives 1.
                                    if ((name.contains(",") || sendMessage.getStatus() == 1)) {
                                        sendMessage.setFilter(0);
                                    } else {
                                        if (!matcher1.find()) {
                                            sendMessage.setFilter(0);
                                        } else {
                                            if (!matcher2.find()) {
                                                if (!snippet.toLowerCase().contains("otp")) {
                                                    sendMessage.setFilter(2);
                                                }

                                            } else {
                                                sendMessage.setFilter(1);
                                            }
                                        }
                                    }

                                    SimpleDateFormat formatter;
                                    // Column 1 is the conversation date in epoch milliseconds; it
                                    // fills both the display date and the sort key.
                                    formatter = DateFormatHelper.formatterWith(0, 0, 0, sendMessage, "dd/MM/yyyy");
                                    Date date = new Date(cursor.getLong(1));
                                    sendMessage.setDate(formatter.format(date));
                                    sendMessage.setSorted(cursor.getLong(1));
                                } else {
                                    // Empty snippets get the "Multi Media" label through
                                    // DateFormatHelper before the date is set the same way.
                                    DateFormatHelper.applyLabel(0, 0, 0, sendMessage, "Multi Media");
                                    SimpleDateFormat formatter;

                                    formatter = DateFormatHelper.dateFormatFor(sendMessage, 0, "dd/MM/yyyy");
                                    Date date = new Date(cursor.getLong(1));
                                    sendMessage.setDate(formatter.format(date));
                                    sendMessage.setSorted(cursor.getLong(1));
                                }
                                // The thread id must be set before insertConversation so the
                                // inserted row and the id lookup below use it.
                                sendMessage.setThreadId(thread_id);
                                database.insertConversation(sendMessage);
                                AGMG_MessageWidgetService.refresh(context);
                                // The local id is only known after the insert, so it is read back
                                // by thread id.
                                sendMessage.setId(database.getConversationId(sendMessage.getThreadId()));

                                // The main activity's static instance is refreshed only while it
                                // is non-null.
                                if (AGMG_MainActivity.instance != null) {
                                    AGMG_MainActivity.instance.refreshConversation(database.getConversation(thread_id));

                                }

                            }

                        }
                    }
                }
            }
        }
    }
}
