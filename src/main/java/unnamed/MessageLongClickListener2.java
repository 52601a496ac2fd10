/*
 * Handles long presses on message rows by opening a popup or a dialog, chosen by clickType. Cases
 * 0 to 5 cast target to ContactRepository, inflate an audio, spreadsheet or document row layout
 * into a PopupWindow at the pressed view, and fill in the duration or file size of the message at
 * the holder's adapter position. Those popups then wire delete, share and forward buttons to
 * action listeners that get the adapter, holder, popup and a numeric code. Any other clickType
 * casts target to ChatAdapter and opens a dialog with pin, hide and delete options over the
 * conversation's SMS and MMS rows read from the telephony provider. Every branch does nothing
 * while a static selection flag is on, and every branch returns false.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Optional;

/**
 * Each instance is bound to one row and keeps the adapter, the holder and clickType. The holder's
 * adapter position is read only when the press happens, so the item looked up is the one at the
 * row's current position.
 */
public final class MessageLongClickListener2 implements View.OnLongClickListener {
    /**
     * Picks the branch in onLongClick: 0 is the audio popup, 1 to 4 the spreadsheet popups, 5 the
     * .doc popup in showPopupMenu, and any other value the ChatAdapter dialog.
     */
    public final int clickType;
    /**
     * Cast to ContactRepository for clickType 0 to 5 and to ChatAdapter otherwise, so the caller
     * must pair the adapter type with the clickType.
     */
    public final RecyclerView.Adapter target;
    /**
     * Its adapter position indexes adapter.messages or chatAdapter.items; a position of -1 means
     * the holder is not bound, and the popups are then skipped.
     */
    public final RecyclerView.ViewHolder viewHolder;

