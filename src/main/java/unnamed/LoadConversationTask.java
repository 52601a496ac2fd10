/*
 * Loads one SMS/MMS conversation into a host activity and then marks it read, as an AsyncTask
 * whose mode field picks the behaviour. Mode 0 shows the progress bar and reads every row of the
 * thread on a background thread. It turns SMS rows and recognised MMS rows into AGMG_TextSMSModel
 * entries in the activity's lists, then on the main thread builds the RecyclerView adapter and
 * scrolls to the newest entry. When that list is not empty it starts a mode 1 task, which flags
 * the thread's unread rows as read and seen and writes the last loaded entry into the stored
 * conversation summary and the widget. All shared state is held in public fields of the activity.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Optional;

public final class LoadConversationTask extends AsyncTask {
    // 0 loads the conversation, any other value marks it read and refreshes the summary
    public final int mode;
    /**
     * Every piece of state this task reads or writes is a field of this activity: threadId,
     * messages, dateKeys, mediaItems, lastMessage, textDatabase and adapter. This task only
     * appends to the three lists and never clears them.
     */
    public final AGMG_TextMessageActivity activity;

    /**
     * Callers pass 0 to load a conversation; onPostExecute creates the mode 1 task itself once a
     * load has produced messages.
     */
    public LoadConversationTask(AGMG_TextMessageActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        // Runs on AsyncTask's background thread, so nothing in either branch touches views; the
        // activity's lists are filled here and handed to the adapter later in onPostExecute.
        switch (this.mode) {
            case 0:
                AGMG_TextMessageActivity aGMG_TextMessageActivity = this.activity;
                try {
                    // The thread URI returns both SMS and MMS rows, told apart by transport_type.
                    // Ascending date order makes the lists oldest first, which is what lets the
                    // first message of each hour bucket own that bucket's header.
                    Cursor query = aGMG_TextMessageActivity.getContentResolver().query(Uri.withAppendedPath(Uri.parse("content://mms-sms/conversations/"), String.valueOf(aGMG_TextMessageActivity.threadId)), ColumnProjections.projection, null, null, "normalized_date ASC");
                    // A null or empty cursor returns at once with the lists untouched;
                    // onPostExecute then shows an empty list and starts no mode 1 task.
                    if (query != null && query.getCount() > 0) {
                        if (query.moveToFirst()) {
                            do {
                                AGMG_TextSMSModel aGMG_TextSMSModel = new AGMG_TextSMSModel();
                                aGMG_TextSMSModel.setSmsType(query.getString(query.getColumnIndex("transport_type")));
                                aGMG_TextSMSModel.setId(query.getString(query.getColumnIndex("_id")));
                                // A null transport_type throws here; the catch at the end logs it,
                                // and rows added before it stay in the lists.
                                boolean equals = aGMG_TextSMSModel.getSmsType().equals("sms");
                                ArrayList arrayList = aGMG_TextMessageActivity.messages;
                                ArrayList arrayList2 = aGMG_TextMessageActivity.dateKeys;
                                if (equals) {
                                    aGMG_TextSMSModel.setType(query.getString(query.getColumnIndex("type")));
                                    aGMG_TextSMSModel.setDate(query.getString(query.getColumnIndex("date")));
                                    aGMG_TextSMSModel.setBody(query.getString(query.getColumnIndex("body")));
                                    aGMG_TextSMSModel.setStatus(query.getString(query.getColumnIndex("status")));
                                    // The SMS date column is used as epoch milliseconds without
                                    // scaling, unlike the MMS branch below.
                                    String format = new SimpleDateFormat("dd/MM/yyyy").format(new Date(query.getLong(query.getColumnIndex("date"))));
                                    // HH is the 24-hour field, so 14:05 formats as 14:05.
                                    String format2 = new SimpleDateFormat("HH:mm").format(new Date(query.getLong(query.getColumnIndex("date"))));
                                    String format3 = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis()));
                                    Calendar calendar = Calendar.getInstance();
                                    // The same clock time one day earlier, in the default time
                                    // zone.
                                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                                    String format4 = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
                                    // Labels compare whole day strings in the default time zone,
                                    // so a message sent at 23:50 on the device's previous day
                                    // becomes "Yesterday 23:50", and anything older shows its
                                    // dd/MM/yyyy day before the time.
                                    if (format.equals(format3)) {
                                        aGMG_TextSMSModel.setOri_date("Today " + format2);
                                    } else if (format4.equals(format)) {
                                        aGMG_TextSMSModel.setOri_date("Yesterday " + format2);
                                    } else {
                                        aGMG_TextSMSModel.setOri_date(format + " " + format2);
                                    }
                                    // The header key is the day plus the 24-hour hour, so messages
                                    // at 02:10 and 14:30 on the same day get separate headers.
                                    String str = format + " " + format2.split(":")[0];
                                    // Example: SMS at 09:05 and 09:50 on one day share the key
                                    // ending " 09", so only the 09:05 one gets date_show true.
                                    if (arrayList2.contains(str)) {
                                        aGMG_TextSMSModel.setDate_show(false);
                                    } else {
                                        arrayList2.add(str);
                                        aGMG_TextSMSModel.setDate_show(true);
                                    }
                                    // Every SMS row is kept, whatever its body or status.
                                    arrayList.add(aGMG_TextSMSModel);
                                } else if (aGMG_TextSMSModel.getSmsType().equals("mms")) {
                                    aGMG_TextSMSModel.setType(query.getString(query.getColumnIndex("msg_box")));
                                    // The MMS date column is read as seconds and multiplied by
                                    // 1000, so the stored string is in milliseconds like SMS
                                    // dates; mode 1 later parses it with Long.parseLong and passes
                                    // it on as such.
                                    aGMG_TextSMSModel.setDate(String.valueOf(query.getLong(query.getColumnIndex("date")) * 1000));
                                    String format5 = new SimpleDateFormat("dd/MM/yyyy").format(new Date(query.getLong(query.getColumnIndex("date")) * 1000));
                                    String format6 = new SimpleDateFormat("HH:mm").format(new Date(query.getLong(query.getColumnIndex("date")) * 1000));
                                    String format7 = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis()));
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.add(Calendar.DAY_OF_MONTH, -1);
                                    String format8 = new SimpleDateFormat("dd/MM/yyyy").format(calendar2.getTime());
                                    if (format5.equals(format7)) {
                                        aGMG_TextSMSModel.setOri_date("Today " + format6);
                                    } else if (format8.equals(format5)) {
                                        aGMG_TextSMSModel.setOri_date("Yesterday " + format6);
                                    } else {
                                        aGMG_TextSMSModel.setOri_date(format5 + " " + format6);
                                    }
                                    String str2 = format5 + " " + format6.split(":")[0];
                                    if (arrayList2.contains(str2)) {
                                        aGMG_TextSMSModel.setDate_show(false);
                                    } else {
                                        arrayList2.add(str2);
                                        aGMG_TextSMSModel.setDate_show(true);
                                    }
                                    // Placeholder body; a text/plain part or a document file name
                                    // found below replaces it.
                                    aGMG_TextSMSModel.setBody("Multi Media");
                                    aGMG_TextSMSModel.setStatus(query.getString(query.getColumnIndex("st")));
                                    // Selects all parts whose mid is this message's _id. Each
                                    // attachment part can overwrite mediaType, and a text part the
                                    // body, so the last recognised ones decide them.
                                    Cursor query2 = aGMG_TextMessageActivity.getContentResolver().query(Uri.parse("content://mms/part"), null, "mid = " + query.getString(query.getColumnIndex("_id")), null, null);
                                    if (query2 != null) {
                                        if (query2.moveToFirst()) {
                                            do {
                                                String string = query2.getString(query2.getColumnIndex("ct"));
                                                String string2 = query2.getString(query2.getColumnIndex("_data"));
                                                // A fresh builder for each part, so file names from
                                                // two document parts never join into one body.
                                                StringBuilder stringBuilder = new StringBuilder();
                                                if (string != null) {
                                                    if (string.startsWith("image/")) {
                                                        aGMG_TextSMSModel.setMediaType("image");
                                                        // GIFs still mark the message as an image but stay
                                                        // out of mediaItems; the same model object is added
                                                        // once for each non-GIF image part it has.
                                                        if (!string.startsWith("image/gif")) {
                                                            aGMG_TextMessageActivity.mediaItems.add(aGMG_TextSMSModel);
                                                        }
                                                    } else if (string.startsWith("video/")) {
                                                        aGMG_TextSMSModel.setMediaType("video");
                                                    } else if (string.startsWith("audio/")) {
                                                        aGMG_TextSMSModel.setMediaType("audio");
                                                    } else if (string.startsWith("text/plain")) {
                                                        // A caption keeps the row of the message's
                                                        // picture or other attachment.
                                                        if (aGMG_TextSMSModel.getMediaType() == null) {
                                                            aGMG_TextSMSModel.setMediaType("text");
                                                        }
                                                        // A non-null _data means the text is held in a
                                                        // stored file, read through readTextPart with the
                                                        // part's _id; otherwise the text sits inline in the
                                                        // part's text column.
                                                        if (string2 != null) {
                                                            aGMG_TextSMSModel.setBody(aGMG_TextMessageActivity.readTextPart(query2.getString(query2.getColumnIndex("_id"))));
                                                        } else {
                                                            aGMG_TextSMSModel.setBody(query2.getString(query2.getColumnIndex("text")));
                                                        }
                                                    } else if (string.startsWith("application/text")) {
                                                        aGMG_TextSMSModel.setMediaType("a_text");
                                                        // The body becomes the file name without its first
                                                        // two underscore-separated pieces:
                                                        // "a_b_report_v2.pdf" splits into a, b, report,
                                                        // v2.pdf, and the loop rejoins pieces 2 onward as
                                                        // "report_v2.pdf".
                                                        String[] split5 = new File(query2.getString(query2.getColumnIndex("_data"))).getName().split("_");
                                                        // A name with fewer than three pieces never enters
                                                        // the loop, so the body is set to an empty string.
                                                        for (int i4 = 2; i4 < split5.length; i4++) {
                                                            if (Objects.requireNonNull(stringBuilder).length() == 0) {
                                                                // The first kept piece starts the builder through
                                                                // StringBuilderMapper(1); each later piece is
                                                                // appended after an underscore.
                                                                stringBuilder = (StringBuilder) Optional.ofNullable(split5[i4]).map(new StringBuilderMapper(1)).orElse(null);
                                                            } else {
                                                                stringBuilder.append("_");
                                                                stringBuilder.append(split5[i4]);
                                                            }
                                                        }
                                                        aGMG_TextSMSModel.setBody(stringBuilder == null ? null : stringBuilder.toString());
                                                    } else if (string.startsWith("application/pdf")) {
                                                        aGMG_TextSMSModel.setMediaType("pdf");
                                                        String[] split6 = new File(query2.getString(query2.getColumnIndex("_data"))).getName().split("_");
                                                        for (int i5 = 2; i5 < split6.length; i5++) {
                                                            if (Objects.requireNonNull(stringBuilder).toString().isEmpty()) {
                                                                stringBuilder = (StringBuilder) Optional.ofNullable(split6[i5]).map(new StringBuilderMapper(1)).orElse(null);
                                                            } else {
                                                                stringBuilder.append("_");
                                                                stringBuilder.append(split6[i5]);
                                                            }
                                                        }
                                                        aGMG_TextSMSModel.setBody(stringBuilder == null ? null : stringBuilder.toString());
                                                    } else if (string.startsWith("application/msword") || string.startsWith("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                                                        aGMG_TextSMSModel.setMediaType("word");
                                                        String[] split7 = new File(query2.getString(query2.getColumnIndex("_data"))).getName().split("_");
                                                        for (int i6 = 2; i6 < split7.length; i6++) {
                                                            if (Objects.requireNonNull(stringBuilder).toString().isEmpty()) {
                                                                stringBuilder = (StringBuilder) Optional.ofNullable(split7[i6]).map(new StringBuilderMapper(1)).orElse(null);
                                                            } else {
                                                                stringBuilder.append("_");
                                                                stringBuilder.append(split7[i6]);
                                                            }
                                                        }
                                                        aGMG_TextSMSModel.setBody(stringBuilder == null ? null : stringBuilder.toString());
                                                    } else if (string.startsWith("application/vnd.ms-powerpoint") || string.startsWith("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                                        aGMG_TextSMSModel.setMediaType("ppt");
                                                        String[] split8 = new File(query2.getString(query2.getColumnIndex("_data"))).getName().split("_");
                                                        for (int i7 = 2; i7 < split8.length; i7++) {
                                                            if (Objects.requireNonNull(stringBuilder).toString().isEmpty()) {
                                                                stringBuilder = (StringBuilder) Optional.ofNullable(split8[i7]).map(new StringBuilderMapper(1)).orElse(null);
                                                            } else {
                                                                stringBuilder.append("_");
                                                                stringBuilder.append(split8[i7]);
                                                            }
                                                        }
                                                        aGMG_TextSMSModel.setBody(stringBuilder == null ? null : stringBuilder.toString());
                                                    } else if (string.startsWith("application/vnd.ms-excel") || string.startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                                                        aGMG_TextSMSModel.setMediaType("xls");
                                                        String[] split9 = new File(query2.getString(query2.getColumnIndex("_data"))).getName().split("_");
                                                        for (int i8 = 2; i8 < split9.length; i8++) {
                                                            if (Objects.requireNonNull(stringBuilder).toString().isEmpty()) {
                                                                stringBuilder = (StringBuilder) Optional.ofNullable(split9[i8]).map(new StringBuilderMapper(1)).orElse(null);
                                                            } else {
                                                                stringBuilder.append("_");
                                                                stringBuilder.append(split9[i8]);
                                                            }
                                                        }
                                                        aGMG_TextSMSModel.setBody(stringBuilder == null ? null : stringBuilder.toString());
                                                    }
                                                } else {
                                                    // A part with no content type clears mediaType, so
                                                    // the result depends on the parts that follow it; a
                                                    // part whose type matches no branch leaves mediaType
                                                    // as it was.
                                                    aGMG_TextSMSModel.setMediaType(null);
                                                }
                                            } while (query2.moveToNext());
                                        }
                                        query2.close();
                                    }
                                    // An MMS is listed only if its parts left a media type set, so
                                    // one with no parts or only unmatched or untyped trailing
                                    // parts is left out of messages.
                                    if (aGMG_TextSMSModel.getMediaType() != null) {
                                        arrayList.add(aGMG_TextSMSModel);
                                    }
                                }
                            } while (query.moveToNext());
                        }
                        // The cursor is closed only after the last row, since each row's MMS part
                        // query reads this cursor's _id first.
                        query.close();
                        return null;
                    }
                    return null;
                } catch (Exception e) {
                    // Any failure ends the load quietly; entries added before it remain, and
                    // onPostExecute still runs and shows them.
                    MessageHelper.logError(e, new StringBuilder("doInBackground: "), "ContentValues");
                    return null;
                }
            default:
                // Mode 1, started from onPostExecute after a successful load, marks the thread
                // read and refreshes its summary.
                AGMG_TextMessageActivity aGMG_TextMessageActivity2 = this.activity;
                AGMG_MessageModel aGMG_MessageModel = aGMG_TextMessageActivity2.lastMessage;
                // With no lastMessage there is no thread id to work on, so nothing is marked or
                // updated.
                if (aGMG_MessageModel != null) {
                    String valueOf = String.valueOf(aGMG_MessageModel.getThreadId());
                    long[] jArr = new long[0];
                    // try-with-resources closes the cursor; a null cursor becomes an exception at
                    // requireNonNull, which the catch logs before the update step.
                    try (Cursor query3 = aGMG_TextMessageActivity2.getContentResolver().query(Uri.parse("content://mms-sms/conversations/".concat(valueOf)), new String[]{"_id"}, "read=0", null, null)) {
                        Objects.requireNonNull(query3);
                        // The array is sized from the row count, and the loop bound keeps
                        // moveToNext from reading past the last row.
                        jArr = new long[query3.getCount()];
                        query3.moveToFirst();
                        for (int i9 = 0; i9 < jArr.length; i9++) {
                            jArr[i9] = query3.getLong(query3.getColumnIndexOrThrow("_id"));
                            query3.moveToNext();
                            Log.d("ContentValues", "Unread ID: " + jArr[i9]);
                        }
                    } catch (Exception e2) {
                        MessageHelper.logError(e2, new StringBuilder("getUnreadIds: "), "ContentValues");
                    }
                    // No provider update is issued when nothing is unread.
                    if (jArr.length > 0) {
                        ContentValues contentValues = new ContentValues();
                        // Both read and seen are set to true in a single ContentValues reused for
                        // every row.
                        Boolean bool = Boolean.TRUE;
                        contentValues.put("read", bool);
                        contentValues.put("seen", bool);
                        // One update call per unread id, each limited by the selection
                        // BundleUtils.prefixed builds from that id.
                        for (long j : jArr) {
                            aGMG_TextMessageActivity2.getContentResolver().update(Uri.parse("content://mms-sms/conversations/" + aGMG_TextMessageActivity2.lastMessage.getThreadId()), contentValues, BundleUtils.prefixed(j, "_id="), null);
                        }
                    }
                    // The summary comes from the list mode 0 just filled; if it is empty, neither
                    // the summary nor the widget changes.
                    ArrayList arrayList3 = aGMG_TextMessageActivity2.messages;
                    if (!arrayList3.isEmpty()) {
                        AGMG_TextSMSModel aGMG_TextSMSModel2 = (AGMG_TextSMSModel) BundleUtils.getFromEnd(arrayList3, 1);
                        // Summary text by the entry's kind: any non-SMS entry gives "Multi Media",
                        // an SMS whose body holds Constants.locationMarker gives "Location", and
                        // any other SMS gives its own body, empty or not.
                        if (aGMG_TextSMSModel2 == null || !aGMG_TextSMSModel2.getSmsType().equals("sms")) {
                            aGMG_TextMessageActivity2.textDatabase.updateConversation(aGMG_TextMessageActivity2.lastMessage.getPin(), 0, Long.parseLong(aGMG_TextSMSModel2.getDate()), aGMG_TextMessageActivity2.lastMessage.getId(), "Multi Media");
                        } else if (TextUtils.isEmpty(aGMG_TextSMSModel2.getBody()) || !aGMG_TextSMSModel2.getBody().contains(Constants.locationMarker)) {
                            aGMG_TextMessageActivity2.textDatabase.updateConversation(aGMG_TextMessageActivity2.lastMessage.getPin(), 0, Long.parseLong(aGMG_TextSMSModel2.getDate()), aGMG_TextMessageActivity2.lastMessage.getId(), aGMG_TextSMSModel2.getBody());
                        } else {
                            aGMG_TextMessageActivity2.textDatabase.updateConversation(aGMG_TextMessageActivity2.lastMessage.getPin(), 0, Long.parseLong(aGMG_TextSMSModel2.getDate()), aGMG_TextMessageActivity2.lastMessage.getId(), "Location");
                        }
                        // The widget refresh is requested only after the summary write, so it
                        // reads the updated conversation.
                        AGMG_MessageWidgetService.requestWidgetUpdate(aGMG_TextMessageActivity2);
                    }
                }
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // Runs on the main thread after doInBackground, so views may be changed here.
        switch (this.mode) {
            case 0:
                super.onPostExecute((Void) obj);
                // binding is a static field of the activity class, not read through this.activity.
                AGMG_TextMessageActivity.binding.progressBar.setVisibility(View.GONE);
                AGMG_TextMessageActivity.binding.recyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
                // stackFromEnd fills the list from the bottom, so a short conversation sits next
                // to the input area as chats usually do.
                linearLayoutManager.setStackFromEnd(true);
                AGMG_TextMessageActivity.binding.recyclerView.setLayoutManager(linearLayoutManager);
                AGMG_TextMessageActivity aGMG_TextMessageActivity = this.activity;
                // A new adapter is built on every load over the activity's messages and mediaItems
                // lists, with a ConversationClickListener in mode 8 tied back to this task.
                aGMG_TextMessageActivity.adapter = new ContactRepository(aGMG_TextMessageActivity, aGMG_TextMessageActivity.messages, 0, aGMG_TextMessageActivity.mediaItems, new ConversationClickListener(this, 8));
                AGMG_TextMessageActivity.binding.recyclerView.setAdapter(this.activity.adapter);
                // Re-sets the adapter's messages, refreshes and jumps to the last index, which is
                // the newest message because of the ascending sort order.
                if (!this.activity.messages.isEmpty()) {
                    ContactRepository contactRepository = this.activity.adapter;
                    ArrayList arrayList = this.activity.messages;
                    contactRepository.messages = arrayList;
                    contactRepository.notifyDataSetChanged();
                    AGMG_TextMessageActivity.binding.recyclerView.scrollToPosition(this.activity.messages.size() - 1);
                    // Marking read runs only now because mode 1 takes its summary from the list
                    // this load produced.
                    new LoadConversationTask(this.activity, 1).execute(new Void[]{null});
                    return;
                }
                return;
            default:
                super.onPostExecute((Void) obj);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // Mode 0 shows the progress bar on the main thread before loading; onPostExecute hides it
        // again.
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                AGMG_TextMessageActivity.binding.progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
