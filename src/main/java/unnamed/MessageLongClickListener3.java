/*
 * Long-press handler for a conversation row in MessagesAdapter: it opens a dialog showing that
 * thread's messages together with pin, hide-alert and delete options. onLongClick reads the row's
 * model from adapter.messages at the holder's current position, labels the pin and alert options
 * from it, and wires each option to a listener that gets the same adapter, holder and dialog. It
 * then queries the thread from the mms-sms conversation provider, turns each SMS or MMS row into
 * an AGMG_TextSMSModel, fills the adapter's shared pinnedItems list with non-GIF image messages,
 * and hands both lists to a ContactRepository bound to the dialog's RecyclerView.
 */
package unnamed;

import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * Holds only the three references passed to the constructor; all work happens in onLongClick, once
 * per long press.
 */
public final class MessageLongClickListener3 implements View.OnLongClickListener {
    /**
     * Source of the row list (messages), the hosting activity, the shared pinnedItems list and
     * readMmsText for MMS text parts.
     */
    public final MessagesAdapter adapter;
    /**
     * Passed through to the hide and delete option listeners; not used directly here.
     */
    public final MessageActionHost actions;
    /**
     * Holder of the pressed row; its adapter position is read anew at each use rather than cached,
     * so it follows the row's current place in messages.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public MessageLongClickListener3(MessagesAdapter adapter, RecyclerView.ViewHolder viewHolder, MessageActionHost actions) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.actions = actions;
    }

    /**
     * Builds and shows the message dialog, always returning false so the long press is not
     * reported as consumed, whether the dialog opened, was skipped or failed with a logged
     * exception.
     */
    @Override
    public final boolean onLongClick(View view) {
        MessagesAdapter adapter2 = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        MessageActionHost actions = this.actions;

        // Used as the Context for the dialog, strings, drawables and both provider queries.
        AGMG_MainActivity mainActivity = adapter2.activity;
        try {
            // getAdapterPosition() is negative when the holder has no current position, for
            // example after its row was removed, so there is no message to show; the press is also
            // ignored when z is true.
            if (viewHolder.getAdapterPosition() < 0 || AGMG_MainActivity.z) {
                return false;
            }
            final Dialog dialog = new Dialog(mainActivity, R.style.PauseDialog);
            dialog.setContentView(R.layout.dialog_message);
            // requireNonNull turns a missing window into a NullPointerException, which the outer
            // catch logs instead of showing the dialog.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            // Replaces the default dialog window background with a transparent one.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // These lookups only work because setContentView with R.layout.dialog_message ran
            // first.
            RecyclerView conv_recycler = dialog.findViewById(R.id.message_recycler);
            RelativeLayout view_root = dialog.findViewById(R.id.view);
            LinearLayout pin_msg = dialog.findViewById(R.id.pin_msg);
            LinearLayout hide_msg = dialog.findViewById(R.id.hide_msg);
            LinearLayout delete_msg = dialog.findViewById(R.id.delete_msg);

            TextView pin_txt = dialog.findViewById(R.id.pin_txt);
            TextView hide_alert = dialog.findViewById(R.id.hide_alert);

            ImageView pin_icon = dialog.findViewById(R.id.pin_icon);
            ImageView hide_icon = dialog.findViewById(R.id.hide_icon);

            // Alert value 0 offers the hide-alert option; any other value offers show-alert. An
            // out-of-range position throws here and is only logged by the outer catch.
            if (((AGMG_MessageModel) adapter2.messages.get(viewHolder.getAdapterPosition())).getAlert() == 0) {
                hide_alert.setText(mainActivity.getString(R.string.hide_alert));
                hide_icon.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.iv_hide_alert));
            } else {
                hide_alert.setText(mainActivity.getString(R.string.show_alert));
                hide_icon.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.iv_show_alert));
            }

            // Pin value 2 switches the option to restore; every other value, such as 0 or 1,
            // offers pin.
            if (((AGMG_MessageModel) adapter2.messages.get(viewHolder.getAdapterPosition())).getPin() != 2) {
                pin_txt.setText(mainActivity.getString(R.string.pin));
                pin_icon.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.iv_pin));
            } else {
                pin_txt.setText(mainActivity.getString(R.string.restore));
                pin_icon.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.iv_restore));
            }

            // Scratch values reused for every row and part; each is reassigned before it is read.
            String currentDate;
            String yesterdayDate;
            String date_number;
            StringBuilder sb;
            // Messages for the conversation list, in provider order, oldest first.
            List<AGMG_TextSMSModel> smsList = new ArrayList<>();
            // Day strings (dd/MM/yyyy) already seen; since rows arrive oldest first, only the
            // first message of each day gets date_show true, so three messages on one day give
            // true, false, false.
            List<Object> dateList = new ArrayList<>();

            // Taps on the dialog's root view go to DialogClickListener for this dialog.
            view_root.setOnClickListener(new DialogClickListener(dialog, 3));

            // The pin listener receives the same adapter, holder and dialog, so it acts on this
            // row and can close this dialog.
            pin_msg.setOnClickListener(new PinClickListener(adapter2, viewHolder, dialog, 3));

            // Hide and delete share MessageItemClickListener and differ only by the final
            // argument, 0 here for hide and 1 below for delete.
            hide_msg.setOnClickListener(new MessageItemClickListener(adapter2, viewHolder, actions, dialog, 0));
            delete_msg.setOnClickListener(new MessageItemClickListener(adapter2, viewHolder, actions, dialog, 1));
            try {
                // pinnedItems belongs to the adapter and is reused across presses, so it is
                // emptied before this thread's images are collected; because this happens before
                // the query, a failed load leaves it empty.
                adapter2.pinnedItems.clear();

                // load the whole conversation of the thread at the current position
                Cursor threadCursor = mainActivity.getContentResolver().query(
                        Uri.withAppendedPath(Uri.parse("content://mms-sms/conversations/"), String.valueOf(((AGMG_MessageModel) adapter2.messages.get(viewHolder.getAdapterPosition())).getThreadId())),
                        ColumnProjections.CONVERSATION,
                        null,
                        null,
                        "normalized_date ASC");

                // query may return null and an empty cursor has no first row, so both cases skip
                // the loop and yield an empty list; the do-while relies on moveToFirst succeeding
                // when count is above 0.
                if (threadCursor != null && threadCursor.getCount() > 0) {
                    threadCursor.moveToFirst();
                    do {
                        AGMG_TextSMSModel message = new AGMG_TextSMSModel();
                        // transport_type tells which store the row came from; rows that are
                        // neither sms nor mms are read but never added.
                        message.setSmsType(threadCursor.getString(threadCursor.getColumnIndex("transport_type")));
                        message.setId(threadCursor.getString(threadCursor.getColumnIndex("_id")));

                        if (message.getSmsType().equals("sms")) {
                            message.setType(threadCursor.getString(threadCursor.getColumnIndex("type")));
                            // SMS dates are kept as the provider's string, and the formatting
                            // below reads the same column as milliseconds.
                            message.setDate(threadCursor.getString(threadCursor.getColumnIndex("date")));
                            message.setBody(threadCursor.getString(threadCursor.getColumnIndex("body")));
                            message.setStatus(threadCursor.getString(threadCursor.getColumnIndex("status")));

                            // Day key for both the label and the header check; SimpleDateFormat
                            // uses the default time zone, so all times within one local calendar
                            // day give the same key.
                            date_number = new SimpleDateFormat("dd/MM/yyyy").format(new Date(threadCursor.getLong(threadCursor.getColumnIndex("date"))));
                            // Today and yesterday are recomputed for every row, so they follow the
                            // clock even if midnight passes during the loop.
                            currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis()));
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, -1);
                            yesterdayDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                            // A row on today's day is labelled Today, one on the previous day
                            // Yesterday, anything else keeps its dd/MM/yyyy string.
                            if (date_number.equals(currentDate)) {
                                message.setOri_date("Today");
                            } else {
                                if (yesterdayDate.equals(date_number))
                                    message.setOri_date("Yesterday");
                                else
                                    message.setOri_date(date_number);
                            }
                            // The header check uses the raw day string, not the Today/Yesterday
                            // label.
                            if (!dateList.contains(date_number)) {
                                dateList.add(date_number);
                                message.setDate_show(true);
                            } else {
                                message.setDate_show(false);
                            }
                            smsList.add(message);

                        } else {
                            // MMS rows hold their date in seconds rather than milliseconds, hence
                            // the * 1000L below; for example 90 s becomes 90000 ms.
                            if (message.getSmsType().equals("mms")) {
                                message.setType(threadCursor.getString(threadCursor.getColumnIndex("m_type")));
                                // Stored already converted, so setDate holds milliseconds for both
                                // SMS and MMS.
                                message.setDate(String.valueOf(threadCursor.getLong(threadCursor.getColumnIndex("date")) * 1000L));


                                date_number = new SimpleDateFormat("dd/MM/yyyy").format(new Date(threadCursor.getLong(threadCursor.getColumnIndex("date")) * 1000L));
                                currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis()));
                                Calendar calendar = Calendar.getInstance();
                                calendar.add(Calendar.DATE, -1);
                                yesterdayDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                                if (date_number.equals(currentDate)) {
                                    message.setOri_date("Today");
                                } else {
                                    if (yesterdayDate.equals(date_number))
                                        message.setOri_date("Yesterday");
                                    else
                                        message.setOri_date(date_number);
                                }
                                if (!dateList.contains(date_number)) {
                                    dateList.add(date_number);
                                    message.setDate_show(true);
                                } else {
                                    message.setDate_show(false);
                                }

                                // Placeholder body, replaced below only by text or document parts.
                                message.setBody("Multi Media");
                                // MMS status comes from the st column rather than status.
                                message.setStatus(threadCursor.getString(threadCursor.getColumnIndex("st")));

                                // Parts of this MMS are selected by mid equal to the row's _id,
                                // built by string concatenation with no selection arguments.
                                Cursor cursor = mainActivity.getContentResolver().query(
                                        Uri.parse("content://mms/part"),
                                        null,
                                        "mid = " + threadCursor.getString(threadCursor.getColumnIndex("_id")),
                                        null,
                                        null);
                                // A null part cursor throws here; the inner catch logs it and the
                                // dialog is not shown for this press.
                                Objects.requireNonNull(cursor);

                                // Each part may overwrite mediaType and body, so the last
                                // recognised part in cursor order decides them; parts of other
                                // types, such as application/smil, change nothing.
                                if (cursor.moveToFirst()) {
                                    do {
                                        // ct holds the MIME type each branch tests by prefix, so a
                                        // value like text/plain; charset=utf-8 still matches
                                        // text/plain.
                                        String partId = cursor.getString(cursor.getColumnIndex("ct"));
                                        String data = cursor.getString(cursor.getColumnIndex("_data"));
                                        // A fresh builder per part, so name pieces from an earlier
                                        // part never carry into this one.
                                        sb = new StringBuilder();
                                        if (partId.startsWith("image/")) {
                                            message.setMediaType("image");
                                            // Non-GIF images are added to the shared pinnedItems
                                            // list; a message with several such parts is added
                                            // once per part.
                                            if (!partId.startsWith("image/gif"))
                                                adapter2.pinnedItems.add(message);
                                        } else {
                                            if (partId.startsWith("video/")) {
                                                message.setMediaType("video");
                                            } else {
                                                if (partId.startsWith("audio/")) {
                                                    message.setMediaType("audio");
                                                } else {
                                                    if (partId.startsWith("text/plain")) {
                                                        message.setMediaType("text");
                                                        // With _data set, the text is stored separately and
                                                        // read through readMmsText by part _id; otherwise it
                                                        // is inline in the text column.
                                                        if (data != null) {
                                                            String mms_body = adapter2.readMmsText(cursor.getString(cursor.getColumnIndex("_id")));
                                                            message.setBody(mms_body);
                                                        } else {
                                                            String mms_body = cursor.getString(cursor.getColumnIndex("text"));
                                                            message.setBody(mms_body);
                                                        }
                                                    } else {
                                                        if (partId.startsWith("application/text")) {
                                                            message.setMediaType("a_text");
                                                            // Document parts take their body from the stored
                                                            // file name: it is split on underscores, the first
                                                            // two pieces are dropped and the rest rejoined with
                                                            // underscores, so a_b_report_v2.txt gives
                                                            // report_v2.txt; a name with fewer than three pieces
                                                            // leaves the body empty.
                                                            String name = new File(cursor.getString(cursor.getColumnIndex("_data"))).getName();
                                                            String[] displayName = name.split("_");
                                                            for (int i = 2; i < displayName.length; i++) {
                                                                Objects.requireNonNull(sb);
                                                                // The first kept piece replaces the empty builder;
                                                                // an empty piece there leaves it empty, so its
                                                                // separator is dropped too, and x_y__z gives z.
                                                                if (sb.length() == 0) {
                                                                    sb = Optional.ofNullable(displayName[i]).map(StringBuilder::new).orElse(null);
                                                                } else {
                                                                    sb.append("_");
                                                                    sb.append(displayName[i]);
                                                                }
                                                            }
                                                            message.setBody(sb == null ? null : sb.toString());
                                                        } else {
                                                            // PDF, Word, PowerPoint and Excel parts use the same
                                                            // file-name rule; the Office branches accept both
                                                            // the legacy and the OOXML MIME types.
                                                            if (partId.startsWith("application/pdf")) {
                                                                message.setMediaType("pdf");
                                                                String name = new File(cursor.getString(cursor.getColumnIndex("_data"))).getName();
                                                                String[] displayName = name.split("_");
                                                                for (int i = 2; i < displayName.length; i++) {
                                                                    Objects.requireNonNull(sb);
                                                                    if (sb.toString().isEmpty()) {
                                                                        sb = Optional.ofNullable(displayName[i]).map(StringBuilder::new).orElse(null);
                                                                    } else {
                                                                        sb.append("_");
                                                                        sb.append(displayName[i]);
                                                                    }
                                                                }
                                                                message.setBody(sb == null ? null : sb.toString());
                                                            } else {
                                                                if (partId.startsWith("application/msword") || partId.startsWith("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                                                                    message.setMediaType("word");
                                                                    String name = new File(cursor.getString(cursor.getColumnIndex("_data"))).getName();
                                                                    String[] displayName = name.split("_");
                                                                    for (int i = 2; i < displayName.length; i++) {
                                                                        Objects.requireNonNull(sb);
                                                                        if (sb.toString().isEmpty()) {
                                                                            sb = Optional.ofNullable(displayName[i]).map(StringBuilder::new).orElse(null);
                                                                        } else {
                                                                            sb.append("_");
                                                                            sb.append(displayName[i]);
                                                                        }
                                                                    }
                                                                    message.setBody(sb == null ? null : sb.toString());
                                                                } else {
                                                                    if (partId.startsWith("application/vnd.ms-powerpoint") || partId.startsWith("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                                                        message.setMediaType("ppt");
                                                                        String name = new File(cursor.getString(cursor.getColumnIndex("_data"))).getName();
                                                                        String[] displayName = name.split("_");
                                                                        for (int i = 2; i < displayName.length; i++) {
                                                                            Objects.requireNonNull(sb);
                                                                            if (sb.toString().isEmpty()) {
                                                                                sb = Optional.ofNullable(displayName[i]).map(StringBuilder::new).orElse(null);
                                                                            } else {
                                                                                sb.append("_");
                                                                                sb.append(displayName[i]);
                                                                            }
                                                                        }
                                                                        message.setBody(sb == null ? null : sb.toString());
                                                                    } else {
                                                                        if (partId.startsWith("application/vnd.ms-excel") || partId.startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                                                                            message.setMediaType("xls");
                                                                            String name = new File(cursor.getString(cursor.getColumnIndex("_data"))).getName();
                                                                            String[] displayName = name.split("_");
                                                                            for (int i = 2; i < displayName.length; i++) {
                                                                                Objects.requireNonNull(sb);
                                                                                if (sb.toString().isEmpty()) {
                                                                                    sb = Optional.ofNullable(displayName[i]).map(StringBuilder::new).orElse(null);
                                                                                } else {
                                                                                    sb.append("_");
                                                                                    sb.append(displayName[i]);
                                                                                }
                                                                            }
                                                                            message.setBody(sb == null ? null : sb.toString());
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } while (cursor.moveToNext());
                                }
                                // Each part cursor is closed before the next thread row is read.
                                cursor.close();
                                // The MMS is listed only when getMediaType() returns non-null, as
                                // it does after any recognised part.
                                if (message.getMediaType() != null)
                                    smsList.add(message);
                            }
                        }
                    } while (threadCursor.moveToNext());
                }
                // Closed once the loop ends; the null check matches the null query result handled
                // above.
                if (threadCursor != null)
                    threadCursor.close();

                // The conversation adapter receives the collected messages and the freshly filled
                // pinnedItems list; the raw ArrayList cast holds because smsList was created as an
                // ArrayList.
                ContactRepository repository = new ContactRepository(adapter2.activity, (ArrayList) smsList, 1, adapter2.pinnedItems, new AdapterCallback(20));
                LinearLayoutManager patrol = new LinearLayoutManager(mainActivity);
                // stackFromEnd anchors items to the bottom, so a short conversation sits at the
                // bottom of the list.
                patrol.setStackFromEnd(true);

                conv_recycler.setLayoutManager(patrol);

                RecyclerViewUtils.configure(conv_recycler, 0);
                conv_recycler.setAdapter(repository);

                // With oldest first, the last index is the newest message; skipped for an empty
                // list, where size() - 1 would be -1.
                if (smsList.size() > 0)
                    conv_recycler.scrollToPosition(smsList.size() - 1);
                // Showing a dialog for a finishing activity can fail, so in that case the dialog
                // is built but never shown, and neither the flag nor the dismiss listener is set.
                if (!mainActivity.isFinishing()) {
                    dialog.show();

                    // keywordsLoaded is set only once the dialog is actually shown.
                    adapter2.keywordsLoaded = true;

                    // The dismiss listener gets the adapter, so dismissal can act on the same
                    // adapter state this press changed.
                    dialog.setOnDismissListener(new DialogDismissListener(adapter2, 0));
                }
            } catch (Exception e) {
                // Failures in the queries, part parsing or list setup are logged with the
                // onBindViewHolder prefix and the adapter's tag; no dialog is shown.
                MessageHelper.logError(e, new StringBuilder("onBindViewHolder: "), "AGMG_MessagesAdapter");
            }
        } catch (Exception e2) {
            // Catches failures before the conversation load, such as a bad position or missing
            // window, with the same log prefix and tag.
            MessageHelper.logError(e2, new StringBuilder("onBindViewHolder: "), "AGMG_MessagesAdapter");
        }
        // Reached after success and after any logged failure alike.
        return false;
    }
}
