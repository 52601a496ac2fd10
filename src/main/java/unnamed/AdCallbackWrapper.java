/*
 * Implements several callback interfaces in one object and decides what to do from the target
 * object and the int type given at construction. A failed banner hides the ad layout of the home,
 * love-emotion or share-messages screen, and native ad errors and messages are forwarded to target
 * as a StatusListener. As the schedule popup's menu callback it copies, deletes or sends the
 * chosen schedule row. Sending delivers the text, removes the copies stored in each recipient's
 * own thread, deletes the schedule, and then updates the conversation, the widget, the posted
 * event and the list. setLoaded marks the emotion screen as loaded.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_LoveEmotionActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SMSScheduleActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ShareMessagesActivity;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;
import com.lanmetor.messages.smstexting.service.AGMG_ScheduleMessageSend;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Placeholder for the first-commit switchboard AdCallbackWrapper.kt (in src/pending): its target and
 * kind, with the kinds the build uses (ad callbacks, the info sheet's binding, the schedule popup,
 * the emotion screen's row listener).
 */
public class AdCallbackWrapper implements AdLoadCallback, MenuBuilder.Callback, StatusListener, LoadStateCallback {
    /**
     * What target is depends on the callback: an activity for ad errors, a MenuHolder for the
     * schedule popup, a StatusListener for native ads, and the emotion activity for setLoaded. A
     * mismatch throws ClassCastException only when that callback runs.
     */
    public final Object target;
    /**
     * Only onAdError reads type; the other callbacks act according to which interface method is
     * called.
     */
    public final int type;

