/*
 * Turns a long press on a chat row into a floating popup that copies the pressed message and
 * offers actions on it. Each listener holds the shared ContactRepository, the row's ViewHolder and
 * a view-type code; onLongClick switches on that code, builds popups for codes 0 to 9 inline,
 * hands 10 to 28 to one private method each, and builds a received-audio popup for any other code.
 * Every path first needs ContactRepository.isLocked false, mode 0, a non-null context and a bound
 * adapter position. It then inflates a row layout, shows the sent or received half, fills in the
 * body, preview, duration or size, wires the action buttons to listeners that share the holder and
 * popup, and shows the popup at the pressed view. Each press builds a new popup, and every path
 * returns false.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import java.io.File;
import java.io.IOException;

/**
 * Holds only final references set once in the constructor. Every view, popup and listener is a
 * local built anew on each press, so one instance can serve any number of long presses on its row
 * without carrying state between them.
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the popup variant in onLongClick. Values 0 to 28 each map to a fixed layout and
     * listener code range. Any other value, negatives included, falls to the default branch and
     * builds a received-audio popup.
     */
    public final int viewType;
    /**
     * Supplies the static isLocked flag and the mode, context and items read on each press. The
     * same object is also handed to every action listener and dismiss listener that a popup
     * creates.
     */
    public final ContactRepository adapter;
    /**
     * Only its getAdapterPosition() is used, and it is read at press time rather than at
     * construction. A result of -1 (RecyclerView.NO_POSITION, as for a row being removed or not
     * yet laid out) suppresses the popup.
     */
    public final RecyclerView.ViewHolder holder;

    /**
     * Only stores the three arguments. The int becomes viewType and alone decides which popup
     * variant a later long press builds.
     */
    public MessageLongClickListener(ContactRepository contactRepository, RecyclerView.ViewHolder viewHolder, int i) {
        this.viewType = i;
        this.adapter = contactRepository;
        this.holder = viewHolder;
    }

    /**
     * Builds the sent-image popup for viewType 10 from item_image, with a preview of the stored
     * picture and ActionClickListener codes 10 to 12 on delete, share and forward. It returns
     * false whether or not a popup was shown.
     */
    private final boolean showSendImageMenu(View view) {
        // isLocked is static, so setting it anywhere in ContactRepository disables these popups
        // for every row at once, not just this one.
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            // Only mode 0 shows popups. In any other mode the press falls through to return false
            // with nothing inflated.
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                // The assignment inside the condition binds activity only after the position test
                // has passed, so a stale row with position -1 never touches the inflater or items.
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    // The layout_inflater service key yields the LayoutInflater. Inflating with a
                    // null parent means the root's layout_ attributes are not applied, so the
                    // popup's own WRAP_CONTENT size decides how large it is.
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_image, null);
                    // The popup wraps its content in both directions, uses the platform dialog
                    // animation style and takes the freshly inflated row as its content view.
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    // Each setVisibilityPair call sets two views. Across the three calls the
                    // received image and its selection card are hidden, the sent selection card
                    // and sent image block are shown, and both timestamps are hidden, so only the
                    // sent bubble appears.
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_image_layout, View.GONE, R.id.receive_select_card, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_image_layout, View.VISIBLE);
                    // send_image is the preview target. It is left as the layout defines it when
                    // neither candidate file exists.
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.send_image);
                    // Two candidate files are built from the message model with the imageDir plus
                    // /p_ prefix. The .png is tried first and the .gif only when no .png is found,
                    // so a message with both files shows the PNG.
                    String resolveMediaPath = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.imageDir).append("/p_"), ".png");
                    // The .gif prefix is produced by AdLogHelper.buildAppended from the same
                    // imageDir and /p_ parts rather than by a StringBuilder.
                    String resolveMediaPath2 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), AdLogHelper.buildAppended(Constants.imageDir, "/p_"), ".gif");
                    if (MessageHelper.fileExists(resolveMediaPath)) {
                        // Glide is given the application context rather than the activity, and
                        // AUTOMATIC disk caching leaves the caching choice to Glide for this local
                        // file path.
                        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(resolveMediaPath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);
                    } else if (MessageHelper.fileExists(resolveMediaPath2)) {
                        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(resolveMediaPath2).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);
                    }
                    // The three buttons get separate listener instances that share repository,
                    // holder and popup and differ only in their code. Within this class no
                    // listener class and code pair is wired twice, so each button here is told
                    // apart from every other popup's buttons by its class and code alone.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 10));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 11));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 12));
                    // Runs on the repository just before the popup is shown. The
                    // PopupDismissListener registered at the end receives the same repository.
                    contactRepository.setupStatusBar();
                    // Lets the popup be told about touches outside its bounds, so a tap beside it
                    // reaches the popup instead of the row underneath.
                    createPopupWindow.setOutsideTouchable(true);
                    // Every popup in this class passes the same arguments here: true, 10.0f and
                    // its content view.
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    // getLocationOnScreen fills iArr with the pressed view's left and top in
                    // screen pixels. showAtLocation with gravity 0 (Gravity.NO_GRAVITY) then
                    // places the popup's top-left corner there. For example, a bubble at (48, 900)
                    // opens with its corner at (48, 900).
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    // The dismiss listener is attached after the show calls and gets the
                    // repository that setupStatusBar ran on.
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        // Returning false reports the long press as not consumed. Every path in this class returns
        // false, whether or not a popup appeared.
        return false;
    }

    /**
     * Sent-video popup for viewType 11 on item_video. It has the same gates and sent-side
     * visibility as the image popup, plus a preview and duration label for the .mp4, and
     * MsgActionClickListener codes 17 to 19 on its buttons.
     */
    private final boolean showSendVideoMenu(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_video, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    // The received video block and received selection card are hidden first, then
                    // the sent card is shown and the timestamps and sent video block are set.
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_video_layout, View.GONE, R.id.receive_select_card, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_video_layout, View.VISIBLE);
                    // send_video receives the preview and send_video_duration the formatted
                    // length. Both ids must exist in item_video, or findViewById returns null and
                    // the later calls on these views fail.
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.send_video);
                    TextView textView = (TextView) inflate.findViewById(R.id.send_video_duration);
                    // Only one candidate is tried: videoDir plus /v_ with the .mp4 extension.
                    // There is no fallback format as with images.
                    String resolveMediaPath = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.videoDir).append("/v_"), ".mp4");
                    // Glide is handed the video path itself to draw into send_video. When
                    // MessageHelper.fileExists reports the file missing, no load is started.
                    if (MessageHelper.fileExists(resolveMediaPath)) {
                        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(resolveMediaPath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);
                    }
                    // A retriever is created on every press, even when the file is missing. The
                    // label's default is 00:00, which a missing file keeps.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    String str = "00:00";
                    File file = new File(resolveMediaPath);
                    // java.io.File.exists re-checks the same path independently of the
                    // MessageHelper.fileExists call above.
                    if (file.exists()) {
                        try {
                            // The absolute path is wrapped as a Uri with no scheme and passed
                            // together with the activity as the context.
                            mediaMetadataRetriever.setDataSource(activity, Uri.parse(file.getAbsolutePath()));
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                            // A null, empty or non-digit value falls into the first branch, which
                            // formats zero minutes and zero seconds: the same 00:00 as the
                            // default.
                            if (TextUtils.isEmpty(extractMetadata) || !TextUtils.isDigitsOnly(extractMetadata)) {
                                str = String.format("%02d:%02d", 0, 0);
                            } else {
                                // The value is treated as milliseconds and truncated to whole
                                // seconds. Worked example: 3725000 gives 3725 s, so hours = 1,
                                // minutes = 62 - 60 = 2 and seconds = 3725 - 3600 - 120 = 5, shown
                                // as 01:02:05.
                                int parseInt = Integer.parseInt(extractMetadata) / 1000;
                                int i = parseInt / 3600;
                                int i2 = (parseInt / 60) - (i * 60);
                                int i3 = (parseInt - (i * 3600)) - (i2 * 60);
                                // The hours field appears only when non-zero. For 95000 ms the
                                // result is 95 s with hours 0, so the short form prints 01:35.
                                // Minutes and seconds are always padded to two digits.
                                str = i == 0 ? String.format("%02d:%02d", Integer.valueOf(i2), Integer.valueOf(i3)) : String.format("%02d:%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
                            }
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            // Any exception from setDataSource, the metadata read, parsing or
                            // release is logged here under the adapter tag, and str keeps 00:00
                            // because it is only reassigned at the end of each branch. A digit
                            // string too long for an int is one such case, through the
                            // NumberFormatException from Integer.parseInt.
                            MessageHelper.logException(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                        }
                    }
                    // Set on every path, so a missing or unreadable video still shows 00:00 rather
                    // than the layout's own text.
                    textView.setText(str);
                    // Delete, share and forward get MsgActionClickListener codes 17, 18 and 19,
                    // each bound to this holder and this popup.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 17));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 18));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 19));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Received-video popup for viewType 12. It fills receive_video and receive_video_duration
     * instead of the send_ views and wires the three receive_select buttons to
     * MediaActionClickListener codes 9 to 11.
     */
    private final boolean showReceiveVideoMenu(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_video, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    // Here the received half is made visible and the sent card is hidden,
                    // the reverse of the sent-video popups.
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_video_layout, View.VISIBLE, R.id.receive_select_card, View.VISIBLE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.GONE, R.id.chat_time, View.GONE);
                    // receive_time is hidden together with the sent video block. chat_time was
                    // already hidden by the previous call.
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_time, View.GONE, R.id.send_video_layout, View.GONE);
                    // These lookups use the receive_ ids. Reading send_video here would fill a
                    // view that the calls above have just hidden.
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.receive_video);
                    TextView textView = (TextView) inflate.findViewById(R.id.receive_video_duration);
                    // A received video uses the same videoDir plus /v_ and .mp4 scheme as a sent
                    // one, so the file location does not depend on the message's direction.
                    String resolveMediaPath = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.videoDir).append("/v_"), ".mp4");
                    if (MessageHelper.fileExists(resolveMediaPath)) {
                        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(resolveMediaPath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);
                    }
                    // The duration logic below repeats showSendVideoMenu step for step, including
                    // the 00:00 default for a missing or unreadable file.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    File file = new File(resolveMediaPath);
                    String str = "00:00";
                    if (file.exists()) {
                        try {
                            mediaMetadataRetriever.setDataSource(activity, Uri.parse(file.getAbsolutePath()));
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                            if (TextUtils.isEmpty(extractMetadata) || !TextUtils.isDigitsOnly(extractMetadata)) {
                                str = String.format("%02d:%02d", 0, 0);
                            } else {
                                // Integer division drops leftover milliseconds. For example, 59999
                                // ms becomes 59 s and prints 00:59, not 01:00.
                                int parseInt = Integer.parseInt(extractMetadata) / 1000;
                                int i = parseInt / 3600;
                                int i2 = (parseInt / 60) - (i * 60);
                                int i3 = (parseInt - (i * 3600)) - (i2 * 60);
                                str = i == 0 ? String.format("%02d:%02d", Integer.valueOf(i2), Integer.valueOf(i3)) : String.format("%02d:%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
                            }
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            // Logged and swallowed, so a corrupt received file still opens the
                            // popup with 00:00.
                            MessageHelper.logException(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                        }
                    }
                    textView.setText(str);
                    // The receive_select buttons, not the send_select ones, get the listeners,
                    // which match the card made visible above.
                    inflate.findViewById(R.id.receive_select_delete).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 9));
                    inflate.findViewById(R.id.receive_select_share).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 10));
                    inflate.findViewById(R.id.receive_select_forward).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 11));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Sent-video popup for viewType 13. Layout, preview and duration handling match
     * showSendVideoMenu exactly. Only the wiring differs: MediaActionClickListener codes 18 to 20.
     */
    private final boolean showSendVideoMenuAlt(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_video, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    // The same three visibility pairs as the other sent-video popups, leaving only
                    // send_video_layout and the send card visible.
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_video_layout, View.GONE, R.id.receive_select_card, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_video_layout, View.VISIBLE);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.send_video);
                    TextView textView = (TextView) inflate.findViewById(R.id.send_video_duration);
                    // The same .mp4 path as the other video popups. Because it is derived from the
                    // message model, every variant for one message points at the same file.
                    String resolveMediaPath = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.videoDir).append("/v_"), ".mp4");
                    if (MessageHelper.fileExists(resolveMediaPath)) {
                        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(resolveMediaPath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);
                    }
                    // One retriever per press. When the file is absent it is created but never
                    // given a data source.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    String str = "00:00";
                    File file = new File(resolveMediaPath);
                    if (file.exists()) {
                        try {
                            mediaMetadataRetriever.setDataSource(activity, Uri.parse(file.getAbsolutePath()));
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                            // Non-numeric metadata gives the same 00:00 as the default, so the
                            // label cannot tell a missing file from an unreadable one.
                            if (TextUtils.isEmpty(extractMetadata) || !TextUtils.isDigitsOnly(extractMetadata)) {
                                str = String.format("%02d:%02d", 0, 0);
                            } else {
                                // Worked example: 600000 ms is 600 s, giving hours 0, minutes 10
                                // and seconds 600 - 0 - 600 = 0, shown as 10:00.
                                int parseInt = Integer.parseInt(extractMetadata) / 1000;
                                int i = parseInt / 3600;
                                int i2 = (parseInt / 60) - (i * 60);
                                int i3 = (parseInt - (i * 3600)) - (i2 * 60);
                                str = i == 0 ? String.format("%02d:%02d", Integer.valueOf(i2), Integer.valueOf(i3)) : String.format("%02d:%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
                            }
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            // Only logged. The popup is still shown after this catch.
                            MessageHelper.logException(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                        }
                    }
                    textView.setText(str);
                    // MediaActionClickListener codes 18, 19 and 20 are what separate this variant
                    // from viewTypes 11 and 14.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 18));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 19));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 20));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Sent-video popup for viewType 14, built the same way as viewTypes 11 and 13, with
     * ActionClickListener codes 1 to 3 on its buttons.
     */
    private final boolean showSendVideoMenuB(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_video, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_video_layout, View.GONE, R.id.receive_select_card, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_video_layout, View.VISIBLE);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.send_video);
                    TextView textView = (TextView) inflate.findViewById(R.id.send_video_duration);
                    // The path derives only from the message and fixed parts, so two presses on
                    // the same row resolve the same file.
                    String resolveMediaPath = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.videoDir).append("/v_"), ".mp4");
                    if (MessageHelper.fileExists(resolveMediaPath)) {
                        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(resolveMediaPath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);
                    }
                    // A new retriever per press. No retriever is kept or reused between presses.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    String str = "00:00";
                    File file = new File(resolveMediaPath);
                    if (file.exists()) {
                        try {
                            mediaMetadataRetriever.setDataSource(activity, Uri.parse(file.getAbsolutePath()));
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                            if (TextUtils.isEmpty(extractMetadata) || !TextUtils.isDigitsOnly(extractMetadata)) {
                                str = String.format("%02d:%02d", 0, 0);
                            } else {
                                // Worked example: 36000000 ms is 36000 s, giving hours 10, minutes
                                // 600 - 600 = 0 and seconds 0, shown as 10:00:00. %02d pads but
                                // does not truncate, so 100 hours would print as 100:00:00.
                                int parseInt = Integer.parseInt(extractMetadata) / 1000;
                                int i = parseInt / 3600;
                                int i2 = (parseInt / 60) - (i * 60);
                                int i3 = (parseInt - (i * 3600)) - (i2 * 60);
                                str = i == 0 ? String.format("%02d:%02d", Integer.valueOf(i2), Integer.valueOf(i3)) : String.format("%02d:%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
                            }
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            // Catches every Exception type. The surrounding method carries on to
                            // set the label and show the popup.
                            MessageHelper.logException(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                        }
                    }
                    textView.setText(str);
                    // ActionClickListener codes 1, 2 and 3 go to delete, share and forward.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 1));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 2));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 3));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Popup for a sent text-file attachment. This method checks mode, the adapter position and
     * context before reading items.
     */
    private final boolean showSendTextMenu(View view) {
        // Here the mode, position and context tests share one condition, and this.holder is read
        // directly instead of through a local, so each later getAdapterPosition call reads the
        // holder afresh.
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            Activity activity;
            if (contactRepository.mode == 0 && this.holder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                // item_text holds both sent and received halves. The next three calls hide the
                // received ones and show send_text_layout with the send card.
                View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_text, null);
                PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                MessageHelper.setVisibilityPair(inflate, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                // Each found view is cast to AGMG_CustomTextView before being stored as a plain
                // TextView. The views at these ids must be that class, or the cast throws
                // ClassCastException.
                TextView textView = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_name);
                TextView textView2 = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_size);
                // The message body is shown as the attachment's display name. The item at this
                // position must be an AGMG_TextSMSModel for the cast to succeed.
                textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(this.holder.getAdapterPosition())).getBody());
                // The size comes from the docDir plus /o_ path with the .text extension and is
                // treated as a byte count. d is that count in KB and d2 in MB.
                double fileSize = MessageHelper.getFileSize(new File(MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(this.holder.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".text")));
                double d = fileSize / 1024.0d;
                double d2 = d / 1024.0d;
                // The limits are inclusive. Exactly 1024 stays in B, 1536 gives d = 1.5 shown in
                // KB, and 5242880 gives d = 5120, above 1024, so d2 = 5 is shown in MB. formatSize
                // receives the ##.## pattern, the value, a new StringBuilder and the unit suffix.
                if (fileSize <= 1024.0d) {
                    textView2.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                } else if (d <= 1024.0d) {
                    textView2.setText(MessageHelper.formatSize("##.##", d, new StringBuilder(), " KB"));
                } else {
                    textView2.setText(MessageHelper.formatSize("##.##", d2, new StringBuilder(), " MB"));
                }
                // MediaActionClickListener codes 6, 7 and 8 on the send_select buttons.
                inflate.findViewById(R.id.send_select_delete).setOnClickListener(new MediaActionClickListener(contactRepository, this.holder, createPopupWindow, 6));
                inflate.findViewById(R.id.send_select_share).setOnClickListener(new MediaActionClickListener(contactRepository, this.holder, createPopupWindow, 7));
                inflate.findViewById(R.id.send_select_forward).setOnClickListener(new MediaActionClickListener(contactRepository, this.holder, createPopupWindow, 8));
                contactRepository.setupStatusBar();
                createPopupWindow.setOutsideTouchable(true);
                MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                // The same show sequence as every popup here, after all content and listeners are
                // already in place.
                createPopupWindow.showAsDropDown(view);
                createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
            }
        }
        return false;
    }

    /**
     * Received text-file popup for viewType 16. It uses the receive_text views and receive_select
     * buttons with MediaActionClickListener 21 to 23, and reads the size from the same .text path
     * as for sent files.
     */
    private final boolean showReceiveTextMenu(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_text, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    // The received text block and its selection card become visible, and the next
                    // two calls hide the sent card, both timestamps and the sent text block.
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_text_layout, View.VISIBLE, R.id.receive_select_card, View.VISIBLE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.GONE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_time, View.GONE, R.id.send_text_layout, View.GONE);
                    // receive_text_name and receive_text_size are the received counterparts of the
                    // send_text ids and carry the same custom view class.
                    TextView textView = (AGMG_CustomTextView) inflate.findViewById(R.id.receive_text_name);
                    TextView textView2 = (AGMG_CustomTextView) inflate.findViewById(R.id.receive_text_size);
                    textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition())).getBody());
                    // The .text size is looked up fresh on each press, so a file changed on disk
                    // shows its new size the next time.
                    double fileSize = MessageHelper.getFileSize(new File(MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".text")));
                    double d = fileSize / 1024.0d;
                    double d2 = d / 1024.0d;
                    // Worked example: a 512-byte file stays in B, while a 2 MB file of 2097152
                    // bytes gives d = 2048, above 1024, so d2 = 2 is shown in MB.
                    if (fileSize <= 1024.0d) {
                        textView2.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                    } else if (d <= 1024.0d) {
                        textView2.setText(MessageHelper.formatSize("##.##", d, new StringBuilder(), " KB"));
                    } else {
                        textView2.setText(MessageHelper.formatSize("##.##", d2, new StringBuilder(), " MB"));
                    }
                    // These codes belong to the receive_select buttons made visible above.
                    inflate.findViewById(R.id.receive_select_delete).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 21));
                    inflate.findViewById(R.id.receive_select_share).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 22));
                    inflate.findViewById(R.id.receive_select_forward).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 23));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Sent text-file popup that wires DocActionClickListener codes 18 to 20. It has the same gate
     * as showSendTextMenu.
     */
    private final boolean showSendTextMenuAlt(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            Activity activity;
            if (contactRepository.mode == 0 && this.holder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_text, null);
                PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                // The same sent-side visibility as showSendTextMenu: received block and card
                // hidden, send card and send_text_layout shown.
                MessageHelper.setVisibilityPair(inflate, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                TextView textView = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_name);
                TextView textView2 = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_size);
                // As elsewhere, the holder's position is read again here and must still index a
                // model in items.
                textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(this.holder.getAdapterPosition())).getBody());
                double fileSize = MessageHelper.getFileSize(new File(MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(this.holder.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".text")));
                double d = fileSize / 1024.0d;
                double d2 = d / 1024.0d;
                // Worked example: a file of exactly 1048576 bytes gives d = 1024, which still
                // satisfies d <= 1024, so it shows as 1024 KB rather than 1 MB.
                if (fileSize <= 1024.0d) {
                    textView2.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                } else if (d <= 1024.0d) {
                    textView2.setText(MessageHelper.formatSize("##.##", d, new StringBuilder(), " KB"));
                } else {
                    textView2.setText(MessageHelper.formatSize("##.##", d2, new StringBuilder(), " MB"));
                }
                inflate.findViewById(R.id.send_select_delete).setOnClickListener(new DocActionClickListener(contactRepository, this.holder, createPopupWindow, 18));
                inflate.findViewById(R.id.send_select_share).setOnClickListener(new DocActionClickListener(contactRepository, this.holder, createPopupWindow, 19));
                inflate.findViewById(R.id.send_select_forward).setOnClickListener(new DocActionClickListener(contactRepository, this.holder, createPopupWindow, 20));
                contactRepository.setupStatusBar();
                createPopupWindow.setOutsideTouchable(true);
                MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                createPopupWindow.showAsDropDown(view);
                createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
            }
        }
        return false;
    }

    /**
     * Sent text-file popup for viewType 18, matching showSendTextMenu in every step except the
     * MediaActionClickListener codes, 24 to 26.
     */
    private final boolean showSendTextMenuB(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            Activity activity;
            // A single combined gate. Failing any part of it skips straight to return false.
            if (contactRepository.mode == 0 && this.holder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_text, null);
                PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                MessageHelper.setVisibilityPair(inflate, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                TextView textView = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_name);
                TextView textView2 = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_size);
                // The body is read through a second getAdapterPosition call, since nothing caches
                // the position between steps.
                textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(this.holder.getAdapterPosition())).getBody());
                double fileSize = MessageHelper.getFileSize(new File(MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(this.holder.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".text")));
                double d = fileSize / 1024.0d;
                double d2 = d / 1024.0d;
                // Worked example: 100 bytes prints in B, and 4096 gives d = 4 shown in KB.
                if (fileSize <= 1024.0d) {
                    textView2.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                } else if (d <= 1024.0d) {
                    textView2.setText(MessageHelper.formatSize("##.##", d, new StringBuilder(), " KB"));
                } else {
                    textView2.setText(MessageHelper.formatSize("##.##", d2, new StringBuilder(), " MB"));
                }
                // MediaActionClickListener 24 to 26. Those numbers are not used by any other
                // MediaActionClickListener in this class.
                inflate.findViewById(R.id.send_select_delete).setOnClickListener(new MediaActionClickListener(contactRepository, this.holder, createPopupWindow, 24));
                inflate.findViewById(R.id.send_select_share).setOnClickListener(new MediaActionClickListener(contactRepository, this.holder, createPopupWindow, 25));
                inflate.findViewById(R.id.send_select_forward).setOnClickListener(new MediaActionClickListener(contactRepository, this.holder, createPopupWindow, 26));
                contactRepository.setupStatusBar();
                createPopupWindow.setOutsideTouchable(true);
                MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                createPopupWindow.showAsDropDown(view);
                createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
            }
        }
        return false;
    }

    /**
     * Plain sent-message popup for viewType 19 on item_msg. The body is shown in send_msg itself,
     * and a copy button joins delete, share and forward, wired to MsgActionClickListener codes 20
     * to 23.
     */
    private final boolean showSendMsgMenu(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    // item_msg holds both bubbles, the sent and received selection cards, the
                    // timestamps, the selected markers and the link previews, all toggled below.
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_msg, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    TextView textView = (TextView) inflate.findViewById(R.id.send_msg);
                    // send_msg is made visible before its text is set, whatever the layout's
                    // default visibility is.
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition())).getBody());
                    // The received card is hidden by itself, and the remaining views are toggled
                    // in pairs.
                    inflate.findViewById(R.id.receive_select_card).setVisibility(View.GONE);
                    // This variant makes error_send visible. The B and C variants hide it.
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.error_send, View.VISIBLE);
                    // Received text, both timestamps, both selected markers, chat_time and both
                    // link previews are hidden, leaving the sent bubble and its card.
                    MessageHelper.setVisibilityPair(inflate, R.id.recive_msg, View.GONE, R.id.send_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_selected, View.GONE, R.id.receive_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_selected, View.GONE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.link_preview_receive, View.GONE, R.id.link_preview_send, View.GONE);
                    // The plain-message popups have four buttons. send_select_copy must exist in
                    // item_msg, since a null result here would fail on setOnClickListener.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 20));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 21));
                    inflate.findViewById(R.id.send_select_copy).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 22));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 23));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Received plain-message popup for viewType 20. The body goes into recive_msg, and the
     * receive_select card offers delete, share, copy and forward.
     */
    private final boolean showReceiveMsgMenu(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_msg, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    // recive_msg is the id as spelled in the layout. It must match exactly for
                    // findViewById to return the received bubble.
                    TextView textView = (TextView) inflate.findViewById(R.id.recive_msg);
                    textView.setVisibility(View.VISIBLE);
                    // The body is set only while the position is above -1. The outer condition
                    // already required this before anything was inflated.
                    if (viewHolder.getAdapterPosition() > -1) {
                        textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition())).getBody());
                    }
                    // Every sent-side view, error_send included, is hidden across these calls, and
                    // chat_time is hidden on its own just after.
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_select_card, View.VISIBLE, R.id.send_select_card, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_msg, View.GONE, R.id.send_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.error_send, View.GONE, R.id.send_selected, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_time, View.GONE, R.id.link_preview_receive, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.link_preview_send, View.GONE, R.id.receive_selected, View.GONE);
                    inflate.findViewById(R.id.chat_time).setVisibility(View.GONE);
                    // Delete, share and copy use MsgActionClickListener 27 to 29, but forward uses
                    // ActionClickListener code 0. Changing forward here means changing a different
                    // listener class from the other three buttons.
                    inflate.findViewById(R.id.receive_select_delete).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 27));
                    inflate.findViewById(R.id.receive_select_share).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 28));
                    inflate.findViewById(R.id.receive_select_copy).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 29));
                    inflate.findViewById(R.id.receive_select_forward).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 0));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Sent plain-message popup for viewType 21. It differs from showSendMsgMenuC only in the code
     * range, 13 to 16 here.
     */
    private final boolean showSendMsgMenuB(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    // Inflated anew each press, so showing this popup does not disturb the row's
                    // own bound views.
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_msg, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    TextView textView = (TextView) inflate.findViewById(R.id.send_msg);
                    textView.setVisibility(View.VISIBLE);
                    // The body is copied as-is into the popup bubble. A null body sets empty text,
                    // as TextView.setText does.
                    textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition())).getBody());
                    inflate.findViewById(R.id.receive_select_card).setVisibility(View.GONE);
                    // These pairs hide the received text, send_time, error_send, both selected
                    // markers, receive_time, chat_time and both link previews.
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.recive_msg, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.error_send, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_selected, View.GONE, R.id.receive_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_selected, View.GONE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.link_preview_receive, View.GONE, R.id.link_preview_send, View.GONE);
                    // MsgActionClickListener 13 to 16 for delete, share, copy and forward in that
                    // order.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 13));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 14));
                    inflate.findViewById(R.id.send_select_copy).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 15));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 16));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Sent plain-message popup for viewType 22. Views and visibility match showSendMsgMenuB, and
     * delete, share, copy and forward get MsgActionClickListener 6 to 9.
     */
    private final boolean showSendMsgMenuC(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_msg, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    TextView textView = (TextView) inflate.findViewById(R.id.send_msg);
                    textView.setVisibility(View.VISIBLE);
                    // The body is placed in send_msg, the only bubble left visible once the pairs
                    // below have run.
                    textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition())).getBody());
                    inflate.findViewById(R.id.receive_select_card).setVisibility(View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.recive_msg, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.error_send, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_selected, View.GONE, R.id.receive_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_selected, View.GONE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.link_preview_receive, View.GONE, R.id.link_preview_send, View.GONE);
                    // Codes 6 to 9 of MsgActionClickListener, in the same button order as the
                    // other plain-message popups.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 6));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 7));
                    inflate.findViewById(R.id.send_select_copy).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 8));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 9));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Sent presentation popup for viewType 23 on item_ppt. It reuses the text-file ids
     * send_text_name and send_text_size for the body and the .ppt file size, and wires
     * DocActionClickListener 12 to 14.
     */
    private final boolean showSendPptMenu(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    // item_ppt must declare the same receive_/send_ text ids as item_text, because
                    // the same setVisibilityPair and findViewById calls run against it.
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_ppt, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                    TextView textView = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_name);
                    TextView textView2 = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_size);
                    textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition())).getBody());
                    // .ppt is the only extension tried. The docDir plus /o_ prefix matches the
                    // .text, .doc and .pdf paths, so these files differ only by extension.
                    double fileSize = MessageHelper.getFileSize(new File(MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".ppt")));
                    double d = fileSize / 1024.0d;
                    double d2 = d / 1024.0d;
                    // Worked example: 1025 bytes is just over the byte limit, so d = 1.0009765625
                    // goes to formatSize with the KB suffix.
                    if (fileSize <= 1024.0d) {
                        textView2.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                    } else if (d <= 1024.0d) {
                        textView2.setText(MessageHelper.formatSize("##.##", d, new StringBuilder(), " KB"));
                    } else {
                        textView2.setText(MessageHelper.formatSize("##.##", d2, new StringBuilder(), " MB"));
                    }
                    // DocActionClickListener 12, 13 and 14 on the sent buttons.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder, createPopupWindow, 12));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder, createPopupWindow, 13));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder, createPopupWindow, 14));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Received presentation popup for viewType 24. It shows receive_text_layout and the
     * receive_select buttons, wired to ActionClickListener 7 to 9.
     */
    private final boolean showReceivePptMenu(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_ppt, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    // The received text block and card are shown. The two calls after hide the
                    // send card, both timestamps and the sent block.
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_text_layout, View.VISIBLE, R.id.receive_select_card, View.VISIBLE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.GONE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_time, View.GONE, R.id.send_text_layout, View.GONE);
                    TextView textView = (AGMG_CustomTextView) inflate.findViewById(R.id.receive_text_name);
                    TextView textView2 = (AGMG_CustomTextView) inflate.findViewById(R.id.receive_text_size);
                    textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition())).getBody());
                    // The size is read from the same .ppt path as for a sent presentation, since
                    // the path does not depend on direction.
                    double fileSize = MessageHelper.getFileSize(new File(MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".ppt")));
                    double d = fileSize / 1024.0d;
                    double d2 = d / 1024.0d;
                    if (fileSize <= 1024.0d) {
                        textView2.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                    } else if (d <= 1024.0d) {
                        textView2.setText(MessageHelper.formatSize("##.##", d, new StringBuilder(), " KB"));
                    } else {
                        textView2.setText(MessageHelper.formatSize("##.##", d2, new StringBuilder(), " MB"));
                    }
                    // ActionClickListener 7 to 9 on the receive_select buttons.
                    inflate.findViewById(R.id.receive_select_delete).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 7));
                    inflate.findViewById(R.id.receive_select_share).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 8));
                    inflate.findViewById(R.id.receive_select_forward).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 9));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Sent presentation popup for viewType 25, identical to showSendPptMenu except for
     * MsgActionClickListener codes 24 to 26.
     */
    private final boolean showSendPptMenuB(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_ppt, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                    TextView textView = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_name);
                    TextView textView2 = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_size);
                    textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition())).getBody());
                    // The path is rebuilt from the model each time, with the same docDir, /o_ and
                    // .ppt parts as the other presentation popups.
                    double fileSize = MessageHelper.getFileSize(new File(MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".ppt")));
                    double d = fileSize / 1024.0d;
                    double d2 = d / 1024.0d;
                    // Worked example: 10485760 bytes gives d = 10240, above 1024, so d2 = 10 is
                    // shown in MB.
                    if (fileSize <= 1024.0d) {
                        textView2.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                    } else if (d <= 1024.0d) {
                        textView2.setText(MessageHelper.formatSize("##.##", d, new StringBuilder(), " KB"));
                    } else {
                        textView2.setText(MessageHelper.formatSize("##.##", d2, new StringBuilder(), " MB"));
                    }
                    // MsgActionClickListener 24 to 26 on delete, share and forward.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 24));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 25));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder, createPopupWindow, 26));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Sent presentation popup for viewType 26, here with DocActionClickListener codes 15 to 17.
     */
    private final boolean showSendPptMenuC(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_ppt, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                    TextView textView = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_name);
                    TextView textView2 = (AGMG_CustomTextView) inflate.findViewById(R.id.send_text_size);
                    textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition())).getBody());
                    // The same .ppt size lookup as in viewTypes 23 and 25.
                    double fileSize = MessageHelper.getFileSize(new File(MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".ppt")));
                    double d = fileSize / 1024.0d;
                    double d2 = d / 1024.0d;
                    // Worked example: 0 bytes, for instance an empty file, takes the B branch
                    // since 0 <= 1024.
                    if (fileSize <= 1024.0d) {
                        textView2.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                    } else if (d <= 1024.0d) {
                        textView2.setText(MessageHelper.formatSize("##.##", d, new StringBuilder(), " KB"));
                    } else {
                        textView2.setText(MessageHelper.formatSize("##.##", d2, new StringBuilder(), " MB"));
                    }
                    // DocActionClickListener 15 to 17, the only difference from viewType 23.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder, createPopupWindow, 15));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder, createPopupWindow, 16));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder, createPopupWindow, 17));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Sent audio popup for viewType 27 on item_audio. It shows the recorded duration in
     * send_audio_time with no preview image, and wires ActionClickListener 16 to 18.
     */
    private final boolean showSendAudioMenu(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_audio, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    // The received audio block and card are hidden, and the send card and
                    // send_audio_layout are shown, with both timestamps hidden.
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_audio_layout, View.GONE, R.id.receive_select_card, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_audio_layout, View.VISIBLE);
                    TextView textView = (TextView) inflate.findViewById(R.id.send_audio_time);
                    // Audio is stored under audioDir with the /a_ prefix and the .3gp extension.
                    // No other extension is tried.
                    String resolveMediaPath = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.audioDir).append("/a_"), ".3gp");
                    // Created even when the file is absent. Everything after it runs only inside
                    // the exists check.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    File file = new File(resolveMediaPath);
                    String str = "00:00";
                    if (file.exists()) {
                        try {
                            // Here only setDataSource is inside a try. Metadata extraction,
                            // parsing and release follow after that catch.
                            mediaMetadataRetriever.setDataSource(activity, Uri.parse(file.getAbsolutePath()));
                        } catch (Exception e) {
                            // A failure to open the source is logged, and the method goes on to
                            // the metadata read.
                            MessageHelper.logException(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                        }
                        // Worked example: a clip reporting 7000 ms gives 7 s, so hours 0, minutes
                        // 0 and seconds 7, shown as 00:07.
                        String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                        if (TextUtils.isEmpty(extractMetadata) || !TextUtils.isDigitsOnly(extractMetadata)) {
                            str = String.format("%02d:%02d", 0, 0);
                        } else {
                            int parseInt = Integer.parseInt(extractMetadata) / 1000;
                            int i = parseInt / 3600;
                            int i2 = (parseInt / 60) - (i * 60);
                            int i3 = (parseInt - (i * 3600)) - (i2 * 60);
                            str = i == 0 ? String.format("%02d:%02d", Integer.valueOf(i2), Integer.valueOf(i3)) : String.format("%02d:%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
                        }
                        try {
                            // release has its own try because this call is declared to throw
                            // IOException. Failures are logged through logIoException rather than
                            // logException.
                            mediaMetadataRetriever.release();
                        } catch (IOException e2) {
                            MessageHelper.logIoException(e2, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                        }
                    }
                    // A missing audio file leaves 00:00 here.
                    textView.setText(str);
                    // ActionClickListener codes 16, 17 and 18.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 16));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 17));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new ActionClickListener(contactRepository, viewHolder, createPopupWindow, 18));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Audio popup for viewType 28. It sets the same visibility as showSendAudioMenu, showing
     * send_audio_layout and writing to send_audio_time. It differs only in wiring
     * MediaActionClickListener codes 12 to 14 to the send_select buttons.
     */
    private final boolean showReceiveAudioMenu(View view) {
        if (!ContactRepository.isLocked) {
            ContactRepository contactRepository = this.adapter;
            if (contactRepository.mode == 0) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                Activity activity;
                if (viewHolder.getAdapterPosition() > -1 && (activity = contactRepository.context) != null) {
                    View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_audio, null);
                    PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                    // These calls match showSendAudioMenu: receive_audio_layout and the received
                    // card hidden, send card and send audio block shown.
                    MessageHelper.setVisibilityPair(inflate, R.id.receive_audio_layout, View.GONE, R.id.receive_select_card, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                    MessageHelper.setVisibilityPair(inflate, R.id.send_time, View.GONE, R.id.send_audio_layout, View.VISIBLE);
                    TextView textView = (TextView) inflate.findViewById(R.id.send_audio_time);
                    // The same audioDir, /a_ and .3gp path as the other audio popups.
                    String resolveMediaPath = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.audioDir).append("/a_"), ".3gp");
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    File file = new File(resolveMediaPath);
                    String str = "00:00";
                    if (file.exists()) {
                        try {
                            // As in showSendAudioMenu, only opening the source is guarded by this
                            // try.
                            mediaMetadataRetriever.setDataSource(activity, Uri.parse(file.getAbsolutePath()));
                        } catch (Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                        }
                        String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                        if (TextUtils.isEmpty(extractMetadata) || !TextUtils.isDigitsOnly(extractMetadata)) {
                            str = String.format("%02d:%02d", 0, 0);
                        } else {
                            // Worked example: 61000 ms gives 61 s, so minutes = 1 and seconds = 61
                            // - 0 - 60 = 1, shown as 01:01.
                            int parseInt = Integer.parseInt(extractMetadata) / 1000;
                            int i = parseInt / 3600;
                            int i2 = (parseInt / 60) - (i * 60);
                            int i3 = (parseInt - (i * 3600)) - (i2 * 60);
                            str = i == 0 ? String.format("%02d:%02d", Integer.valueOf(i2), Integer.valueOf(i3)) : String.format("%02d:%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
                        }
                        try {
                            // The retriever is released whenever the file exists. A failing
                            // release is logged and the popup still opens.
                            mediaMetadataRetriever.release();
                        } catch (IOException e2) {
                            MessageHelper.logIoException(e2, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                        }
                    }
                    textView.setText(str);
                    // MediaActionClickListener 12 to 14 on the send_select buttons.
                    inflate.findViewById(R.id.send_select_delete).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 12));
                    inflate.findViewById(R.id.send_select_share).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 13));
                    inflate.findViewById(R.id.send_select_forward).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder, createPopupWindow, 14));
                    contactRepository.setupStatusBar();
                    createPopupWindow.setOutsideTouchable(true);
                    MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                    createPopupWindow.showAsDropDown(view);
                    createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                }
            }
        }
        return false;
    }

    /**
     * Dispatches on viewType. Codes 0 to 9 are built inline below, 10 to 28 go to their private
     * methods, and anything else builds a received-audio popup. str is declared up front for that
     * default branch, whose duration label starts at 00:00.
     */
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.viewType;
        String str = "00:00";
        ContactRepository contactRepository = this.adapter;
        switch (i) {
            // Received document popup on item_doc. The received half is shown, the body becomes
            // the name, the size is read from the .doc file, and DocActionClickListener 24 to 26
            // go on the receive_select buttons.
            case 0:
                if (!ContactRepository.isLocked) {
                    Activity activity;
                    // The inline cases test mode and context first and read the holder's position
                    // afterwards. Any failing test leaves the case with nothing shown.
                    if (contactRepository.mode == 0 && (activity = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder = this.holder;
                        if (viewHolder.getAdapterPosition() > -1) {
                            // A fresh item_doc view per press. It is never attached to the
                            // RecyclerView, only used as popup content.
                            View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.item_doc, null);
                            PopupWindow createPopupWindow = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate, true);
                            MessageHelper.setVisibilityPair(inflate, R.id.receive_text_layout, View.VISIBLE, R.id.receive_select_card, View.VISIBLE);
                            MessageHelper.setVisibilityPair(inflate, R.id.send_select_card, View.GONE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate, R.id.receive_time, View.GONE, R.id.send_text_layout, View.GONE);
                            TextView textView = (AGMG_CustomTextView) inflate.findViewById(R.id.receive_text_name);
                            TextView textView2 = (AGMG_CustomTextView) inflate.findViewById(R.id.receive_text_size);
                            // The item at this position must be an AGMG_TextSMSModel, or the cast
                            // throws.
                            textView.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition())).getBody());
                            // The path is kept in a local only so the File can be built from it.
                            // The prefix and extension follow the same docDir plus /o_ scheme as
                            // the other documents.
                            String resolveMediaPath = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".doc");
                            double fileSize = MessageHelper.getFileSize(new File(resolveMediaPath));
                            double d = fileSize / 1024.0d;
                            double d2 = d / 1024.0d;
                            // Worked example: a 300-byte document prints in B, while 20480 bytes
                            // gives d = 20 and prints in KB.
                            if (fileSize <= 1024.0d) {
                                textView2.setText(MessageHelper.formatSize("##.##", fileSize, new StringBuilder(), " B"));
                            } else if (d <= 1024.0d) {
                                textView2.setText(MessageHelper.formatSize("##.##", d, new StringBuilder(), " KB"));
                            } else {
                                textView2.setText(MessageHelper.formatSize("##.##", d2, new StringBuilder(), " MB"));
                            }
                            // DocActionClickListener 24 to 26 are bound to the received buttons
                            // shown above.
                            inflate.findViewById(R.id.receive_select_delete).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder, createPopupWindow, 24));
                            inflate.findViewById(R.id.receive_select_share).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder, createPopupWindow, 25));
                            inflate.findViewById(R.id.receive_select_forward).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder, createPopupWindow, 26));
                            // The screen is dimmed behind the popup; PopupDismissListener undoes it.
                            contactRepository.setupStatusBar();
                            // Same as every other popup here: touches outside are reported to the
                            // popup.
                            createPopupWindow.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow, true, 10.0f, inflate);
                            int[] iArr = new int[2];
                            // The pressed view's screen x and y land in iArr2-style arrays per
                            // case. Here iArr[0] and iArr[1] give the placement origin used next.
                            view.getLocationOnScreen(iArr);
                            createPopupWindow.showAtLocation(inflate, 0, iArr[0], iArr[1]);
                            createPopupWindow.showAsDropDown(view);
                            createPopupWindow.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                return false;
            // Sent document popup on item_doc. send_text_layout is visible, the size comes from
            // the same .doc path, and the buttons use DocActionClickListener 21 to 23.
            case 1:
                if (!ContactRepository.isLocked) {
                    Activity activity2;
                    if (contactRepository.mode == 0 && (activity2 = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder2 = this.holder;
                        if (viewHolder2.getAdapterPosition() > -1) {
                            View inflate2 = ((LayoutInflater) activity2.getSystemService("layout_inflater")).inflate(R.layout.item_doc, null);
                            PopupWindow createPopupWindow2 = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate2, true);
                            // The received block and card are hidden, then the send card is shown
                            // with both timestamps hidden.
                            MessageHelper.setVisibilityPair(inflate2, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                            MessageHelper.setVisibilityPair(inflate2, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate2, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                            TextView textView3 = (AGMG_CustomTextView) inflate2.findViewById(R.id.send_text_name);
                            TextView textView4 = (AGMG_CustomTextView) inflate2.findViewById(R.id.send_text_size);
                            textView3.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder2.getAdapterPosition())).getBody());
                            // The same .doc path as case 0, since direction does not change the
                            // file location.
                            String resolveMediaPath2 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder2.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".doc");
                            double fileSize2 = MessageHelper.getFileSize(new File(resolveMediaPath2));
                            double d3 = fileSize2 / 1024.0d;
                            double d4 = d3 / 1024.0d;
                            // Worked example: 3145728 bytes gives d3 = 3072, above 1024, so d4 = 3
                            // is shown in MB.
                            if (fileSize2 <= 1024.0d) {
                                textView4.setText(MessageHelper.formatSize("##.##", fileSize2, new StringBuilder(), " B"));
                            } else if (d3 <= 1024.0d) {
                                textView4.setText(MessageHelper.formatSize("##.##", d3, new StringBuilder(), " KB"));
                            } else {
                                textView4.setText(MessageHelper.formatSize("##.##", d4, new StringBuilder(), " MB"));
                            }
                            // DocActionClickListener 21, 22 and 23.
                            inflate2.findViewById(R.id.send_select_delete).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder2, createPopupWindow2, 21));
                            inflate2.findViewById(R.id.send_select_share).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder2, createPopupWindow2, 22));
                            inflate2.findViewById(R.id.send_select_forward).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder2, createPopupWindow2, 23));
                            contactRepository.setupStatusBar();
                            createPopupWindow2.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow2, true, 10.0f, inflate2);
                            int[] iArr2 = new int[2];
                            view.getLocationOnScreen(iArr2);
                            createPopupWindow2.showAtLocation(inflate2, 0, iArr2[0], iArr2[1]);
                            createPopupWindow2.showAsDropDown(view);
                            createPopupWindow2.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                return false;
            // A second sent .doc popup that matches case 1 in everything but the codes,
            // DocActionClickListener 0 to 2.
            case 2:
                if (!ContactRepository.isLocked) {
                    Activity activity3;
                    if (contactRepository.mode == 0 && (activity3 = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder3 = this.holder;
                        if (viewHolder3.getAdapterPosition() > -1) {
                            // item_doc again, with the same sent-side visibility calls as case 1.
                            View inflate3 = ((LayoutInflater) activity3.getSystemService("layout_inflater")).inflate(R.layout.item_doc, null);
                            PopupWindow createPopupWindow3 = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate3, true);
                            MessageHelper.setVisibilityPair(inflate3, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                            MessageHelper.setVisibilityPair(inflate3, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate3, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                            TextView textView5 = (AGMG_CustomTextView) inflate3.findViewById(R.id.send_text_name);
                            TextView textView6 = (AGMG_CustomTextView) inflate3.findViewById(R.id.send_text_size);
                            textView5.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder3.getAdapterPosition())).getBody());
                            String resolveMediaPath3 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder3.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".doc");
                            double fileSize3 = MessageHelper.getFileSize(new File(resolveMediaPath3));
                            double d5 = fileSize3 / 1024.0d;
                            double d6 = d5 / 1024.0d;
                            // Worked example: exactly 1024 bytes stays in B because the test is
                            // <=.
                            if (fileSize3 <= 1024.0d) {
                                textView6.setText(MessageHelper.formatSize("##.##", fileSize3, new StringBuilder(), " B"));
                            } else if (d5 <= 1024.0d) {
                                textView6.setText(MessageHelper.formatSize("##.##", d5, new StringBuilder(), " KB"));
                            } else {
                                textView6.setText(MessageHelper.formatSize("##.##", d6, new StringBuilder(), " MB"));
                            }
                            // DocActionClickListener 0 to 2. Those numbers are also used by
                            // ActionClickListener and MsgActionClickListener, so the class is what
                            // sets these buttons apart.
                            inflate3.findViewById(R.id.send_select_delete).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder3, createPopupWindow3, 0));
                            inflate3.findViewById(R.id.send_select_share).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder3, createPopupWindow3, 1));
                            inflate3.findViewById(R.id.send_select_forward).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder3, createPopupWindow3, 2));
                            contactRepository.setupStatusBar();
                            createPopupWindow3.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow3, true, 10.0f, inflate3);
                            int[] iArr3 = new int[2];
                            view.getLocationOnScreen(iArr3);
                            createPopupWindow3.showAtLocation(inflate3, 0, iArr3[0], iArr3[1]);
                            createPopupWindow3.showAsDropDown(view);
                            createPopupWindow3.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                return false;
            // Sent PDF popup on item_pdf. It has the same send-side visibility and text ids, the
            // size of the .pdf file, and ActionClickListener 4 to 6.
            case 3:
                if (!ContactRepository.isLocked) {
                    Activity activity4;
                    if (contactRepository.mode == 0 && (activity4 = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder4 = this.holder;
                        if (viewHolder4.getAdapterPosition() > -1) {
                            // item_pdf must carry the same text and card ids as item_doc for the
                            // shared calls below to find them.
                            View inflate4 = ((LayoutInflater) activity4.getSystemService("layout_inflater")).inflate(R.layout.item_pdf, null);
                            PopupWindow createPopupWindow4 = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate4, true);
                            MessageHelper.setVisibilityPair(inflate4, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                            MessageHelper.setVisibilityPair(inflate4, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate4, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                            TextView textView7 = (AGMG_CustomTextView) inflate4.findViewById(R.id.send_text_name);
                            TextView textView8 = (AGMG_CustomTextView) inflate4.findViewById(R.id.send_text_size);
                            textView7.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder4.getAdapterPosition())).getBody());
                            // The .pdf path shares docDir and /o_ with the other document types
                            // and differs only in extension.
                            String resolveMediaPath4 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder4.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".pdf");
                            double fileSize4 = MessageHelper.getFileSize(new File(resolveMediaPath4));
                            double d7 = fileSize4 / 1024.0d;
                            double d8 = d7 / 1024.0d;
                            // Worked example: 716800 bytes gives d7 = 700, at most 1024, so it
                            // shows 700 KB.
                            if (fileSize4 <= 1024.0d) {
                                textView8.setText(MessageHelper.formatSize("##.##", fileSize4, new StringBuilder(), " B"));
                            } else if (d7 <= 1024.0d) {
                                textView8.setText(MessageHelper.formatSize("##.##", d7, new StringBuilder(), " KB"));
                            } else {
                                textView8.setText(MessageHelper.formatSize("##.##", d8, new StringBuilder(), " MB"));
                            }
                            // ActionClickListener 4 to 6 on the sent buttons.
                            inflate4.findViewById(R.id.send_select_delete).setOnClickListener(new ActionClickListener(contactRepository, viewHolder4, createPopupWindow4, 4));
                            inflate4.findViewById(R.id.send_select_share).setOnClickListener(new ActionClickListener(contactRepository, viewHolder4, createPopupWindow4, 5));
                            inflate4.findViewById(R.id.send_select_forward).setOnClickListener(new ActionClickListener(contactRepository, viewHolder4, createPopupWindow4, 6));
                            contactRepository.setupStatusBar();
                            createPopupWindow4.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow4, true, 10.0f, inflate4);
                            int[] iArr4 = new int[2];
                            view.getLocationOnScreen(iArr4);
                            createPopupWindow4.showAtLocation(inflate4, 0, iArr4[0], iArr4[1]);
                            createPopupWindow4.showAsDropDown(view);
                            createPopupWindow4.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                return false;
            // Received PDF popup. receive_text_layout and the receive_select card are shown, and
            // the sent card, both timestamps and send_text_layout are hidden. ActionClickListener
            // 19 to 21 go on the buttons.
            case 4:
                if (!ContactRepository.isLocked) {
                    Activity activity5;
                    if (contactRepository.mode == 0 && (activity5 = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder5 = this.holder;
                        if (viewHolder5.getAdapterPosition() > -1) {
                            View inflate5 = ((LayoutInflater) activity5.getSystemService("layout_inflater")).inflate(R.layout.item_pdf, null);
                            PopupWindow createPopupWindow5 = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate5, true);
                            // The received half is made visible here, the reverse of cases 3, 5
                            // and 6.
                            MessageHelper.setVisibilityPair(inflate5, R.id.receive_text_layout, View.VISIBLE, R.id.receive_select_card, View.VISIBLE);
                            MessageHelper.setVisibilityPair(inflate5, R.id.send_select_card, View.GONE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate5, R.id.receive_time, View.GONE, R.id.send_text_layout, View.GONE);
                            TextView textView9 = (AGMG_CustomTextView) inflate5.findViewById(R.id.receive_text_name);
                            TextView textView10 = (AGMG_CustomTextView) inflate5.findViewById(R.id.receive_text_size);
                            textView9.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder5.getAdapterPosition())).getBody());
                            // The same .pdf path as for a sent PDF from this message model.
                            String resolveMediaPath5 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder5.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".pdf");
                            double fileSize5 = MessageHelper.getFileSize(new File(resolveMediaPath5));
                            double d9 = fileSize5 / 1024.0d;
                            double d10 = d9 / 1024.0d;
                            // Worked example: 2048 bytes gives d9 = 2, shown as KB.
                            if (fileSize5 <= 1024.0d) {
                                textView10.setText(MessageHelper.formatSize("##.##", fileSize5, new StringBuilder(), " B"));
                            } else if (d9 <= 1024.0d) {
                                textView10.setText(MessageHelper.formatSize("##.##", d9, new StringBuilder(), " KB"));
                            } else {
                                textView10.setText(MessageHelper.formatSize("##.##", d10, new StringBuilder(), " MB"));
                            }
                            // ActionClickListener 19 to 21 on receive_select delete, share and
                            // forward.
                            inflate5.findViewById(R.id.receive_select_delete).setOnClickListener(new ActionClickListener(contactRepository, viewHolder5, createPopupWindow5, 19));
                            inflate5.findViewById(R.id.receive_select_share).setOnClickListener(new ActionClickListener(contactRepository, viewHolder5, createPopupWindow5, 20));
                            inflate5.findViewById(R.id.receive_select_forward).setOnClickListener(new ActionClickListener(contactRepository, viewHolder5, createPopupWindow5, 21));
                            contactRepository.setupStatusBar();
                            createPopupWindow5.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow5, true, 10.0f, inflate5);
                            int[] iArr5 = new int[2];
                            view.getLocationOnScreen(iArr5);
                            createPopupWindow5.showAtLocation(inflate5, 0, iArr5[0], iArr5[1]);
                            createPopupWindow5.showAsDropDown(view);
                            createPopupWindow5.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                return false;
            // Sent PDF popup matching case 3 apart from DocActionClickListener codes 3 to 5.
            case 5:
                if (!ContactRepository.isLocked) {
                    Activity activity6;
                    if (contactRepository.mode == 0 && (activity6 = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder6 = this.holder;
                        if (viewHolder6.getAdapterPosition() > -1) {
                            View inflate6 = ((LayoutInflater) activity6.getSystemService("layout_inflater")).inflate(R.layout.item_pdf, null);
                            PopupWindow createPopupWindow6 = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate6, true);
                            // The same three sent-side visibility pairs as case 3.
                            MessageHelper.setVisibilityPair(inflate6, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                            MessageHelper.setVisibilityPair(inflate6, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate6, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                            TextView textView11 = (AGMG_CustomTextView) inflate6.findViewById(R.id.send_text_name);
                            TextView textView12 = (AGMG_CustomTextView) inflate6.findViewById(R.id.send_text_size);
                            textView11.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder6.getAdapterPosition())).getBody());
                            String resolveMediaPath6 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder6.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".pdf");
                            double fileSize6 = MessageHelper.getFileSize(new File(resolveMediaPath6));
                            double d11 = fileSize6 / 1024.0d;
                            double d12 = d11 / 1024.0d;
                            // Worked example: 1536000 bytes gives d11 = 1500, above 1024, so d12
                            // is about 1.46 and goes to formatSize with the MB suffix.
                            if (fileSize6 <= 1024.0d) {
                                textView12.setText(MessageHelper.formatSize("##.##", fileSize6, new StringBuilder(), " B"));
                            } else if (d11 <= 1024.0d) {
                                textView12.setText(MessageHelper.formatSize("##.##", d11, new StringBuilder(), " KB"));
                            } else {
                                textView12.setText(MessageHelper.formatSize("##.##", d12, new StringBuilder(), " MB"));
                            }
                            // DocActionClickListener 3 to 5.
                            inflate6.findViewById(R.id.send_select_delete).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder6, createPopupWindow6, 3));
                            inflate6.findViewById(R.id.send_select_share).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder6, createPopupWindow6, 4));
                            inflate6.findViewById(R.id.send_select_forward).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder6, createPopupWindow6, 5));
                            contactRepository.setupStatusBar();
                            createPopupWindow6.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow6, true, 10.0f, inflate6);
                            int[] iArr6 = new int[2];
                            view.getLocationOnScreen(iArr6);
                            createPopupWindow6.showAtLocation(inflate6, 0, iArr6[0], iArr6[1]);
                            createPopupWindow6.showAsDropDown(view);
                            createPopupWindow6.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                return false;
            // Sent PDF popup again, matching case 3 apart from ActionClickListener codes 13 to 15.
            case 6:
                if (!ContactRepository.isLocked) {
                    Activity activity7;
                    if (contactRepository.mode == 0 && (activity7 = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder7 = this.holder;
                        if (viewHolder7.getAdapterPosition() > -1) {
                            View inflate7 = ((LayoutInflater) activity7.getSystemService("layout_inflater")).inflate(R.layout.item_pdf, null);
                            PopupWindow createPopupWindow7 = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate7, true);
                            // Sent half shown, received half hidden, as in cases 3 and 5.
                            MessageHelper.setVisibilityPair(inflate7, R.id.receive_text_layout, View.GONE, R.id.receive_select_card, View.GONE);
                            MessageHelper.setVisibilityPair(inflate7, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate7, R.id.send_time, View.GONE, R.id.send_text_layout, View.VISIBLE);
                            TextView textView13 = (AGMG_CustomTextView) inflate7.findViewById(R.id.send_text_name);
                            TextView textView14 = (AGMG_CustomTextView) inflate7.findViewById(R.id.send_text_size);
                            textView13.setText(((AGMG_TextSMSModel) contactRepository.items.get(viewHolder7.getAdapterPosition())).getBody());
                            String resolveMediaPath7 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder7.getAdapterPosition()), new StringBuilder().append(Constants.docDir).append("/o_"), ".pdf");
                            double fileSize7 = MessageHelper.getFileSize(new File(resolveMediaPath7));
                            double d13 = fileSize7 / 1024.0d;
                            double d14 = d13 / 1024.0d;
                            // The unit choice follows the same inclusive 1024 limits as every size
                            // label in this class.
                            if (fileSize7 <= 1024.0d) {
                                textView14.setText(MessageHelper.formatSize("##.##", fileSize7, new StringBuilder(), " B"));
                            } else if (d13 <= 1024.0d) {
                                textView14.setText(MessageHelper.formatSize("##.##", d13, new StringBuilder(), " KB"));
                            } else {
                                textView14.setText(MessageHelper.formatSize("##.##", d14, new StringBuilder(), " MB"));
                            }
                            // ActionClickListener 13 to 15 on the sent buttons.
                            inflate7.findViewById(R.id.send_select_delete).setOnClickListener(new ActionClickListener(contactRepository, viewHolder7, createPopupWindow7, 13));
                            inflate7.findViewById(R.id.send_select_share).setOnClickListener(new ActionClickListener(contactRepository, viewHolder7, createPopupWindow7, 14));
                            inflate7.findViewById(R.id.send_select_forward).setOnClickListener(new ActionClickListener(contactRepository, viewHolder7, createPopupWindow7, 15));
                            contactRepository.setupStatusBar();
                            createPopupWindow7.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow7, true, 10.0f, inflate7);
                            int[] iArr7 = new int[2];
                            view.getLocationOnScreen(iArr7);
                            createPopupWindow7.showAtLocation(inflate7, 0, iArr7[0], iArr7[1]);
                            createPopupWindow7.showAsDropDown(view);
                            createPopupWindow7.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                return false;
            // Sent image popup built inline, like showSendImageMenu with the .png tried before the
            // .gif, but with MsgActionClickListener codes 0 to 2.
            case 7:
                if (!ContactRepository.isLocked) {
                    Activity activity8;
                    if (contactRepository.mode == 0 && (activity8 = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder8 = this.holder;
                        if (viewHolder8.getAdapterPosition() > -1) {
                            // item_image with the sent-side visibility that showSendImageMenu also
                            // uses.
                            View inflate8 = ((LayoutInflater) activity8.getSystemService("layout_inflater")).inflate(R.layout.item_image, null);
                            PopupWindow createPopupWindow8 = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate8, true);
                            MessageHelper.setVisibilityPair(inflate8, R.id.receive_image_layout, View.GONE, R.id.receive_select_card, View.GONE);
                            MessageHelper.setVisibilityPair(inflate8, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate8, R.id.send_time, View.GONE, R.id.send_image_layout, View.VISIBLE);
                            ImageView imageView = (ImageView) inflate8.findViewById(R.id.send_image);
                            // The .png candidate, built with a StringBuilder prefix of imageDir
                            // plus /p_.
                            String resolveMediaPath8 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder8.getAdapterPosition()), new StringBuilder().append(Constants.imageDir).append("/p_"), ".png");
                            // The .gif candidate, whose prefix comes from
                            // AdLogHelper.buildAppended.
                            String resolveMediaPath9 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder8.getAdapterPosition()), AdLogHelper.buildAppended(Constants.imageDir, "/p_"), ".gif");
                            // The .png wins whenever it exists, and the .gif is checked only
                            // otherwise. With neither present, send_image keeps its layout
                            // content.
                            if (MessageHelper.fileExists(resolveMediaPath8)) {
                                com.bumptech.glide.Glide.with(activity8.getApplicationContext()).load(resolveMediaPath8).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);
                            } else if (MessageHelper.fileExists(resolveMediaPath9)) {
                                com.bumptech.glide.Glide.with(activity8.getApplicationContext()).load(resolveMediaPath9).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);
                            }
                            // MsgActionClickListener 0 to 2 on delete, share and forward.
                            inflate8.findViewById(R.id.send_select_delete).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder8, createPopupWindow8, 0));
                            inflate8.findViewById(R.id.send_select_share).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder8, createPopupWindow8, 1));
                            inflate8.findViewById(R.id.send_select_forward).setOnClickListener(new MsgActionClickListener(contactRepository, viewHolder8, createPopupWindow8, 2));
                            contactRepository.setupStatusBar();
                            createPopupWindow8.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow8, true, 10.0f, inflate8);
                            int[] iArr8 = new int[2];
                            view.getLocationOnScreen(iArr8);
                            createPopupWindow8.showAtLocation(inflate8, 0, iArr8[0], iArr8[1]);
                            createPopupWindow8.showAsDropDown(view);
                            createPopupWindow8.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                return false;
            // Sent image popup with the same content as case 7 but DocActionClickListener codes 9
            // to 11.
            case 8:
                if (!ContactRepository.isLocked) {
                    Activity activity9;
                    if (contactRepository.mode == 0 && (activity9 = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder9 = this.holder;
                        if (viewHolder9.getAdapterPosition() > -1) {
                            View inflate9 = ((LayoutInflater) activity9.getSystemService("layout_inflater")).inflate(R.layout.item_image, null);
                            PopupWindow createPopupWindow9 = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate9, true);
                            MessageHelper.setVisibilityPair(inflate9, R.id.receive_image_layout, View.GONE, R.id.receive_select_card, View.GONE);
                            MessageHelper.setVisibilityPair(inflate9, R.id.send_select_card, View.VISIBLE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate9, R.id.send_time, View.GONE, R.id.send_image_layout, View.VISIBLE);
                            ImageView imageView2 = (ImageView) inflate9.findViewById(R.id.send_image);
                            // The same two image candidates as case 7, tried in the same order.
                            String resolveMediaPath10 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder9.getAdapterPosition()), new StringBuilder().append(Constants.imageDir).append("/p_"), ".png");
                            String resolveMediaPath11 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder9.getAdapterPosition()), AdLogHelper.buildAppended(Constants.imageDir, "/p_"), ".gif");
                            // Glide again uses the application context, so the load is not tied to
                            // the activity instance passed in.
                            if (MessageHelper.fileExists(resolveMediaPath10)) {
                                com.bumptech.glide.Glide.with(activity9.getApplicationContext()).load(resolveMediaPath10).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView2);
                            } else if (MessageHelper.fileExists(resolveMediaPath11)) {
                                com.bumptech.glide.Glide.with(activity9.getApplicationContext()).load(resolveMediaPath11).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView2);
                            }
                            // DocActionClickListener 9 to 11.
                            inflate9.findViewById(R.id.send_select_delete).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder9, createPopupWindow9, 9));
                            inflate9.findViewById(R.id.send_select_share).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder9, createPopupWindow9, 10));
                            inflate9.findViewById(R.id.send_select_forward).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder9, createPopupWindow9, 11));
                            contactRepository.setupStatusBar();
                            createPopupWindow9.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow9, true, 10.0f, inflate9);
                            int[] iArr9 = new int[2];
                            view.getLocationOnScreen(iArr9);
                            createPopupWindow9.showAtLocation(inflate9, 0, iArr9[0], iArr9[1]);
                            createPopupWindow9.showAsDropDown(view);
                            createPopupWindow9.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                return false;
            // Received image popup. It shows receive_image_layout and the receive_select card,
            // loads into receive_image, and wires MediaActionClickListener 15 to 17.
            case 9:
                if (!ContactRepository.isLocked) {
                    Activity activity10;
                    if (contactRepository.mode == 0 && (activity10 = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder10 = this.holder;
                        if (viewHolder10.getAdapterPosition() > -1) {
                            View inflate10 = ((LayoutInflater) activity10.getSystemService("layout_inflater")).inflate(R.layout.item_image, null);
                            PopupWindow createPopupWindow10 = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate10, true);
                            // The received image block and card are shown, and the sent card, both
                            // timestamps and the sent image block are hidden.
                            MessageHelper.setVisibilityPair(inflate10, R.id.receive_image_layout, View.VISIBLE, R.id.receive_select_card, View.VISIBLE);
                            MessageHelper.setVisibilityPair(inflate10, R.id.send_select_card, View.GONE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate10, R.id.receive_time, View.GONE, R.id.send_image_layout, View.GONE);
                            // receive_image, not send_image, takes the preview, since the sent
                            // block is hidden.
                            ImageView imageView3 = (ImageView) inflate10.findViewById(R.id.receive_image);
                            // A received image resolves under the same imageDir plus /p_ scheme
                            // and .png or .gif extensions as a sent one.
                            String resolveMediaPath12 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder10.getAdapterPosition()), new StringBuilder().append(Constants.imageDir).append("/p_"), ".png");
                            String resolveMediaPath13 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder10.getAdapterPosition()), AdLogHelper.buildAppended(Constants.imageDir, "/p_"), ".gif");
                            if (MessageHelper.fileExists(resolveMediaPath12)) {
                                com.bumptech.glide.Glide.with(activity10.getApplicationContext()).load(resolveMediaPath12).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView3);
                            } else if (MessageHelper.fileExists(resolveMediaPath13)) {
                                com.bumptech.glide.Glide.with(activity10.getApplicationContext()).load(resolveMediaPath13).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView3);
                            }
                            // MediaActionClickListener 15 to 17 on the receive_select buttons.
                            inflate10.findViewById(R.id.receive_select_delete).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder10, createPopupWindow10, 15));
                            inflate10.findViewById(R.id.receive_select_share).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder10, createPopupWindow10, 16));
                            inflate10.findViewById(R.id.receive_select_forward).setOnClickListener(new MediaActionClickListener(contactRepository, viewHolder10, createPopupWindow10, 17));
                            contactRepository.setupStatusBar();
                            createPopupWindow10.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow10, true, 10.0f, inflate10);
                            int[] iArr10 = new int[2];
                            view.getLocationOnScreen(iArr10);
                            createPopupWindow10.showAtLocation(inflate10, 0, iArr10[0], iArr10[1]);
                            createPopupWindow10.showAsDropDown(view);
                            createPopupWindow10.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                return false;
            // Codes 10 to 28 each delegate to one method. Each method repeats the lock, mode,
            // position and context gate itself and returns false.
            case 10:
                return showSendImageMenu(view);
            case 11:
                return showSendVideoMenu(view);
            case 12:
                return showReceiveVideoMenu(view);
            case 13:
                return showSendVideoMenuAlt(view);
            case 14:
                return showSendVideoMenuB(view);
            case 15:
                return showSendTextMenu(view);
            case 16:
                return showReceiveTextMenu(view);
            case 17:
                return showSendTextMenuAlt(view);
            case 18:
                return showSendTextMenuB(view);
            case 19:
                return showSendMsgMenu(view);
            case 20:
                return showReceiveMsgMenu(view);
            case 21:
                return showSendMsgMenuB(view);
            case 22:
                return showSendMsgMenuC(view);
            case 23:
                return showSendPptMenu(view);
            case 24:
                return showReceivePptMenu(view);
            case 25:
                return showSendPptMenuB(view);
            case 26:
                return showSendPptMenuC(view);
            case 27:
                return showSendAudioMenu(view);
            case 28:
                return showReceiveAudioMenu(view);
            // Any viewType outside 0 to 28, such as 29 or -1, lands here and builds a
            // received-audio popup from item_audio.
            default:
                if (!ContactRepository.isLocked) {
                    Activity activity11;
                    // The same gate as the inline cases: not locked, mode 0 and a non-null
                    // context, then a bound position.
                    if (contactRepository.mode == 0 && (activity11 = contactRepository.context) != null) {
                        RecyclerView.ViewHolder viewHolder11 = this.holder;
                        if (viewHolder11.getAdapterPosition() > -1) {
                            View inflate11 = ((LayoutInflater) activity11.getSystemService("layout_inflater")).inflate(R.layout.item_audio, null);
                            PopupWindow createPopupWindow11 = MessageHelper.createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_Dialog, inflate11, true);
                            // Unlike showReceiveAudioMenu, this path shows receive_audio_layout
                            // with the received card and writes the duration into
                            // receive_audio_time.
                            MessageHelper.setVisibilityPair(inflate11, R.id.receive_audio_layout, View.VISIBLE, R.id.receive_select_card, View.VISIBLE);
                            MessageHelper.setVisibilityPair(inflate11, R.id.send_select_card, View.GONE, R.id.chat_time, View.GONE);
                            MessageHelper.setVisibilityPair(inflate11, R.id.receive_time, View.GONE, R.id.send_audio_layout, View.GONE);
                            TextView textView15 = (TextView) inflate11.findViewById(R.id.receive_audio_time);
                            // The same audioDir, /a_ and .3gp path as the audio helpers.
                            String resolveMediaPath14 = MessageHelper.buildPath((AGMG_TextSMSModel) contactRepository.items.get(viewHolder11.getAdapterPosition()), new StringBuilder().append(Constants.audioDir).append("/a_"), ".3gp");
                            MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
                            File file2 = new File(resolveMediaPath14);
                            // For a missing file, the label keeps the 00:00 given to str at the
                            // top of onLongClick.
                            if (file2.exists()) {
                                try {
                                    // Only opening the source is inside this try. A failure is
                                    // logged and the metadata read still follows.
                                    mediaMetadataRetriever2.setDataSource(activity11, Uri.parse(file2.getAbsolutePath()));
                                } catch (Exception e3) {
                                    MessageHelper.logException(e3, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                                }
                                String extractMetadata2 = mediaMetadataRetriever2.extractMetadata(9);
                                if (TextUtils.isEmpty(extractMetadata2) || !TextUtils.isDigitsOnly(extractMetadata2)) {
                                    str = String.format("%02d:%02d", 0, 0);
                                } else {
                                    // Worked example: 125000 ms gives 125 s, so hours 0, minutes 2
                                    // and seconds 125 - 0 - 120 = 5, shown as 02:05.
                                    int parseInt2 = Integer.parseInt(extractMetadata2) / 1000;
                                    int i2 = parseInt2 / 3600;
                                    int i3 = (parseInt2 / 60) - (i2 * 60);
                                    int i4 = (parseInt2 - (i2 * 3600)) - (i3 * 60);
                                    str = i2 == 0 ? String.format("%02d:%02d", Integer.valueOf(i3), Integer.valueOf(i4)) : String.format("%02d:%02d:%02d", Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4));
                                }
                                try {
                                    // Released whenever the file exists. An IOException is logged
                                    // through logIoException and the popup still opens.
                                    mediaMetadataRetriever2.release();
                                } catch (IOException e4) {
                                    MessageHelper.logIoException(e4, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                                }
                            }
                            textView15.setText(str);
                            // DocActionClickListener 27 to 29 on the receive_select buttons.
                            inflate11.findViewById(R.id.receive_select_delete).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder11, createPopupWindow11, 27));
                            inflate11.findViewById(R.id.receive_select_share).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder11, createPopupWindow11, 28));
                            inflate11.findViewById(R.id.receive_select_forward).setOnClickListener(new DocActionClickListener(contactRepository, viewHolder11, createPopupWindow11, 29));
                            contactRepository.setupStatusBar();
                            createPopupWindow11.setOutsideTouchable(true);
                            MessageHelper.configurePopup(createPopupWindow11, true, 10.0f, inflate11);
                            int[] iArr11 = new int[2];
                            view.getLocationOnScreen(iArr11);
                            createPopupWindow11.showAtLocation(inflate11, 0, iArr11[0], iArr11[1]);
                            createPopupWindow11.showAsDropDown(view);
                            createPopupWindow11.setOnDismissListener(new PopupDismissListener(contactRepository));
                        }
                    }
                }
                // Like every case above, the default branch returns false, so no long press is
                // ever reported as consumed by this listener.
                return false;
        }
    }
}
