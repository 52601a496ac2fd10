/*
 * Adapts one conversation's message list into five row kinds: plain text, audio, text document,
 * spreadsheet and picture. The kind is picked by the message's media type. Each bind copies the
 * message's MMS part to a file under Constants so rows, popups and share can read it. Selection
 * mode lives in static flags and AGMG_TextMessageActivity.selectedList, and refreshSelection
 * redraws rows and the selection bar from them. Popup actions end in runPopupAction or
 * runTextAction, which select, share, copy or forward the message.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_DisplayImageActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_ImageInfo;
import com.lanmetor.messages.smstexting.model.AGMG_PreviewData;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

/**
 * Row adapter of one conversation (log tag AGMG_SMSAdapter). Each row shows its day header
 * (chat_time) when date_show is set; type "1" (inbox) rows are received bubbles, every other box
 * (sent, outbox, failed, queued) is a sent bubble, and box "5" shows the not-sent mark.
 */
public final class ContactRepository extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One player shared by every instance; bindAudio compares it with selectedPosition to draw the
     * play icon.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * selectMessage and clearSelection always set all three together; being static, they keep
     * their values across screens until cleared.
     */
    public static boolean isLocked, isSelectionMode, selectionMode;

    /**
     * Both names refer to the one activity passed in.
     */
    public final Activity context, activity;
    /**
     * Both names refer to the same list; binding reads messages and the popup actions read items.
     */
    public ArrayList<AGMG_TextSMSModel> items, messages;
    /**
     * refreshSelection shows or hides the selection bar only when mode is 0.
     */
    public final int mode;
    /**
     * Passed whole to the picture viewer as its "data" extra.
     */
    public final ArrayList mediaItems;
    /**
     * Its onBeforeOpen runs just before an attachment is shared.
     */
    public final AttachmentCallback attachmentCallback;
    /** The row whose clip the shared mediaPlayer holds (SmsItemClickListener); -1 before any plays. */
    public int selectedPosition = -1;
    public boolean multiSelect;

    public ContactRepository(Activity activity, ArrayList messages, int mode, ArrayList mediaItems, AttachmentCallback attachmentCallback) {
        this.context = this.activity = activity;
        this.items = this.messages = messages;
        this.mode = mode;
        this.mediaItems = mediaItems;
        this.attachmentCallback = attachmentCallback;
    }

    /**
     * Holds the plain text row's views. Each bubble layout is the grandparent of its text view, so
     * item_msg must nest each text exactly two levels inside its bubble.
     */
    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView chatTime, receiveText, receiveTime, sendText, sendTime;
        public final View receiveLayout, sendLayout, errorSend;

        public MessageHolder(View view) {
            super(view);
            chatTime = view.findViewById(R.id.chat_time);
            receiveText = view.findViewById(R.id.recive_msg);
            receiveTime = view.findViewById(R.id.receive_time);
            sendText = view.findViewById(R.id.send_msg);
            sendTime = view.findViewById(R.id.send_time);
            errorSend = view.findViewById(R.id.error_send);
            receiveLayout = (View) receiveText.getParent().getParent();
            sendLayout = (View) sendText.getParent().getParent();
        }
    }

    // --- attachment rows: audio rows play inline, text-document rows open the file ---
    @Override
    public int getItemViewType(int position) {
        // Only audio, a_text, xls and image get their own layouts; any other media type, null
        // included, uses the plain text row, which is 0.
        String kind = messages.get(position).getMediaType();
        return "audio".equals(kind) ? 1 : "a_text".equals(kind) ? 2 : "xls".equals(kind) ? 3 : "image".equals(kind) ? 4 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each view type here matches the holder class that onBindViewHolder checks with
        // instanceof.
        if (viewType == 1) {
            AudioItemViews views = AudioItemViews.inflate(inflater, parent, false);
            ItemViewHolder2 holder = new ItemViewHolder2(views.root);
            holder.binding = views;
            return holder;
        }
        if (viewType == 2) {
            DocItemViews views = DocItemViews.inflate(inflater, parent, false);
            ItemViewHolder5 holder = new ItemViewHolder5(views.root);
            holder.viewState = views;
            return holder;
        }
        if (viewType == 3) {
            MessageItemBinding2 views = MessageItemBinding2.inflate(inflater, parent, false);
            ViewHolderItem holder = new ViewHolderItem(views.root);
            holder.itemViewState = views;
            return holder;
        }
        if (viewType == 4) {
            ImageItemViews views = ImageItemViews.inflate(inflater, parent, false);
            ItemViewHolder3 holder = new ItemViewHolder3(views.root);
            holder.binding = views;
            return holder;
        }
        return new MessageHolder(inflater.inflate(R.layout.item_msg, parent, false));
    }

    /** An audio row: its half, the clip's play button (kind 2 received, 0 sent) and a bubble tap that shows or hides its time. */
    void bindAudio(ItemViewHolder2 holder, AGMG_TextSMSModel model, boolean received) {
        AudioItemViews views = holder.binding;
        ((TextView) views.chatTime).setText(model.getOri_date());
        views.chatTime.setVisibility(model.isDate_show() ? View.VISIBLE : View.GONE);
        views.receiveHalf.setVisibility(received ? View.VISIBLE : View.GONE);
        views.sendHalf.setVisibility(received ? View.GONE : View.VISIBLE);
        ((TextView) (received ? views.collapsibleText : views.secondCollapsibleText)).setText(model.getOri_date());
        // Audio copies go to the Audios folder with the a_ prefix and the .3gp extension.
        String path = MessageHelper.buildPath(model, new StringBuilder(Constants.audioDir + "/a_"), ".3gp");
        // copyPart returns at once when the file is already there, so rebinding a row does not
        // copy it again.
        copyPart(activity, model, path, "audio/");
        String uri = Uri.fromFile(new File(path)).toString();
        // a redrawn row shows playing only while it holds the shared player's playing clip
        boolean playing = holder.getAdapterPosition() == selectedPosition && mediaPlayer != null && mediaPlayer.isPlaying();
        ((ImageView) (received ? views.playButton : views.audioPlayButton)).setImageResource(playing ? R.drawable.iv_audio_play : R.drawable.iv_audio_puase);
        (received ? views.playButton : views.audioPlayButton).setOnClickListener(new SmsItemClickListener(this, holder, holder, uri, received ? 2 : 0));
        SelectionHelper.updateSelection(holder, this);
        View bubble = received ? views.receiveLayout : views.sendLayout;
        // The bubble's tap is chosen only when it is clicked, through selectOr, so a row bound
        // before selection starts still selects.
        bubble.setOnClickListener(selectOr(holder, 1, new VisibilityToggleListener2(holder, received ? 0 : 1)));
        bubble.setOnLongClickListener(new MessageLongClickListener(this, holder, popupType(model, received)));
    }

    /** A text-document row: its name, and a tap that opens the copied file (FileOpenListener2 kind 3). */
    void bindDoc(ItemViewHolder5 holder, AGMG_TextSMSModel model, boolean received) {
        DocItemViews views = holder.viewState;
        views.chatTime.setText(model.getOri_date());
        views.chatTime.setVisibility(model.isDate_show() ? View.VISIBLE : View.GONE);
        views.receiveHalf.setVisibility(received ? View.VISIBLE : View.GONE);
        views.sendHalf.setVisibility(received ? View.GONE : View.VISIBLE);
        (received ? views.receiveName : views.sendName).setText(model.getBody());
        (received ? views.receiveTime : views.sendTime).setText(model.getOri_date());
        SelectionHelper.updateSelection(holder, this);
        View bubble = received ? views.receiveLayout : views.sendLayout;
        // The listener gets the .text copy's path now; copyAttachment in onBindViewHolder has
        // already tried to make that file.
        bubble.setOnClickListener(selectOr(holder, 2, new FileOpenListener2(3, this, MessageHelper.buildPath(model, new StringBuilder(Constants.documentDir + "/o_"), ".text"))));
        bubble.setOnLongClickListener(new MessageLongClickListener(this, holder, popupType(model, received)));
    }

    /** A spreadsheet row: its name, a tap that opens the copied file (FileOpenListener 0 received, 1 sent) and its popup (MessageLongClickListener2). */
    void bindXls(ViewHolderItem holder, AGMG_TextSMSModel model, boolean received) {
        MessageItemBinding2 views = holder.itemViewState;
        views.chatTime.setText(model.getOri_date());
        views.chatTime.setVisibility(model.isDate_show() ? View.VISIBLE : View.GONE);
        views.receiveHalf.setVisibility(received ? View.VISIBLE : View.GONE);
        views.sendHalf.setVisibility(received ? View.GONE : View.VISIBLE);
        (received ? views.receiveName : views.sendName).setText(model.getBody());
        ((TextView) (received ? views.detailPanel : views.optionPanel)).setText(model.getOri_date());
        SelectionHelper.updateSelection(holder, this);
        View bubble = received ? views.receiveLayout : views.sendLayout;
        bubble.setOnClickListener(selectOr(holder, 5, new FileOpenListener(this, MessageHelper.buildPath(model, new StringBuilder(Constants.documentDir + "/o_"), ".xls"), holder, received ? 0 : 1)));
        // The spreadsheet popup is chosen by direction only: 2 for received and 1 for sent.
        bubble.setOnLongClickListener(new MessageLongClickListener2(this, holder, received ? 2 : 1));
    }

    /**
     * A picture row: its copied image (.png, else the .gif copy) with the message's text under it
     * unless that is the "Multi Media" marker of a picture sent alone, a tap that opens it and its popup.
     */
    void bindImage(ItemViewHolder3 holder, AGMG_TextSMSModel model, boolean received) {
        ImageItemViews views = holder.binding;
        views.chatTime.setText(model.getOri_date());
        views.chatTime.setVisibility(model.isDate_show() ? View.VISIBLE : View.GONE);
        views.receiveHalf.setVisibility(received ? View.VISIBLE : View.GONE);
        views.sendHalf.setVisibility(received ? View.GONE : View.VISIBLE);
        (received ? views.receiveTime : views.sendTime).setText(model.getOri_date());
        TextView caption = received ? views.receiveCaption : views.sendCaption;
        caption.setText(model.getBody());
        // The caption hides for an empty body and for the literal "Multi Media" body.
        caption.setVisibility(TextUtils.isEmpty(model.getBody()) || "Multi Media".equals(model.getBody()) ? View.GONE : View.VISIBLE);
        String path = MessageHelper.buildPath(model, new StringBuilder(Constants.imageDir + "/p_"), ".png");
        // copyPart writes only the .png path, so the .gif fallback below is used only when no .png
        // copy exists.
        copyPart(activity, model, path, "image/");
        if (!MessageHelper.fileExists(path)) {
            path = MessageHelper.buildPath(model, new StringBuilder(Constants.imageDir + "/p_"), ".gif");
        }
        // Glide loads through the application context, so the load is not bound to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(path).into(received ? views.receiveImage : views.sendImage);
        SelectionHelper.updateSelection(holder, this);
        View bubble = received ? views.receiveLayout : views.sendLayout;
        // Outside selection mode a tap opens the app's viewer on the thread's pictures at this one, as the info sheet's grid does (ClickHandler2 kind 15).
        bubble.setOnClickListener(selectOr(holder, 4, v -> activity.startActivity(new Intent(activity, AGMG_DisplayImageActivity.class)
                .putExtra("data", mediaItems).putExtra("path", model.getId()))));
        bubble.setOnLongClickListener(new MessageLongClickListener(this, holder, popupType(model, received)));
    }

    /** An attachment bubble's tap: in selection mode it selects or deselects the row (MessageSelectClickListener kind), else it does tap. */
    View.OnClickListener selectOr(RecyclerView.ViewHolder holder, int kind, View.OnClickListener tap) {
        View.OnClickListener select = new MessageSelectClickListener(this, holder, kind);
        // isSelectionMode is read at click time, so the same listener switches behaviour when
        // selection mode starts or ends without a rebind.
        return v -> (isSelectionMode ? select : tap).onClick(v);
    }

    /**
     * Copies a video or document message's part to the file that its popup, the selection bar and
     * its tap read (AGMG_TextMessageActivity.attachment()), by the types the thread's loader gives
     * its kind.
     */
    void copyAttachment(AGMG_TextSMSModel model) {
        String doc = Constants.documentDir + "/o_";
        // A null media type becomes "" because switching on a null String throws
        // NullPointerException; "" and other types match no case and copy nothing.
        switch (model.getMediaType() == null ? "" : model.getMediaType()) {
            case "video": copyPart(activity, model, MessageHelper.buildPath(model, new StringBuilder(Constants.videoDir + "/v_"), ".mp4"), "video/"); break;
            case "pdf": copyPart(activity, model, MessageHelper.buildPath(model, new StringBuilder(doc), ".pdf"), "application/pdf"); break;
            case "a_text": copyPart(activity, model, MessageHelper.buildPath(model, new StringBuilder(doc), ".text"), "application/text"); break;
            // The Word, PowerPoint and spreadsheet cases pass both their older and their newer
            // MIME type, and the first part starting with either is copied.
            case "word": copyPart(activity, model, MessageHelper.buildPath(model, new StringBuilder(doc), ".doc"), "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"); break;
            case "ppt": copyPart(activity, model, MessageHelper.buildPath(model, new StringBuilder(doc), ".ppt"), "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"); break;
            case "xls": copyPart(activity, model, MessageHelper.buildPath(model, new StringBuilder(doc), ".xls"), "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"); break;
        }
    }

    /**
     * Copies the message's first MMS part whose type starts with one of typePrefixes to path (the
     * copy its row or the viewer reads), as MediaListAdapter copies the info sheet's pictures; a
     * copy made before is kept.
     */
    public static void copyPart(Context context, AGMG_TextSMSModel model, String path, String... typePrefixes) {
        // An existing copy wins, so a part is read from the provider at most once per path.
        if (BundleUtils.isValidFile(path)) {
            return;
        }
        // Lists the message's MMS parts by message id through the mms/part provider.
        try (Cursor parts = context.getContentResolver().query(Uri.parse("content://mms/part"), null, "mid = ?", new String[]{model.getId()}, null)) {
            while (parts != null && parts.moveToNext()) {
                String type = parts.getString(parts.getColumnIndex("ct"));
                // Matching is by prefix: "image/" matches "image/png" and "image/gif", and a full
                // type such as "application/pdf" matches only itself and longer types.
                if (type != null && Arrays.stream(typePrefixes).anyMatch(type::startsWith)) {
                    // The file is created before the stream opens, so FileOutputStream has a path
                    // to write to.
                    MessageHelper.createFile(path);
                    try (InputStream in = context.getContentResolver().openInputStream(Uri.parse("content://mms/part/" + parts.getString(parts.getColumnIndex("_id"))));
                         OutputStream out = new FileOutputStream(path)) {
                        byte[] buffer = new byte[1024];
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        for (int read; (read = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // Only the first matching part is copied; later parts of the same message are
                    // ignored.
                    return;
                }
            }
        } catch (Exception e) {
            // Provider or I/O errors are logged under the adapter's tag, and the row then binds
            // without a copy.
            Log.d("AGMG_SMSAdapter", "copyPart: " + e.getMessage());
        }
    }

    /** SmsItemClickListener kind 1 on a not-sent text (box 5): the row's popup with the not-sent mark (delete, copy, forward). */
    public void showRenameDialog(int position, String uri) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // must be called only for a row on screen.
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position);
        // Type 19 is the not-sent text popup, the same one popupType picks for box 5.
        new MessageLongClickListener(this, holder, 19).onLongClick(holder.itemView.findViewById(R.id.send_msg));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only type "1" counts as received; every other box draws as sent.
        boolean isReceived = "1".equals(messages.get(position).getType());
        // The copy is made before the type dispatch, so even plain text rows of video, pdf, word
        // or ppt messages have their file ready for popups and share.
        copyAttachment(messages.get(position));
        if (viewHolder instanceof ItemViewHolder2) {
            bindAudio((ItemViewHolder2) viewHolder, messages.get(position), isReceived);
            return;
        }
        if (viewHolder instanceof ItemViewHolder5) {
            bindDoc((ItemViewHolder5) viewHolder, messages.get(position), isReceived);
            return;
        }
        if (viewHolder instanceof ViewHolderItem) {
            bindXls((ViewHolderItem) viewHolder, messages.get(position), isReceived);
            return;
        }
        if (viewHolder instanceof ItemViewHolder3) {
            bindImage((ItemViewHolder3) viewHolder, messages.get(position), isReceived);
            return;
        }
        MessageHolder holder = (MessageHolder) viewHolder;
        AGMG_TextSMSModel model = (AGMG_TextSMSModel) messages.get(position);
        holder.chatTime.setText(model.getOri_date());
        holder.chatTime.setVisibility(model.isDate_show() ? View.VISIBLE : View.GONE);
        boolean received = "1".equals(model.getType());
        holder.receiveLayout.setVisibility(received ? View.VISIBLE : View.GONE);
        holder.sendLayout.setVisibility(received ? View.GONE : View.VISIBLE);
        TextView text = received ? holder.receiveText : holder.sendText;
        text.setText(model.getBody());
        // the sent bubble takes the colour chosen in settings, the gradient its preview there shows
        android.content.res.TypedArray start = context.getResources().obtainTypedArray(R.array.bubble_gradiant1);
        android.content.res.TypedArray end = context.getResources().obtainTypedArray(R.array.bubble_gradiant2);
        // The saved index picks the colour pair, with 0 as the default; an index beyond an array
        // gives colour 0 through getColor's default.
        int color = com.lanmetor.messages.smstexting.utils.AGMG_MasterClass.prefs.getInt("bubbleColor", 0);
        // The gradient goes on the sent text even for received rows; the sent half is just hidden
        // there.
        holder.sendText.setBackground(new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TR_BL,
                new int[]{start.getColor(color, 0), end.getColor(color, 0)}));
        start.recycle();
        end.recycle();
        (received ? holder.receiveTime : holder.sendTime).setText(model.getOri_date());
        // Box "5" shows the not-sent mark; other boxes hide it, so a recycled row does not keep
        // it.
        holder.errorSend.setVisibility("5".equals(model.getType()) ? View.VISIBLE : View.GONE);
        SelectionHelper.updateSelection(holder, this);
        text.setOnClickListener(new MessageSelectClickListener(this, holder, 0));
        View row = holder.itemView;
        // The preview views are chosen for the visible half of the row.
        showLinkPreview(row.findViewById(received ? R.id.link_preview_receive : R.id.link_preview_send),
                row.findViewById(received ? R.id.link_preview_receive_description : R.id.link_preview_send_description),
                row.findViewById(received ? R.id.link_preview_receive_image : R.id.link_preview_send_image), model.getBody());
        // spreadsheets have their popups in MessageLongClickListener2 (1 sent, 2 received)
        text.setOnLongClickListener("xls".equals(model.getMediaType()) ? new MessageLongClickListener2(this, holder, received ? 2 : 1)
                : new MessageLongClickListener(this, holder, popupType(model, received)));
    }

    // --- link preview: a message with a link shows the linked page's title, description and first (largest) picture under its bubble ---
    public static ApiRequestChain previewChain = new ApiRequestChain(new OkHttpClient(), Schedulers.io());

    /**
     * Hides all three preview views first, so a recycled row does not show the last message's
     * preview before the new result arrives.
     */
    public void showLinkPreview(TextView view, TextView description, ImageView image, String body) {
        view.setVisibility(View.GONE);
        description.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        // Only the first web address in the body is used; a null body is matched as "".
        Matcher matcher = Patterns.WEB_URL.matcher(body == null ? "" : body);
        if (!matcher.find()) {
            return;
        }
        String url = matcher.group().startsWith("http") ? matcher.group() : "http://" + matcher.group();
        // The tag marks which URL the view now waits for; the callback checks it and drops a late
        // result for a row since rebound to another message.
        view.setTag(url);
        // The chain runs on Schedulers.io, so view updates go through runOnUiThread.
        previewChain.observeValue(url).subscribe(entry -> context.runOnUiThread(() -> {
            AGMG_PreviewData data = (AGMG_PreviewData) ((Map.Entry) entry).getKey();
            // A page with an empty title shows no preview at all, even when it has a description
            // or images.
            if (url.equals(view.getTag()) && !TextUtils.isEmpty(data.getTitle())) {
                view.setText(data.getTitle());
                view.setVisibility(View.VISIBLE);
                PreviewHost host = new PreviewHost();
                host.owner = this;
                ClickHandler2 open = new ClickHandler2(16, host, data);
                view.setOnClickListener(open);
                description.setText(data.getDescription());
                description.setVisibility(TextUtils.isEmpty(data.getDescription()) ? View.GONE : View.VISIBLE);
                description.setOnClickListener(open);
                // The entry's value is the image list, and only its first image is shown.
                List images = (List) ((Map.Entry) entry).getValue();
                if (!images.isEmpty()) {
                    image.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context.getApplicationContext()).load(((AGMG_ImageInfo) images.get(0)).getSource()).into(image);
                    image.setOnClickListener(open);
                }
            }
        }), error -> Log.d("AGMG_SMSAdapter", "linkPreview: " + error));
    }

    /** Starts selection mode with this message selected. */
    public void selectMessage(AGMG_TextSMSModel model) {
        // This does not redraw; callers follow it with refreshSelection, as runPopupAction does.
        isLocked = isSelectionMode = selectionMode = true;
        AGMG_TextMessageActivity.selectedList.add(model);
    }

    /** Ends selection mode and clears the selection. */
    public void clearSelection() {
        isLocked = isSelectionMode = selectionMode = false;
        AGMG_TextMessageActivity.selectedList.clear();
        // The redraw clears the rows' ticks and hides the selection bar, since isSelectionMode is
        // now false.
        refreshSelection();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // --- message popups ---

    /**
     * The MessageLongClickListener popup of a row: the bubble layout of its attachment kind, its
     * received or sent half (a failed text also shows its not-sent mark).
     */
    static int popupType(AGMG_TextSMSModel model, boolean received) {
        String kind = model.getMediaType() == null ? "" : model.getMediaType();
        switch (kind) {
            case "word": return received ? 0 : 1;
            case "pdf": return received ? 4 : 5;
            case "image": return received ? 9 : 10;
            case "video": return received ? 12 : 11;
            case "a_text": return received ? 16 : 15;
            case "ppt": return received ? 24 : 23;
            case "audio": return received ? 29 : 27;
            default: return received ? 20 : "5".equals(model.getType()) ? 19 : 21;
        }
    }

    /** Redraws the rows' ticks and shows the selection bar (copy, delete, share, forward, select all, close) while a selection is made. */
    public void refreshSelection() {
        // Rebinds every row, so each row's updateSelection runs against the current selection.
        notifyDataSetChanged();
        // The bar belongs to AGMG_TextMessageActivity's static binding, so nothing is shown for
        // other modes or before that binding exists.
        if (mode == 0 && activity instanceof AGMG_TextMessageActivity && AGMG_TextMessageActivity.binding != null) {
            int visibility = isSelectionMode ? View.VISIBLE : View.GONE;
            AGMG_TextMessageActivity.binding.copyButton.setVisibility(visibility);
            AGMG_TextMessageActivity.binding.deleteButton.setVisibility(visibility);
            AGMG_TextMessageActivity.binding.shareButton.setVisibility(visibility);
            AGMG_TextMessageActivity.binding.forwardButton.setVisibility(visibility);
            AGMG_TextMessageActivity.binding.selectAllButton.setVisibility(visibility);
            AGMG_TextMessageActivity.binding.closeSelectionButton.setVisibility(visibility);
        }
    }

    /** Dims the conversation screen and its status bar behind a message popup; PopupDismissListener undoes it. */
    public void setupStatusBar() {
        int dim = ContextCompat.getColor(activity, R.color.conversation_dim);
        AGMG_TextMessageActivity.binding.dimView.setVisibility(View.VISIBLE);
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(dim);
    }

    /**
     * The attachment popups' Share: sends a copied attachment to the app the user picks, as
     * runTextAction shares a text, the file going as a stream through the app's file provider.
     */
    public void openFile(String path, String mimeType) {
        // The authority is the package name plus ".provider", which must match a FileProvider in
        // the manifest that covers this path, or getUriForFile throws IllegalArgumentException;
        // the read grant lets the chosen app open the stream.
        Intent intent = new Intent(Intent.ACTION_SEND).setType(mimeType)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * One action of an attachment popup: step 0 (Delete) selects the message so the selection
     * bar's delete removes it, 1 (Share) shares its copied file (prefix + id + ext; an image falls
     * back to its .gif copy), 2 (Forward) closes this screen and hands the file to the inbox's
     * compose sheet (AttachmentClickTask kind).
     */
    public void runPopupAction(RecyclerView.ViewHolder holder, PopupWindow popup, int step, String prefix, String ext, String mimeType, int kind) {
        // The popup is dismissed first on every step, even when the row's position is gone.
        popup.dismiss();
        if (step == 2) {
            // The forward task is posted 150 ms ahead and the activity is finished straight away,
            // so the task runs after this screen has started closing.
            new Handler(Looper.getMainLooper()).postDelayed(new AttachmentClickTask(this, holder, kind), 150L);
            activity.finish();
            return;
        }
        if (step == 0) {
            // getAdapterPosition returns -1 (NO_POSITION) for a row being removed or rebound, and
            // then no message is selected; the refresh below still runs.
            if (holder.getAdapterPosition() > -1) {
                selectMessage(items.get(holder.getAdapterPosition()));
            }
            refreshSelection();
        } else if (holder.getAdapterPosition() > -1) {
            AGMG_TextSMSModel model = items.get(holder.getAdapterPosition());
            String path = MessageHelper.buildPath(model, new StringBuilder(prefix), ext);
            // Only picture shares try the .gif copy, the same fallback bindImage uses.
            if (".png".equals(ext) && !MessageHelper.fileExists(path)) {
                path = MessageHelper.buildPath(model, new StringBuilder(prefix), ".gif");
            }
            // When neither copy exists the share does nothing, and onBeforeOpen is not called.
            if (MessageHelper.fileExists(path)) {
                attachmentCallback.onBeforeOpen();
                openFile(path, mimeType);
            }
        }
    }

    /**
     * One action of a text popup: step 0 (Delete) selects the message, 1 shares its text, 2 copies
     * it to the clipboard, 3 (Forward) closes this screen and hands the text to the inbox's compose
     * sheet (AttachmentClickTask kind).
     */
    public void runTextAction(RecyclerView.ViewHolder holder, PopupWindow popup, int step, int kind) {
        if (step == 0 || step == 3) {
            // Step 3 maps to runPopupAction's forward step 2; those steps never read prefix, ext
            // or mimeType, so nulls are passed.
            runPopupAction(holder, popup, step == 0 ? 0 : 2, null, null, null, kind);
            return;
        }
        popup.dismiss();
        if (holder.getAdapterPosition() > -1) {
            String body = items.get(holder.getAdapterPosition()).getBody();
            // Step 1 shares the text; every other step that reaches here, 2 included, copies it to
            // the clipboard.
            if (step == 1) {
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body), null));
            } else {
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("message", body));
                Toast.makeText(activity, R.string.copy_successfully, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