    public AdCallbackWrapper(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // --- info sheet: the bottom sheet's view binding (kind 21), its pager is the target ---
    public AdCallbackWrapper(com.google.android.material.circularreveal.CircularRevealRelativeLayout layout, com.lanmetor.messages.smstexting.customwidget.AGMG_CustomViewPager viewPager) {
        this(viewPager, 21);
    }

    // --- banner ads: a banner load reports here; the switchboard's work waits for it ---
    @Override
    public void onAdLoaded() {
    }

    // A failed banner: the first-commit onAdFailedToShow kinds that hide the screen's ad layout (kind 5,
    // the backup screen's reload, is built by no file; the share-messages screen is the else kind).
    @Override
    public void onAdError(String error) {
        // Types 3 and 4 pick the home and love-emotion screens. Every other type takes the default
        // branch, so target must then be an AGMG_ShareMessagesActivity.
        switch (type) {
            case 3:
                ((AGMG_HomeActivity) target).binding.adLayout.setVisibility(View.GONE);
                break;
            case 4:
                ((CircularRevealLinearLayout) ((AGMG_LoveEmotionActivity) target).binding.adLayout).setVisibility(View.GONE);
                break;
            default:
                ((CircularRevealLinearLayout) ((AGMG_ShareMessagesActivity) target).binding.adLayout).setVisibility(View.GONE);
        }
    }

    // --- scheduled messages: kind 27, the schedule row's popup (menu_schedule) from ClickHandler2 kind 20 ---

    // Returns false only when no listener is attached. Once a listener exists it returns true for
    // every item id, including ids no branch handles.
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Both casts run before the null check. A null callback passes the cast, but a target that
        // is not a MenuHolder throws.
        ScheduleMenuListener listener = (ScheduleMenuListener) ((MenuHolder) target).callback;
        // When there is no listener, nothing changes: no clipboard, alarm, database or list update
        // happens.
        if (listener != null) {
            AGMG_SMSScheduleActivity activity = listener.activity;
            int itemId = item.getItemId();
            // list is the activity's own scheduleList, the same instance the adapter holds after a
            // reload, so changes made here show on screen.
            ArrayList list = activity.scheduleList;
            // position is not range-checked. Every branch reads list.get(position), so position
            // must still index the row the popup was opened for.
            int position = listener.position;
            // Send is only acted on when the id is neither copy nor delete. Delete cancels the
            // alarm and copy puts the message on the clipboard, labelled with the schedule id.
            if (itemId != R.id.copy) {
                if (itemId != R.id.delete) {
                    if (itemId == R.id.send) {
                        // The id must parse as an int to be the alarm request code, so a
                        // non-numeric id throws NumberFormatException before anything is sent or
                        // deleted.
                        AGMG_TextScheduleModel model = (AGMG_TextScheduleModel) list.get(position);
                        // Sent now, the schedule's alarm is cancelled as delete cancels it, so it
                        // cannot fire later for a schedule that is gone.
                        PendingIntent alarm = PendingIntent.getBroadcast(activity, Integer.parseInt(model.getId()),
                                new Intent(activity, AGMG_ScheduleMessageSend.class), Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                        // With FLAG_NO_CREATE, getBroadcast returns null when no matching alarm
                        // intent exists, so a schedule that has already fired or been cancelled
                        // skips the cancel.
                        if (alarm != null) {
                            ((AlarmManager) activity.getSystemService("alarm")).cancel(alarm);
                        }
                        // Type 1 sends to the thread id stored in the schedule. Any other type
                        // resolves the thread id from the numbers.
                        if (model.getType() == 1) {
                            // Each send branch builds a new MessageSender with new SendOptions,
                            // and this method reuses none of them between clicks.
                            SendOptions settings = new SendOptions();
                            MessageSender sender = new MessageSender(activity, settings);
                            // For "a,b,c" the text becomes "a;b;c". It is sent once as a group to
                            // the stored thread, then to "b" and "c" singly with thread id 0.
                            // Index 0 is never sent singly.
                            if (model.getNumber().contains(",")) {
                                String numbers = model.getNumber().replace(",", ";");
                                sender.sendMessage(new MessageRequest(model.getMessage(), numbers), Long.parseLong(model.getThread_id()));
                                // Splitting the ';' text gives the recipients in their original
                                // order, matching the commas they replaced.
                                String[] ss = Pattern.compile(";").split(numbers);
                                for (int i = 1; i < ss.length; i++) {
                                    sender.sendMessage(new MessageRequest(model.getMessage(), ss[i]), 0L);
                                }
                                // Removes the copies that were stored in each recipient's own thread.
                                for (int i = 1; i < ss.length; i++) {
                                    // With skipEmpty false the row count is not checked first.
                                    // moveToLast fails on an empty cursor, though, so a thread
                                    // with no rows still loses nothing.
                                    deleteNewest(activity, ThreadIdResolver.resolve(activity, ss[i]), false);
                                }
                                // The date and sort key come from the scheduled time, not the send
                                // time. For example, a schedule time of 0 formats to a 1970 date.
                                // The event carries the schedule id so listeners can match the
                                // removed schedule.
                                AGMG_MessageModel messageModel = scheduledMessage(model);
                                // The schedule row is deleted only after every send call has
                                // returned, so an exception from a send leaves the schedule
                                // stored.
                                activity.database.deleteSchedule(model.getId());
                                postSent(model, messageModel);
                            } else {
                                String number = model.getNumber();
                                // A single number is sent once to the stored thread, with no
                                // per-recipient sends and no cleanup.
                                sender.sendMessage(new MessageRequest(model.getMessage(), number), Long.parseLong(model.getThread_id()));
                                activity.database.deleteSchedule(model.getId());
                                postSent(model, scheduledMessage(model));
                            }
                            // The conversation gets the current time, while the posted message
                            // keeps the scheduled time.
                            TextMessageDatabase database = activity.database;
                            // Both type 1 branches meet here. The conversation id and pin are read
                            // for the stored thread and passed back, so the update rewrites that
                            // thread's time and last text.
                            String conversationId = database.getConversationId(Long.parseLong(model.getThread_id()));
                            database.updateConversation(database.getConversationPin(Long.parseLong(model.getThread_id())),
                                    0, System.currentTimeMillis(), conversationId, model.getMessage());
                            // In every send path, the widget refresh comes after the conversation
                            // update.
                            AGMG_MessageWidgetService.updateWidget(activity);
                            // The list is rebuilt from the database instead of removing one item.
                            // An empty result swaps the recycler for the empty view.
                            reloadSchedules(activity, list);
                        } else {
                            // Uses the same sending scheme as type 1, but the thread id is looked
                            // up from the numbers.
                            String number = model.getNumber();
                            // From here on the stored thread_id is not used for sending; only
                            // scheduledMessage still copies it into the posted message.
                            MessageSender sender = new MessageSender(activity, new SendOptions());
                            // threadId is assigned in both branches below and then shared by the
                            // delete and the conversation check.
                            long threadId;
                            // For "12 34,56-78" stripSeparators gives "1234" and "5678", and the
                            // text sent is "1234;5678".
                            if (number.contains(",")) {
                                // Empty pieces between commas are kept, so "1,,2" gives "1", ""
                                // and "2", and the empty piece also goes into the set.
                                String[] ss = Pattern.compile(",").split(number);
                                for (int i = 0; i < ss.length; i++) {
                                    ss[i] = PhoneNumberUtils.stripSeparators(ss[i]);
                                }
                                // The set drops duplicates for the thread lookup only. The joined
                                // number keeps the original order and any duplicates.
                                HashSet<String> set = new HashSet<>();
                                Collections.addAll(set, ss);
                                StringBuilder builder = Optional.ofNullable(ss[0]).map(StringBuilder::new).orElse(null);
                                for (int i = 1; i < ss.length; i++) {
                                    if (builder == null) {
                                        builder = new StringBuilder("null");
                                    }
                                    builder.append(",");
                                    builder.append(ss[i]);
                                }
                                // The thread is looked up for the deduplicated recipient set.
                                threadId = ThreadIdResolver.resolveAll(activity, set);
                                Objects.requireNonNull(builder);
                                number = builder.toString().replace(",", ";");
                                // The group send uses the resolved thread id, the same one that
                                // hasConversation checks below.
                                sender.sendMessage(new MessageRequest(model.getMessage(), number), threadId);
                                // recipients holds the stripped numbers in input order with
                                // duplicates kept, so a number listed twice after index 0 is sent
                                // to singly twice.
                                String[] recipients = Pattern.compile(";").split(number);
                                // As in the type 1 path, index 0 gets only the group send.
                                for (int i = 1; i < recipients.length; i++) {
                                    sender.sendMessage(new MessageRequest(model.getMessage(), recipients[i]), 0L);
                                }
                                // Removes the copies that were stored in each recipient's own
                                // thread. Unlike the type 1 loop, this one also skips cursors
                                // with no rows.
                                for (int i = 1; i < recipients.length; i++) {
                                    deleteNewest(activity, ThreadIdResolver.resolve(activity, recipients[i]), true);
                                }
                            } else {
                                // A single number gets no per-recipient sends and no cleanup.
                                threadId = ThreadIdResolver.resolve(activity, number);
                                sender.sendMessage(new MessageRequest(model.getMessage(), number), threadId);
                            }
                            // The schedule is deleted after sending, whichever conversation branch
                            // follows.
                            activity.database.deleteSchedule(model.getId());
                            // An existing thread is updated and announced by event. A new thread
                            // is inserted and handed to the main activity instead, with no event.
                            if (activity.database.hasConversation(threadId)) {
                                TextMessageDatabase database = activity.database;
                                String conversationId = database.getConversationId(threadId);
                                database.updateConversation(database.getConversationPin(threadId),
                                        0, System.currentTimeMillis(), conversationId, model.getMessage());
                                AGMG_MessageWidgetService.updateWidget(activity);
                                postSent(model, scheduledMessage(model));
                            } else {
                                // The thread is new: build its conversation entry from the provider.
                                Cursor cursor = activity.getContentResolver().query(
                                        Uri.withAppendedPath(Uri.parse("content://mms-sms/conversations/"), String.valueOf(threadId)),
                                        ContactInfoHelper.PROJECTION, null, null, "normalized_date ASC");
                                // A null or empty cursor inserts no conversation.
                                if (cursor != null) {
                                    // Only the first row is read, and with normalized_date
                                    // ascending that row is the thread's oldest entry.
                                    if (cursor.moveToFirst()) {
                                        // number is used inside insertConversation only for the
                                        // filter checks; the addresses come from the provider row.
                                        insertConversation(activity, cursor, number);
                                    }
                                    // The cursor is closed here whether or not a row existed,
                                    // because insertConversation leaves it open.
                                    cursor.close();
                                }
                            }
                            // This runs after both conversation branches, so the sent schedule
                            // leaves the screen either way.
                            reloadSchedules(activity, list);
                        }
                    }
                } else {
                    // The request code is the schedule id as an int. cancel only matches a
                    // PendingIntent with the same action, component and request code, so the
                    // intent is built as MessageComposeFragment.scheduleAlarm builds it (no action).
                    Intent intent = new Intent(activity, AGMG_ScheduleMessageSend.class);
                    PendingIntent broadcast;
                    if (Build.VERSION.SDK_INT >= 31) {
                        // A different flags value is passed from API 31 on.
                        broadcast = PendingIntent.getBroadcast(activity,
                                Integer.parseInt(((AGMG_TextScheduleModel) list.get(position)).getId()), intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
                    } else {
                        broadcast = PendingIntent.getBroadcast(activity,
                                Integer.parseInt(((AGMG_TextScheduleModel) list.get(position)).getId()), intent, 603979776);
                    }
                    AlarmManager alarmManager = (AlarmManager) activity.getSystemService("alarm");
                    // A null PendingIntent cancels nothing, but the schedule is still deleted.
                    if (broadcast != null) {
                        alarmManager.cancel(broadcast);
                    }
                    // The database, the list and the adapter are updated in that order, so the
                    // adapter is notified after the list has shrunk.
                    activity.database.deleteSchedule(((AGMG_TextScheduleModel) list.get(position)).getId());
                    // Because list is a raw ArrayList, this call is remove(Object), which drops
                    // the first element equal to that row.
                    list.remove(list.get(position));
                    // Only the one removed row is notified here, unlike the send path, which
                    // reloads the whole list.
                    activity.adapter.notifyItemRemoved(position);
                    // Both views are set every time, so the screen ends in the right state
                    // whatever state it was in before.
                    if (list.size() > 0) {
                        ((RecyclerView) activity.binding.recyclerView).setVisibility(View.VISIBLE);
                        ((CircularRevealLinearLayout) activity.binding.emptyView).setVisibility(View.GONE);
                    } else {
                        ((RecyclerView) activity.binding.recyclerView).setVisibility(View.GONE);
                        ((CircularRevealLinearLayout) activity.binding.emptyView).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(
                        ClipData.newPlainText(((AGMG_TextScheduleModel) list.get(position)).getId(),
                                ((AGMG_TextScheduleModel) list.get(position)).getMessage()));
                // Shown only after the clip is set.
                Toast.makeText(activity, activity.getString(R.string.copy_successfully), 0).show();
            }
            return true;
        }
        return false;
    }

    /**
     * Mode changes of the menu are ignored.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    // The newest message of a recipient's own thread (sorted ascending, so the last row) is
    // deleted from the sms or mms table by its transport type.
    private static void deleteNewest(AGMG_SMSScheduleActivity activity, long recipientThreadId, boolean skipEmpty) {
        // Of this projection, only transport_type and _id are read.
        Cursor cursor = activity.getContentResolver().query(
                Uri.withAppendedPath(Uri.parse("content://mms-sms/conversations/"), String.valueOf(recipientThreadId)),
                new String[]{"transport_type", "_id", "thread_id", "address", "body",
                        "date", "date_sent", "read", "type", "status", "locked", "error_code",
                        "sub", "sub_cs", "date", "date_sent", "read", "m_type", "msg_box", "d_rpt",
                        "rr", "err_type", "locked", "st", "text_only"}, null, null,
                "normalized_date ASC");
        // With skipEmpty true, a cursor with no rows is not moved at all, and a null cursor is
        // never touched.
        if (cursor != null && (!skipEmpty || cursor.getCount() > 0)) {
            if (cursor.moveToLast()) {
                // Any transport type other than "sms" is treated as mms. _id is read as text and
                // parsed, so it must be numeric.
                if (cursor.getString(cursor.getColumnIndex("transport_type")).equals("sms")) {
                    Uri uri = ContentUris.withAppendedId(Uri.parse("content://sms"),
                            Long.parseLong(cursor.getString(cursor.getColumnIndex("_id"))));
                    // No selection is passed, so the delete is limited only by the id in the URI.
                    activity.getContentResolver().delete(uri, null, null);
                } else {
                    Uri uri = ContentUris.withAppendedId(Uri.parse("content://mms"),
                            Long.parseLong(cursor.getString(cursor.getColumnIndex("_id"))));
                    activity.getContentResolver().delete(uri, null, null);
                }
            }
            cursor.close();
        }
    }

    /**
     * Builds the message that postSent announces: the thread id comes from the schedule, the date
     * and sort key from its time, read is set to 0, and the body is the scheduled text.
     * SimpleDateFormat uses the device's default locale and time zone, so the same time can show
     * as a different day on devices in different time zones.
     */
    private static AGMG_MessageModel scheduledMessage(AGMG_TextScheduleModel model) {
        AGMG_MessageModel messageModel = new AGMG_MessageModel();
        messageModel.setThreadId(Long.parseLong(model.getThread_id()));
        messageModel.setDate(new SimpleDateFormat("dd/MM/yyyy").format(new Date(Long.parseLong(model.getTime()))));
        messageModel.setSorted(Long.parseLong(model.getTime()));
        messageModel.setRead(0);
        messageModel.setBody(model.getMessage());
        return messageModel;
    }

    /**
     * The event type is always 2, and the id is the schedule's id, not the message's.
     */
    private static void postSent(AGMG_TextScheduleModel model, AGMG_MessageModel messageModel) {
        AGMG_EventHandleModel event = new AGMG_EventHandleModel();
        event.setType(2);
        event.setMessage_data(messageModel);
        event.setId(model.getId());
        EventDispatcher.getDefault().post(event);
    }

    /**
     * Clears and refills the list object passed in, which is the activity's scheduleList, so the
     * activity and adapter.items keep sharing one instance.
     */
    private static void reloadSchedules(AGMG_SMSScheduleActivity activity, ArrayList list) {
        list.clear();
        // After a send, getAllSchedules no longer returns the schedule that was just deleted.
        list.addAll(activity.database.getAllSchedules());
        // When rows exist, a new LinearLayoutManager is created and the adapter is set again on
        // every reload.
        if (list.size() > 0) {
            ((RecyclerView) activity.binding.recyclerView).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) activity.binding.recyclerView).setAdapter(activity.adapter);
        } else {
            ((RecyclerView) activity.binding.recyclerView).setVisibility(View.GONE);
            ((CircularRevealLinearLayout) activity.binding.emptyView).setVisibility(View.VISIBLE);
        }
        // The adapter receives this same list instance before the full refresh.
        MultiTypeAdapter adapter = activity.adapter;
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }

    // Columns are read by position: 0 is the thread id, 1 the date, 3 the recipient ids and 4 the
    // body.
    private static void insertConversation(AGMG_SMSScheduleActivity activity, Cursor cursor, String number) {
        // The caller has already moved the cursor to its first row, and nothing here moves or
        // closes it.
        long conversationThreadId = cursor.getLong(0);
        AGMG_MessageModel messageModel = new AGMG_MessageModel();
        messageModel.setThreadId(conversationThreadId);
        String body = cursor.getString(4);
        String recipientIds = cursor.getString(3);
        // Maps each canonical address id to its text, and the map is handed to parseAddresses
        // together with recipientIds.
        HashMap<Long, String> addresses = new HashMap<>();
        // Every canonical address is loaded into an id-to-address map used to resolve the
        // recipient ids. A null cursor throws from requireNonNull.
        Cursor addressCursor = activity.getContentResolver().query(
                Uri.parse("content://mms-sms/canonical-addresses"), null, null, null, null);
        Objects.requireNonNull(addressCursor);
        if (addressCursor.moveToFirst()) {
            do {
                // The code takes column 0 as the id and column 1 as the address. When an id
                // repeats, the last address read is kept.
                addresses.put(addressCursor.getLong(0), addressCursor.getString(1));
            } while (addressCursor.moveToNext());
        }
        addressCursor.close();
        // recipients[0] is read unconditionally, so parseAddresses must return at least one entry.
        ArrayList<String> recipients = ContactInfoHelper.parseAddresses(recipientIds, addresses);
        // The first contact is looked up with true for a group and false for a single recipient.
        ContactInfo contact = ContactInfoHelper.lookupContact(activity, recipients.get(0), recipients.size() > 1);
        StringBuilder addressBuilder = Optional.ofNullable(contact.address).map(StringBuilder::new).orElse(null);
        StringBuilder photoBuilder = Optional.ofNullable(contact.photo).map(StringBuilder::new).orElse(null);
        StringBuilder emailBuilder = Optional.ofNullable(contact.email).map(StringBuilder::new).orElse(null);
        StringBuilder nameBuilder = Optional.ofNullable(contact.name).map(StringBuilder::new).orElse(null);
        messageModel.setStatus(contact.status);
        // Each further recipient is appended. For A, B, C the address is "A , B & C", and for
        // A, B it is "A & B". Photo, email and name are joined with ",".
        for (int i = 1; i < recipients.size(); i++) {
            // Every further recipient is looked up with true, whatever the size of the group.
            ContactInfo other = ContactInfoHelper.lookupContact(activity, recipients.get(i), true);
            if (addressBuilder == null) {
                addressBuilder = new StringBuilder("null");
            }
            addressBuilder.append(i == recipients.size() - 1 ? " & " : " , ");
            addressBuilder.append(other.address);
            if (photoBuilder == null) {
                photoBuilder = new StringBuilder("null");
            }
            photoBuilder.append(",").append(other.photo);
            if (emailBuilder == null) {
                emailBuilder = new StringBuilder("null");
            }
            emailBuilder.append(",").append(other.email);
            if (nameBuilder == null) {
                nameBuilder = new StringBuilder("null");
            }
            nameBuilder.append(",").append(other.name);
            // The status ends as that of the last recipient.
            messageModel.setStatus(other.status);
        }
        // A field can end up null only when there is a single recipient whose contact value was
        // null; with more recipients a builder always exists.
        messageModel.setAddress(addressBuilder == null ? null : addressBuilder.toString());
        messageModel.setName(nameBuilder == null ? null : nameBuilder.toString());
        messageModel.setPhoto(photoBuilder == null ? null : photoBuilder.toString());
        messageModel.setEmail(emailBuilder == null ? null : emailBuilder.toString());
        // An empty body falls to the "Multi Media" defaults.
        if (!TextUtils.isEmpty(body)) {
            // Matched against the sender number: two capitals, an optional hyphen, then six
            // letters or digits. "AB-12CD34" and "AB12CD34" both match.
            Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
            // Matched against the body: at least one X, x or * followed by three or more digits.
            // "XX1234" and "12**5678" match, but "1234" does not.
            Pattern pattern1 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
            // The sender pattern is tested against the caller's number, not an address from the
            // provider. find accepts a match anywhere, so "XAB-12CD34Y" also counts.
            Matcher matcher = pattern.matcher(number);
            // The keyword checks below see "Location" for such bodies, while the "otp" check
            // reads the raw body.
            if (body.contains(Constants.LOCATION_MARKER)) {
                messageModel.setBody("Location");
            } else {
                messageModel.setBody(body);
            }
            Matcher matcher1 = pattern1.matcher(body);
            // Filter: 0 personal, 1 masked-number sender, 2 sender code, 3 banking.
            if (!number.contains(",") && messageModel.getStatus() != 1) {
                // Lowercasing uses the device locale. Any of these words in the body sets filter 3.
                String lower = messageModel.getBody().toLowerCase(Locale.getDefault());
                if (!lower.contains("credited") && !lower.contains("debited") && !lower.contains("account no")
                        && !lower.contains("bank") && !lower.contains("transferred") && !lower.contains("a/c")
                        && !lower.contains("withdrawn")) {
                    // When the sender code matches but there is no masked number and the body
                    // contains "otp", no filter is set here.
                    if (matcher.find()) {
                        // matcher1 also uses find, so a body such as "Your card XX1234 was used"
                        // counts as holding a masked number.
                        if (matcher1.find()) {
                            messageModel.setFilter(1);
                        } else if (!body.toLowerCase(Locale.getDefault()).contains("otp")) {
                            messageModel.setFilter(2);
                        }
                    } else {
                        // Without a sender-code match the filter is 0, even when the body holds a
                        // masked number.
                        messageModel.setFilter(0);
                    }
                } else {
                    messageModel.setFilter(3);
                }
            } else {
                // Multi-number sends and status 1 always get filter 0.
                messageModel.setFilter(0);
            }
            // Both the date and the sort key come from column 1 of the conversation row.
            messageModel.setDate(DateFormatHelper.formatterWith(0, 0, 0, messageModel, "dd/MM/yyyy").format(new Date(cursor.getLong(1))));
            messageModel.setSorted(cursor.getLong(1));
        } else {
            // No filter is set on this path; only the label, the date and the sort key are set.
            DateFormatHelper.applyLabel(0, 0, 0, messageModel, "Multi Media");
            messageModel.setDate(DateFormatHelper.dateFormatFor(messageModel, 0, "dd/MM/yyyy").format(new Date(cursor.getLong(1))));
            messageModel.setSorted(cursor.getLong(1));
        }
        // The id is assigned by the database and read back after the insert.
        activity.database.insertConversation(messageModel);
        // The widget is refreshed right after the insert, before the id is read back into the
        // model held in memory.
        AGMG_MessageWidgetService.updateWidget(activity);
        messageModel.setId(activity.database.getConversationId(conversationThreadId));
        // When no main activity instance exists, only the database and the widget are updated.
        AGMG_MainActivity mainActivity = AGMG_MainActivity.instance;
        if (mainActivity != null) {
            mainActivity.refreshConversation(messageModel);
        }
    }
    // --- end schedule popup ---

    // --- fun tools: kind 2, the emotion screen's row listener (PermissionRequester.request), from the first-commit file ---
    @Override
    public void setLoaded() {
        // The first-commit body sets isLoaded; AGMG_EmotionActivity reads that flag as masterFlagPending.
        ((AGMG_EmotionActivity) target).masterFlagPending = true;
    }
    // --- end fun tools ---

    // --- native ads: NativeAdManager's loads (kind 26) report failures to the screen's listener ---
    public void fail(String error) {
        // Takes the same route as reportError, so a native ad failure reaches the screen's
        // listener either way.
        reportError(error);
    }

    /**
     * target is cast on every call, so it must implement StatusListener whenever a native ad load
     * reports.
     */
    @Override
    public void reportError(String error) {
        ((StatusListener) target).reportError(error);
    }

    @Override
    public void notifyMessage(String message) {
        ((StatusListener) target).notifyMessage(message);
    }
}