    /**
     * Only stores the three values and checks nothing, so a mismatched adapter type fails at the
     * cast only when the row is long-pressed.
     */
    public MessageLongClickListener2(RecyclerView.Adapter target, RecyclerView.ViewHolder viewHolder, int clickType) {
        this.clickType = clickType;
        this.target = target;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.clickType) {
            case 0: {
                ContactRepository adapter = (ContactRepository) this.target;
                // selectionMode is static, so it applies to every ContactRepository at once. While
                // it is on, no popup opens. getClass has no effect beyond throwing if adapter is
                // null.
                if (ContactRepository.selectionMode) {
                    adapter.getClass();
                } else if (!(adapter.mode != 0) && this.viewHolder.getAdapterPosition() > -1) {
                    if (adapter.activity != null) {
                        LayoutInflater inflater = (LayoutInflater) adapter.activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                        // The popup reuses the audio row layout: the three visibility pairs below
                        // hide the receive parts and both time labels, and leave only the
                        // send-side audio block and the send selection card.
                        View pinnedView = inflater.inflate(R.layout.item_audio, null);
                        // The popup is built with wrap-content width and height, the platform
                        // dialog animation style, the inflated view as content and true as the
                        // last argument.
                        PopupWindow pinnedWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, pinnedView, true);

                        MessageHelper.setVisibilityPair(pinnedView, R.id.receive_audio_layout, View.GONE, R.id.receive_select_card, View.GONE);
                        MessageHelper.setVisibilityPair(pinnedView, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                        MessageHelper.setVisibilityPair(pinnedView, R.id.send_time, View.GONE, R.id.send_audio_layout, View.VISIBLE);

                        TextView sendAudioTime = pinnedView.findViewById(R.id.send_audio_time);
                        // The audio file path comes from the message through getMediaFilePath,
                        // with audioDir plus the /a_ prefix and the .3gp suffix.
                        String path = MessageHelper.getMediaFilePath((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.audioDir).append("/a_"), ".3gp");

                        // Stays 00:00 when the file does not exist, because then no data source is
                        // set and nothing is extracted.
                        String moment = "00:00";
                        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                        File file = new File(path);

                        if (file.exists()) {
                            try {
                                // A failure to open the file is only logged, and the code still
                                // goes on to read metadata from the retriever.
                                metaRetriever.setDataSource(adapter.activity, Uri.parse(file.getAbsolutePath()));
                            } catch (Exception e) {
                                MessageHelper.logWarning(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                            }

                            // The value read is treated as milliseconds. Example: 3725000 gives
                            // dur 3725, mintue 1, hour 62 minus 60 = 2, second 3725 minus 3600
                            // minus 120 = 5, shown as 01:02:05; 95000 gives dur 95, mintue 0, hour
                            // 1, second 35, shown as 01:35 in the two-field form.
                            String str = metaRetriever.extractMetadata(9);
                            // A missing or non-numeric value falls back to 00:00 instead of
                            // reaching parseInt, which would throw NumberFormatException on it.
                            if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
                                int dur = Integer.parseInt(str) / 1000;
                                int mintue = dur / 3600;
                                int hour = (dur / 60) - (mintue * 60);
                                int second = (dur - (mintue * 3600)) - (hour * 60);
                                moment = mintue == 0 ? String.format("%02d:%02d", hour, second) : String.format("%02d:%02d:%02d", mintue, hour, second);
                            } else {
                                moment = String.format("%02d:%02d", 0, 0);
                            }

                            try {
                                // release is wrapped because it is declared to throw IOException
                                // here; a failure is only logged.
                                metaRetriever.release();
                            } catch (IOException e) {
                                MessageHelper.logError(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                            }
                        }

                        // Set whether or not the file was found, so a missing file shows 00:00.
                        sendAudioTime.setText(moment);

                        // The send-side delete, share and forward buttons get codes 3, 4 and 5.
                        // MediaActionClickListener picks its action from that code and also
                        // receives the popup, the adapter and the holder.
                        pinnedView.findViewById(R.id.send_select_delete).setOnClickListener(new MediaActionClickListener(adapter, viewHolder, pinnedWindow, 3));
                        pinnedView.findViewById(R.id.send_select_share).setOnClickListener(new MediaActionClickListener(adapter, viewHolder, pinnedWindow, 4));
                        pinnedView.findViewById(R.id.send_select_forward).setOnClickListener(new MediaActionClickListener(adapter, viewHolder, pinnedWindow, 5));

                        // setupStatusBar is called on the adapter before the popup is placed on
                        // screen.
                        adapter.setupStatusBar();
                        pinnedWindow.setOutsideTouchable(true);
                        // configurePopup receives the popup, true, 10.0f and the content view.
                        MessageHelper.configurePopup(pinnedWindow, true, 10.0f, pinnedView);
                        int[] location = new int[2];
                        // location[0] and location[1] receive the pressed view's x and y on
                        // screen. They go to showAtLocation with gravity 0, and showAsDropDown
                        // then uses the same pressed view as its anchor.
                        view.getLocationOnScreen(location);
                        pinnedWindow.showAtLocation(pinnedView, 0, location[0], location[1]);
                        pinnedWindow.showAsDropDown(view);
                        // The dismiss listener is attached after the popup is shown and receives
                        // the adapter.
                        pinnedWindow.setOnDismissListener(new PopupDismissListener(adapter));
                    }
                }
                return false;
            }
            case 1: {
                ContactRepository adapter = (ContactRepository) this.target;
                if (ContactRepository.selectionMode) {
                    adapter.getClass();
                } else if (!(adapter.mode != 0) && this.viewHolder.getAdapterPosition() > -1) {
                    if (adapter.activity != null) {
                        LayoutInflater inflater = (LayoutInflater) adapter.activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                        // Same flow as the audio case, but with the spreadsheet row layout: the
                        // send text block shows the message body as the name, with the size of the
                        // matching file under it.
                        View pinnedView = inflater.inflate(R.layout.item_xls, null);
                        PopupWindow pinnedWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, pinnedView, true);

                        MessageHelper.setVisibilityPair(pinnedView, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                        MessageHelper.setVisibilityPair(pinnedView, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                        MessageHelper.setVisibilityPair(pinnedView, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);

                        AGMG_CustomTextView sendTextName = pinnedView.findViewById(R.id.send_text_name);
                        AGMG_CustomTextView sendTextSize = pinnedView.findViewById(R.id.send_text_size);
                        sendTextName.setText(((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition())).getBody());

                        // The file is looked up under documentDir with the /o_ prefix and the .xls
                        // suffix; getFileSize returns its size as a double.
                        String filePath = MessageHelper.getMediaFilePath((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.documentDir).append("/o_"), ".xls");
                        double fileSize = MessageHelper.getFileSize(new File(filePath));
                        double kbSize = fileSize / 1024.0;
                        double mbSize = kbSize / 1024.0;

                        // Sizes up to 1024 bytes show in B, up to 1024 KB in KB, and anything
                        // larger in MB. Example: 2048 bytes gives kbSize 2.0, so the KB branch;
                        // 1572864 bytes gives kbSize 1536 and mbSize 1.5, so the MB branch. Each
                        // value goes to formatSize with the ##.## pattern and the unit suffix.
                        if (fileSize <= 1024.0) {
                            sendTextSize.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                        } else if (kbSize <= 1024.0) {
                            sendTextSize.setText(MessageHelper.formatSize("##.##", kbSize, new StringBuilder(), " KB"));
                        } else {
                            sendTextSize.setText(MessageHelper.formatSize("##.##", mbSize, new StringBuilder(), " MB"));
                        }

                        // In this case MediaActionClickListener codes 0, 1 and 2 go to delete,
                        // share and forward.
                        pinnedView.findViewById(R.id.send_select_delete).setOnClickListener(new MediaActionClickListener(adapter, viewHolder, pinnedWindow, 0));
                        pinnedView.findViewById(R.id.send_select_share).setOnClickListener(new MediaActionClickListener(adapter, viewHolder, pinnedWindow, 1));
                        pinnedView.findViewById(R.id.send_select_forward).setOnClickListener(new MediaActionClickListener(adapter, viewHolder, pinnedWindow, 2));

                        adapter.setupStatusBar();
                        pinnedWindow.setOutsideTouchable(true);
                        MessageHelper.configurePopup(pinnedWindow, true, 10.0f, pinnedView);
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        pinnedWindow.showAtLocation(pinnedView, 0, location[0], location[1]);
                        pinnedWindow.showAsDropDown(view);
                        pinnedWindow.setOnDismissListener(new PopupDismissListener(adapter));
                    }
                }
                return false;
            }
            case 2: {
                ContactRepository adapter = (ContactRepository) this.target;
                if (ContactRepository.selectionMode) {
                    adapter.getClass();
                } else if (!(adapter.mode != 0) && this.viewHolder.getAdapterPosition() > -1) {
                    if (adapter.activity != null) {
                        LayoutInflater inflater = (LayoutInflater) adapter.activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                        // Unlike cases 1, 3 and 4, this popup shows the receive side: the receive
                        // text block and receive selection card are visible, while the send parts
                        // and both time labels are hidden.
                        View thumbnailView = inflater.inflate(R.layout.item_xls, null);
                        PopupWindow thumbnailWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, thumbnailView, true);

                        MessageHelper.setVisibilityPair(thumbnailView, R.id.receive_text_layout, View.VISIBLE, R.id.receive_select_card, View.VISIBLE);
                        MessageHelper.setVisibilityPair(thumbnailView, R.id.send_select_card, View.GONE, R.id.chat_time, View.GONE);
                        MessageHelper.setVisibilityPair(thumbnailView, R.id.receive_time, View.GONE, R.id.send_text_layout, View.GONE);

                        AGMG_CustomTextView receiveTextName = thumbnailView.findViewById(R.id.receive_text_name);
                        AGMG_CustomTextView receiveTextSize = thumbnailView.findViewById(R.id.receive_text_size);
                        // The receive name and size views are filled from the same message body
                        // and the same .xls path that the send-side cases use.
                        receiveTextName.setText(((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition())).getBody());

                        String fileName = MessageHelper.getMediaFilePath((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.documentDir).append("/o_"), ".xls");
                        double fileSize = MessageHelper.getFileSize(new File(fileName));
                        double kbSize = fileSize / 1024.0;
                        double mbSize = kbSize / 1024.0;

                        // Same B, KB and MB thresholds as case 1, written to the receive size
                        // view.
                        if (fileSize <= 1024.0) {
                            receiveTextSize.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                        } else if (kbSize <= 1024.0) {
                            receiveTextSize.setText(MessageHelper.formatSize("##.##", kbSize, new StringBuilder(), " KB"));
                        } else {
                            receiveTextSize.setText(MessageHelper.formatSize("##.##", mbSize, new StringBuilder(), " MB"));
                        }

                        // The receive-side delete, share and forward buttons get
                        // MediaActionClickListener codes 27, 28 and 29.
                        thumbnailView.findViewById(R.id.receive_select_delete).setOnClickListener(new MediaActionClickListener(adapter, viewHolder, thumbnailWindow, 27));
                        thumbnailView.findViewById(R.id.receive_select_share).setOnClickListener(new MediaActionClickListener(adapter, viewHolder, thumbnailWindow, 28));
                        thumbnailView.findViewById(R.id.receive_select_forward).setOnClickListener(new MediaActionClickListener(adapter, viewHolder, thumbnailWindow, 29));

                        adapter.setupStatusBar();
                        thumbnailWindow.setOutsideTouchable(true);
                        MessageHelper.configurePopup(thumbnailWindow, true, 10.0f, thumbnailView);
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        thumbnailWindow.showAtLocation(thumbnailView, 0, location[0], location[1]);
                        thumbnailWindow.showAsDropDown(view);
                        thumbnailWindow.setOnDismissListener(new PopupDismissListener(adapter));
                    }
                }
                return false;
            }
            case 3: {
                ContactRepository adapter = (ContactRepository) this.target;
                if (ContactRepository.selectionMode) {
                    adapter.getClass();
                } else if (!(adapter.mode != 0) && this.viewHolder.getAdapterPosition() > -1) {
                    if (adapter.activity != null) {
                        LayoutInflater inflater = (LayoutInflater) adapter.activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                        // Same send-side spreadsheet popup as case 1, but its buttons are wired to
                        // MsgActionClickListener instead of MediaActionClickListener.
                        View thumbnailView = inflater.inflate(R.layout.item_xls, null);
                        PopupWindow thumbnailWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, thumbnailView, true);

                        MessageHelper.setVisibilityPair(thumbnailView, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                        MessageHelper.setVisibilityPair(thumbnailView, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                        MessageHelper.setVisibilityPair(thumbnailView, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);

                        AGMG_CustomTextView sendTextName = thumbnailView.findViewById(R.id.send_text_name);
                        AGMG_CustomTextView sendTextSize = thumbnailView.findViewById(R.id.send_text_size);
                        sendTextName.setText(((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition())).getBody());

                        String docPath = MessageHelper.getMediaFilePath((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.documentDir).append("/o_"), ".xls");
                        double fileSize = MessageHelper.getFileSize(new File(docPath));
                        double kbSize = fileSize / 1024.0;
                        double mbSize = kbSize / 1024.0;

                        // Same B, KB and MB thresholds as case 1.
                        if (fileSize <= 1024.0) {
                            sendTextSize.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                        } else if (kbSize <= 1024.0) {
                            sendTextSize.setText(MessageHelper.formatSize("##.##", kbSize, new StringBuilder(), " KB"));
                        } else {
                            sendTextSize.setText(MessageHelper.formatSize("##.##", mbSize, new StringBuilder(), " MB"));
                        }

                        // MsgActionClickListener receives codes 3, 4 and 5 here, with the same
                        // adapter, holder and popup.
                        thumbnailView.findViewById(R.id.send_select_delete).setOnClickListener(new MsgActionClickListener(adapter, viewHolder, thumbnailWindow, 3));
                        thumbnailView.findViewById(R.id.send_select_share).setOnClickListener(new MsgActionClickListener(adapter, viewHolder, thumbnailWindow, 4));
                        thumbnailView.findViewById(R.id.send_select_forward).setOnClickListener(new MsgActionClickListener(adapter, viewHolder, thumbnailWindow, 5));

                        adapter.setupStatusBar();
                        thumbnailWindow.setOutsideTouchable(true);
                        MessageHelper.configurePopup(thumbnailWindow, true, 10.0f, thumbnailView);
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        thumbnailWindow.showAtLocation(thumbnailView, 0, location[0], location[1]);
                        thumbnailWindow.showAsDropDown(view);
                        thumbnailWindow.setOnDismissListener(new PopupDismissListener(adapter));
                    }
                }
                return false;
            }
            case 4: {
                ContactRepository adapter = (ContactRepository) this.target;
                if (ContactRepository.selectionMode) {
                    adapter.getClass();
                } else if (!(adapter.mode != 0) && this.viewHolder.getAdapterPosition() > -1) {
                    if (adapter.activity != null) {
                        LayoutInflater inflater = (LayoutInflater) adapter.activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                        // Same popup as case 3; the two differ only in the MsgActionClickListener
                        // codes.
                        View thumbnailView = inflater.inflate(R.layout.item_xls, null);
                        PopupWindow thumbnailWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, thumbnailView, true);

                        MessageHelper.setVisibilityPair(thumbnailView, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                        MessageHelper.setVisibilityPair(thumbnailView, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                        MessageHelper.setVisibilityPair(thumbnailView, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);

                        AGMG_CustomTextView sendTextName = thumbnailView.findViewById(R.id.send_text_name);
                        AGMG_CustomTextView sendTextSize = thumbnailView.findViewById(R.id.send_text_size);
                        sendTextName.setText(((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition())).getBody());

                        String documentPath = MessageHelper.getMediaFilePath((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.documentDir).append("/o_"), ".xls");
                        double fileSize = MessageHelper.getFileSize(new File(documentPath));
                        double kbSize = fileSize / 1024.0;
                        double mbSize = kbSize / 1024.0;

                        // Same B, KB and MB thresholds as case 1.
                        if (fileSize <= 1024.0) {
                            sendTextSize.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                        } else if (kbSize <= 1024.0) {
                            sendTextSize.setText(MessageHelper.formatSize("##.##", kbSize, new StringBuilder(), " KB"));
                        } else {
                            sendTextSize.setText(MessageHelper.formatSize("##.##", mbSize, new StringBuilder(), " MB"));
                        }

                        // In this case MsgActionClickListener codes 10, 11 and 12 go to delete,
                        // share and forward.
                        thumbnailView.findViewById(R.id.send_select_delete).setOnClickListener(new MsgActionClickListener(adapter, viewHolder, thumbnailWindow, 10));
                        thumbnailView.findViewById(R.id.send_select_share).setOnClickListener(new MsgActionClickListener(adapter, viewHolder, thumbnailWindow, 11));
                        thumbnailView.findViewById(R.id.send_select_forward).setOnClickListener(new MsgActionClickListener(adapter, viewHolder, thumbnailWindow, 12));

                        adapter.setupStatusBar();
                        thumbnailWindow.setOutsideTouchable(true);
                        MessageHelper.configurePopup(thumbnailWindow, true, 10.0f, thumbnailView);
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        thumbnailWindow.showAtLocation(thumbnailView, 0, location[0], location[1]);
                        thumbnailWindow.showAsDropDown(view);
                        thumbnailWindow.setOnDismissListener(new PopupDismissListener(adapter));
                    }
                }
                return false;
            }
            case 5:
                // Case 5 is handled by showPopupMenu, and its false result is returned unchanged.
                return this.showPopupMenu(view);
            default:
                // Only this branch expects a ChatAdapter. Every numbered case casts target to
                // ContactRepository, so a clickType paired with the other adapter throws
                // ClassCastException.
                ChatAdapter chatAdapter = (ChatAdapter) this.target;
                // getClass only throws if chatAdapter is null. The dialog opens only while
                // AGMG_MainActivity.selectionActive is false; otherwise the branch just returns
                // false.
                chatAdapter.getClass();
                if (!AGMG_MainActivity.selectionActive) {
                    Activity activityCtx = chatAdapter.context;
                    // The dialog is created on the chat adapter's context, which is an Activity so
                    // that isFinishing and isDestroyed can be checked before showing.
                    Dialog dialog = new Dialog(activityCtx, R.style.PauseDialog);
                    dialog.setContentView(R.layout.dialog_message);
                    // requireNonNull makes a dialog without a window fail here with
                    // NullPointerException, before the window animation and the transparent
                    // background are set.
                    Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    RecyclerView recyclerView = dialog.findViewById(R.id.message_recycler);
                    RelativeLayout viewMain = dialog.findViewById(R.id.view);
                    LinearLayout linear_PIN = dialog.findViewById(R.id.pin_msg);
                    LinearLayout linear_Hide = dialog.findViewById(R.id.hide_msg);
                    LinearLayout linear_Delete = dialog.findViewById(R.id.delete_msg);
                    TextView txt_Pin = dialog.findViewById(R.id.pin_txt);
                    TextView txt_Hide = dialog.findViewById(R.id.hide_alert);
                    ImageView iv_Pin = dialog.findViewById(R.id.pin_icon);
                    ImageView iv_Hide = dialog.findViewById(R.id.hide_icon);
                    // The chat adapter's items are cast to a list of AGMG_MessageModel; the
                    // pressed row's model decides the labels and the thread that is queried.
                    ArrayList<AGMG_MessageModel> messages = (ArrayList<AGMG_MessageModel>) chatAdapter.items;
                    int size = messages.size();
                    RecyclerView.ViewHolder holder = this.viewHolder;
                    // With an empty items list, the hide and pin labels and icons keep their
                    // layout defaults.
                    if (size > 0) {
                        // An alert value of 0 shows the hide-alert label and icon. Any other
                        // value, or a holder with no position, shows the show-alert label.
                        if (holder.getAdapterPosition() > -1 && messages.get(holder.getAdapterPosition()).getAlert() == 0) {
                            txt_Hide.setText(activityCtx.getString(R.string.hide_alert));
                            com.bumptech.glide.Glide.with(activityCtx.getApplicationContext())
                                    .load(ContextCompat.getDrawable(activityCtx, R.drawable.iv_hide_alert)).into(iv_Hide);
                        } else {
                            txt_Hide.setText(activityCtx.getString(R.string.show_alert));
                            com.bumptech.glide.Glide.with(activityCtx.getApplicationContext())
                                    .load(ContextCompat.getDrawable(activityCtx, R.drawable.iv_show_alert)).into(iv_Hide);
                        }
                        // A pin value other than 2 shows the unpin label and the pin icon. A value
                        // of 2, or a holder with no position, shows restore.
                        if (holder.getAdapterPosition() > -1 && messages.get(holder.getAdapterPosition()).getPin() != 2) {
                            txt_Pin.setText(activityCtx.getString(R.string.unpin));
                            com.bumptech.glide.Glide.with(activityCtx.getApplicationContext())
                                    .load(ContextCompat.getDrawable(activityCtx, R.drawable.iv_pin)).into(iv_Pin);
                        } else {
                            txt_Pin.setText(activityCtx.getString(R.string.restore));
                            com.bumptech.glide.Glide.with(activityCtx.getApplicationContext())
                                    .load(ContextCompat.getDrawable(activityCtx, R.drawable.iv_restore)).into(iv_Pin);
                        }
                    }
                    // pinMessages collects the rows for the dialog's list. dateList remembers each
                    // dd/MM/yyyy day already seen, so only the first row of each day gets
                    // date_show true.
                    ArrayList<AGMG_TextSMSModel> pinMessages = new ArrayList<>();
                    ArrayList<String> dateList = new ArrayList<>();
                    // Tapping the dialog's root view goes to DialogClickListener with code 4. The
                    // pin, hide and delete options go to PinMenuClickListener with codes 0, 1 and
                    // 2, together with the chat adapter, holder and dialog.
                    viewMain.setOnClickListener(new DialogClickListener(dialog, 4));
                    linear_PIN.setOnClickListener(new PinMenuClickListener(chatAdapter, holder, dialog, 0));
                    linear_Hide.setOnClickListener(new PinMenuClickListener(chatAdapter, holder, dialog, 1));
                    linear_Delete.setOnClickListener(new PinMenuClickListener(chatAdapter, holder, dialog, 2));
                    // The chat adapter's listener field holds a shared media list. It is cleared
                    // here and refilled with image parts below, so anything else holding the same
                    // list object sees the new contents.
                    ArrayList<AGMG_TextSMSModel> mediaList = (ArrayList<AGMG_TextSMSModel>) chatAdapter.listener;
                    mediaList.clear();
                    // Without READ_SMS no rows are read; the dialog still opens, with an empty
                    // list and an emptied media list.
                    if (ContextCompat.checkSelfPermission(activityCtx, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                        Uri smsUri = Uri.parse("content://mms-sms/conversations/");
                        // Rows come from the conversation with the pressed message's thread id,
                        // sorted by normalized_date ascending so the oldest row comes first.
                        Cursor smsCursor = activityCtx.getContentResolver().query(Uri.withAppendedPath(smsUri, String.valueOf(messages.get(holder.getAdapterPosition()).getThreadId())),
                                new String[]{"transport_type", "_id", "thread_id", "address", "body", "date", "date_sent", "read", "type", "status", "locked", "error_code", "sub", "sub_cs", "date", "date_sent", "read", "m_type", "msg_box", "d_rpt", "rr", "err_type", "locked", "st", "text_only"}, null, null, "normalized_date ASC");
                        // A null cursor, or one with no rows, skips the loop; moveToFirst cannot
                        // fail once getCount is above 0.
                        if (smsCursor != null && smsCursor.getCount() > 0) {
                            smsCursor.moveToFirst();
                            do {
                                AGMG_TextSMSModel model = new AGMG_TextSMSModel();
                                model.setSmsType(smsCursor.getString(smsCursor.getColumnIndex("transport_type")));
                                model.setId(smsCursor.getString(smsCursor.getColumnIndex("_id")));
                                // transport_type decides the handling: sms rows are always added,
                                // mms rows only when one of their parts sets a media type, and
                                // rows of any other type are dropped.
                                if (model.getSmsType().equals("sms")) {
                                    model.setType(smsCursor.getString(smsCursor.getColumnIndex("type")));
                                    model.setDate(smsCursor.getString(smsCursor.getColumnIndex("date")));
                                    model.setBody(smsCursor.getString(smsCursor.getColumnIndex("body")));
                                    model.setStatus(smsCursor.getString(smsCursor.getColumnIndex("status")));

                                    // sms dates are used as milliseconds. Today and yesterday are
                                    // matched by comparing formatted day strings, so a message
                                    // from just before midnight yesterday still gets Yesterday.
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                    String formattedMsgDate = sdf.format(new Date(smsCursor.getLong(smsCursor.getColumnIndex("date"))));
                                    String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis()));

                                    Calendar cal = Calendar.getInstance();
                                    cal.add(Calendar.DATE, -1);
                                    String formattedYesterdayDate = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());

                                    if (formattedMsgDate.equals(currentDate)) {
                                        model.setOri_date("Today");
                                    } else if (formattedYesterdayDate.equals(formattedMsgDate)) {
                                        model.setOri_date("Yesterday");
                                    } else {
                                        model.setOri_date(formattedMsgDate);
                                    }

                                    // Rows arrive oldest first, so rows on day A, day A and day B
                                    // get date_show true, false and true. The check uses the
                                    // formatted day, not the Today or Yesterday label.
                                    if (!dateList.contains(formattedMsgDate)) {
                                        dateList.add(formattedMsgDate);
                                        model.setDate_show(true);
                                    } else {
                                        model.setDate_show(false);
                                    }
                                    pinMessages.add(model);
                                } else if (model.getSmsType().equals("mms")) {
                                    model.setType(smsCursor.getString(smsCursor.getColumnIndex("m_type")));
                                    // mms dates are multiplied by 1000 both before storing and
                                    // before formatting, so the code treats them as seconds; the
                                    // stored date then ends up in milliseconds, like the sms
                                    // dates.
                                    model.setDate(String.valueOf(smsCursor.getLong(smsCursor.getColumnIndex("date")) * 1000));

                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                    String formattedMsgDate = sdf.format(new Date(smsCursor.getLong(smsCursor.getColumnIndex("date")) * 1000));
                                    String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis()));

                                    Calendar cal = Calendar.getInstance();
                                    cal.add(Calendar.DATE, -1);
                                    String formattedYesterdayDate = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());

                                    // Same Today and Yesterday matching as in the sms branch,
                                    // using the scaled date.
                                    if (formattedMsgDate.equals(currentDate)) {
                                        model.setOri_date("Today");
                                    } else if (formattedYesterdayDate.equals(formattedMsgDate)) {
                                        model.setOri_date("Yesterday");
                                    } else {
                                        model.setOri_date(formattedMsgDate);
                                    }

                                    if (!dateList.contains(formattedMsgDate)) {
                                        dateList.add(formattedMsgDate);
                                        model.setDate_show(true);
                                    } else {
                                        model.setDate_show(false);
                                    }

                                    // The body starts as Multi Media and is replaced only when a
                                    // text or attachment part sets one.
                                    model.setBody("Multi Media");
                                    // mms rows take their status from the st column rather than
                                    // status.
                                    model.setStatus(smsCursor.getString(smsCursor.getColumnIndex("st")));

                                    String mmsId = smsCursor.getString(smsCursor.getColumnIndex("_id"));
                                    Cursor mmsPartsCursor = activityCtx.getContentResolver().query(Uri.parse("content://mms/part"), null, "mid = ?", new String[]{mmsId}, null);

                                    if (mmsPartsCursor != null && mmsPartsCursor.moveToFirst()) {
                                        do {
                                            String path;
                                            StringBuilder raw;
                                            String contentType = mmsPartsCursor.getString(mmsPartsCursor.getColumnIndex("ct"));
                                            String data = mmsPartsCursor.getString(mmsPartsCursor.getColumnIndex("_data"));
                                            raw = new StringBuilder();

                                            // Image parts other than gif add this model to the
                                            // shared media list. A message with two such parts is
                                            // added twice, and because the same object is added,
                                            // later parts still change what the list holds.
                                            if (contentType.startsWith("image/")) {
                                                model.setMediaType("image");
                                                if (!contentType.startsWith("image/gif")) {
                                                    mediaList.add(model);
                                                }
                                            } else if (contentType.startsWith("video/")) {
                                                model.setMediaType("video");
                                            } else if (contentType.startsWith("audio/")) {
                                                model.setMediaType("audio");
                                            } else if (contentType.startsWith("text/plain")) {
                                                model.setMediaType("text");
                                                // When _data is set, the text is read from the
                                                // part's own content URI; otherwise the inline text
                                                // column is used as the body.
                                                if (data != null) {
                                                    StringBuilder strBuilder = new StringBuilder();
                                                    Uri partURI = Uri.parse("content://mms/part/" + mmsPartsCursor.getString(mmsPartsCursor.getColumnIndex("_id")));
                                                    InputStream is = null;
                                                    try {
                                                        is = activityCtx.getContentResolver().openInputStream(partURI);
                                                        if (is != null) {
                                                            InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
                                                            BufferedReader reader = new BufferedReader(isr);
                                                            // Lines are appended with no separator, so line
                                                            // breaks are dropped: the two lines hi and there
                                                            // become hithere.
                                                            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                                                                strBuilder.append(line);
                                                            }
                                                        }
                                                    } catch (IOException e) {
                                                        Log.e("AGMG_PinAdapter", "mgGetMmsText: " + e.getMessage());
                                                    } finally {
                                                        // The stream is closed in finally whether or not
                                                        // reading failed; a failure to close is only logged.
                                                        if (is != null) {
                                                            try {
                                                                is.close();
                                                            } catch (IOException e) {
                                                                MessageHelper.logError(e, new StringBuilder("mgGetMmsText: "), "AGMG_PinAdapter");
                                                            }
                                                        }
                                                    }
                                                    model.setBody(strBuilder.toString());
                                                } else {
                                                    model.setBody(mmsPartsCursor.getString(mmsPartsCursor.getColumnIndex("text")));
                                                }
                                            } else if (contentType.startsWith("application/text")) {
                                                model.setMediaType("a_text");
                                                path = mmsPartsCursor.getString(mmsPartsCursor.getColumnIndex("_data"));
                                                // The display name is rebuilt from the file name in
                                                // _data, split on underscores, skipping the first
                                                // two pieces. Example: pieces p, q, report and
                                                // v2.txt give raw from report through
                                                // StringBuilderMapper(1), then _v2.txt is appended.
                                                // With fewer than three pieces the loop never runs,
                                                // and the body is set from the empty builder.
                                                String[] name = new File(path).getName().split("_");
                                                for (int i = 2; i < name.length; i++) {
                                                    Objects.requireNonNull(raw);
                                                    if (raw.length() == 0) {
                                                        // raw is replaced, not appended to, for the first
                                                        // kept piece. If the mapping gives no value, raw
                                                        // becomes null and the final check below sets the
                                                        // body to null.
                                                        raw = (StringBuilder) Optional.ofNullable(name[i]).map(new StringBuilderMapper(1)).orElse(null);
                                                    } else {
                                                        raw.append("_");
                                                        raw.append(name[i]);
                                                    }
                                                }
                                                model.setBody(raw != null ? raw.toString() : null);
                                            } else if (contentType.startsWith("application/pdf")) {
                                                // Same name rebuilding as the a_text branch, for PDF
                                                // parts.
                                                model.setMediaType("pdf");
                                                path = mmsPartsCursor.getString(mmsPartsCursor.getColumnIndex("_data"));
                                                String[] name = new File(path).getName().split("_");
                                                for (int i = 2; i < name.length; i++) {
                                                    Objects.requireNonNull(raw);
                                                    if (raw.toString().isEmpty()) {
                                                        raw = (StringBuilder) Optional.ofNullable(name[i]).map(new StringBuilderMapper(1)).orElse(null);
                                                    } else {
                                                        raw.append("_");
                                                        raw.append(name[i]);
                                                    }
                                                }
                                                model.setBody(raw != null ? raw.toString() : null);
                                            } else if (contentType.startsWith("application/msword") || contentType.startsWith("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                                                model.setMediaType("word");
                                                path = mmsPartsCursor.getString(mmsPartsCursor.getColumnIndex("_data"));
                                                String[] name = new File(path).getName().split("_");
                                                for (int i = 2; i < name.length; i++) {
                                                    Objects.requireNonNull(raw);
                                                    if (raw.toString().isEmpty()) {
                                                        raw = (StringBuilder) Optional.ofNullable(name[i]).map(new StringBuilderMapper(1)).orElse(null);
                                                    } else {
                                                        raw.append("_");
                                                        raw.append(name[i]);
                                                    }
                                                }
                                                model.setBody(raw != null ? raw.toString() : null);
                                            } else if (contentType.startsWith("application/vnd.ms-powerpoint") || contentType.startsWith("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                                model.setMediaType("ppt");
                                                path = mmsPartsCursor.getString(mmsPartsCursor.getColumnIndex("_data"));
                                                String[] name = new File(path).getName().split("_");
                                                for (int i = 2; i < name.length; i++) {
                                                    Objects.requireNonNull(raw);
                                                    if (raw.toString().isEmpty()) {
                                                        raw = (StringBuilder) Optional.ofNullable(name[i]).map(new StringBuilderMapper(1)).orElse(null);
                                                    } else {
                                                        raw.append("_");
                                                        raw.append(name[i]);
                                                    }
                                                }
                                                model.setBody(raw != null ? raw.toString() : null);
                                            } else if (contentType.startsWith("application/vnd.ms-excel") || contentType.startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                                                model.setMediaType("xls");
                                                path = mmsPartsCursor.getString(mmsPartsCursor.getColumnIndex("_data"));
                                                String[] name = new File(path).getName().split("_");
                                                for (int i = 2; i < name.length; i++) {
                                                    Objects.requireNonNull(raw);
                                                    if (raw.toString().isEmpty()) {
                                                        raw = (StringBuilder) Optional.ofNullable(name[i]).map(new StringBuilderMapper(1)).orElse(null);
                                                    } else {
                                                        raw.append("_");
                                                        raw.append(name[i]);
                                                    }
                                                }
                                                model.setBody(raw != null ? raw.toString() : null);
                                            }
                                        } while (mmsPartsCursor.moveToNext());
                                    }
                                    // The parts cursor is closed once its loop ends, before the
                                    // row is added.
                                    if (mmsPartsCursor != null) {
                                        mmsPartsCursor.close();
                                    }
                                    // An mms row with no recognised part type keeps a null media
                                    // type and is left out of the list.
                                    if (model.getMediaType() != null) {
                                        pinMessages.add(model);
                                    }
                                }
                            } while (smsCursor.moveToNext());
                        }
                        // The conversation cursor is closed after all its rows are read, and only
                        // when the query returned one.
                        if (smsCursor != null) {
                            smsCursor.close();
                        }
                    }
                    // The dialog's list uses a new ContactRepository over the rows read above and
                    // the refilled mediaList.
                    ContactRepository chatInfoAdapter = new ContactRepository(chatAdapter.context, pinMessages, 1, mediaList, new AdapterCallback(22));
                    // The list is vertical and is laid out by a LinearLayoutManager on the
                    // activity context.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activityCtx));
                    // RecyclerViewUtils.configure receives the list and 0 before the adapter is
                    // set.
                    RecyclerViewUtils.configure(recyclerView, 0);
                    recyclerView.setAdapter(chatInfoAdapter);
                    // Scrolls to the last row, the newest one, since rows are oldest first; an
                    // empty list skips the scroll.
                    if (pinMessages.size() > 0) {
                        recyclerView.scrollToPosition(pinMessages.size() - 1);
                    }
                    // Showing a dialog whose activity is finishing or destroyed fails with a
                    // window token error, so it is skipped in that case; the flag and dismiss
                    // listener below are still set.
                    if (!activityCtx.isFinishing() && !activityCtx.isDestroyed()) {
                        dialog.show();
                    }
                    // adLoaded is set on the chat adapter each time this branch runs, whether or
                    // not the dialog was shown.
                    chatAdapter.adLoaded = true;
                    // DialogDismissListener receives the chat adapter and code 1 and runs when the
                    // dialog closes.
                    dialog.setOnDismissListener(new DialogDismissListener(chatAdapter, 1));
                }
                return false;
        }
    }

    /**
     * Builds the case 5 popup from the document row layout: the send text block shows the message
     * body as the name and the size of the matching .doc file under documentDir, and its buttons
     * go to DocActionClickListener with codes 6, 7 and 8. Its guards, popup setup and placement
     * match cases 0 to 4, and it always returns false.
     */
    private final boolean showPopupMenu(View view) {
        ContactRepository adapter = (ContactRepository) this.target;
        if (ContactRepository.selectionMode) {
            adapter.getClass();
        } else if (!(adapter.mode != 0) && this.viewHolder.getAdapterPosition() > -1) {
            if (adapter.activity != null) {
                LayoutInflater inflater = (LayoutInflater) adapter.activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                View doc = inflater.inflate(R.layout.item_doc, null);
                PopupWindow docWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, doc, true);

                MessageHelper.setVisibilityPair(doc, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                MessageHelper.setVisibilityPair(doc, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                MessageHelper.setVisibilityPair(doc, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);

                AGMG_CustomTextView sendTextName = doc.findViewById(R.id.send_text_name);
                AGMG_CustomTextView sendTextSize = doc.findViewById(R.id.send_text_size);
                sendTextName.setText(((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition())).getBody());

                // Same lookup as the spreadsheet cases, but with the .doc suffix.
                String documentFilePath = MessageHelper.getMediaFilePath((AGMG_TextSMSModel) adapter.messages.get(this.viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.documentDir).append("/o_"), ".doc");
                double fileSize = MessageHelper.getFileSize(new File(documentFilePath));
                double kbSize = fileSize / 1024.0;
                double mbSize = kbSize / 1024.0;

                // Sizes up to 1024 bytes show in B, up to 1024 KB in KB, and anything larger in
                // MB; 524288 bytes gives kbSize 512, so the KB branch.
                if (fileSize <= 1024.0) {
                    sendTextSize.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                } else if (kbSize <= 1024.0) {
                    sendTextSize.setText(MessageHelper.formatSize("##.##", kbSize, new StringBuilder(), " KB"));
                } else {
                    sendTextSize.setText(MessageHelper.formatSize("##.##", mbSize, new StringBuilder(), " MB"));
                }

                // DocActionClickListener codes 6, 7 and 8 go to delete, share and forward, with
                // the adapter, holder and popup.
                doc.findViewById(R.id.send_select_delete).setOnClickListener(new DocActionClickListener(adapter, viewHolder, docWindow, 6));
                doc.findViewById(R.id.send_select_share).setOnClickListener(new DocActionClickListener(adapter, viewHolder, docWindow, 7));
                doc.findViewById(R.id.send_select_forward).setOnClickListener(new DocActionClickListener(adapter, viewHolder, docWindow, 8));

                adapter.setupStatusBar();
                docWindow.setOutsideTouchable(true);
                MessageHelper.configurePopup(docWindow, true, 10.0f, doc);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Placed like the other popups: at the pressed view's screen x and y with gravity
                // 0, then as a drop-down anchored to that view.
                docWindow.showAtLocation(doc, 0, location[0], location[1]);
                docWindow.showAsDropDown(view);
                docWindow.setOnDismissListener(new PopupDismissListener(adapter));
            }
        }
        return false;
    }
}
