/*
 * Conversation screen that shows one thread, sends texts, attachments and scheduled messages to
 * it, and acts on selected messages (copy, share, forward, delete). The thread is loaded in two
 * steps: prepareConversation empties the lists, then LoadConversationTask refills them.
 * reloadConversation repeats those steps when EventDispatcher events or the REFRESH broadcast
 * arrive. messages always holds the whole thread, while the adapter shows either that list or a
 * search subset, and selectedList is shared with the adapter for selection. The static instance
 * and binding belong to the newest screen, so other classes and the reload gate rely on them being
 * this activity. Unsent text is stored as a draft in onPause.
 */
package com.lanmetor.messages.smstexting.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.databinding.ActivityTextMessageBinding;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;
import com.lanmetor.messages.smstexting.service.AGMG_ScheduleMessageSend;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.BaseBottomSheetFragment;
import unnamed.BaseGroupFragment;
import unnamed.Constants;
import unnamed.ContactInfoHelper;
import unnamed.ContactRepository;
import unnamed.DatePickedListener;
import unnamed.DispatchRunnable;
import unnamed.EventDispatcher;
import unnamed.LoadConversationTask;
import unnamed.MessageComposeFragment;
import unnamed.MessageHelper;
import unnamed.MessageRequest;
import unnamed.MessageSender;
import unnamed.PermissionHelper;
import unnamed.PinToggleListener;
import unnamed.PreferenceHelper;
import unnamed.SendOptions;
import unnamed.SimIconDismissListener;
import unnamed.SimSelectClickListener;
import unnamed.TextMessageDatabase;
import unnamed.ThreadIdResolver;

/**
 * One conversation: extras "data" (AGMG_MessageModel of the thread) and "type" (2 prefills the
 * input from "msg", 3 focuses it). The screen is wired by DispatchRunnable kind 0, which loads the
 * thread through LoadConversationTask into messages/dateKeys/mediaItems.
 */
public class AGMG_TextMessageActivity extends BaseActivity implements View.OnClickListener, EventDispatcher.Subscriber {
    /**
     * Each new screen overwrites these statics, so reloadConversation compares instance with this
     * to make only the newest screen reload.
     */
    public static AGMG_TextMessageActivity instance;
    public static ActivityTextMessageBinding binding, activityBinding;
    /**
     * selectedList and selectedMessages are the same list. It holds AGMG_TextSMSModel rows and is
     * emptied on every reload.
     */
    public static ArrayList selectedList = new ArrayList();
    public static ArrayList selectedMessages = selectedList;

    public AGMG_MessageModel messageModel, lastMessage;
    /**
     * These lists are final and only cleared and refilled in place, so the adapter can hold
     * messages itself as its rows, as searchThread does with an empty query.
     */
    public final ArrayList messages = new ArrayList();
    public final ArrayList dateKeys = new ArrayList();
    /**
     * The thread's media rows, which the info sheets receive for their picture grid.
     */
    public final ArrayList mediaItems = new ArrayList();
    /**
     * This may be null before the screen is wired. searchThread and reloadConversation check for
     * it, while the selection buttons use it directly.
     */
    public ContactRepository adapter;
    public TextMessageDatabase textDatabase, database;
    /**
     * The key for sending, clearing, pin lookups, schedule rows and matching incoming events.
     */
    public long threadId;
    public int maxBubbleWidth;
    /**
     * scheduledTime is a wall-clock epoch in milliseconds. When it is nonzero, Send schedules
     * instead of sending, and scheduleMessage resets it to 0.
     */
    public int scheduledHour, scheduledMinute, scheduledMonth, scheduledYear, scheduledDay;
    public View primaryPanel, secondaryPanel, panel, bottomPanel, overlay;
    public long scheduledTime, elapsedMillis, startUptime;
    /**
     * The receiver is registered in onCreate and unregistered in onDestroy. On each broadcast it
     * reloads the thread.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadConversation();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set first, so the reload gate counts this screen as the newest before anything
        // can trigger a reload.
        instance = this;
        binding = activityBinding = ActivityTextMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        textDatabase = database = new TextMessageDatabase(this);
        // This is null when the extra is missing. The header, Send, info and result paths check
        // for null, while numbers() does not.
        messageModel = lastMessage = (AGMG_MessageModel) getIntent().getSerializableExtra("data");
        // A picked schedule time closes the attachment strip (AnimationEndResetListener 6) and
        // slides the input row back (5).
        primaryPanel = binding.scalingView;
        secondaryPanel = binding.scrollView;
        panel = binding.slidingView;
        binding.pinView.setOnClickListener(new PinToggleListener(this, 0));
        binding.unpinView.setOnClickListener(new PinToggleListener(this, 1));
        binding.simIcon.setOnClickListener(v -> showSimDialog());
        // Each edit filters the rows as the user types. Clearing the text also restores the full
        // thread.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence text, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable text) {
                if (adapter != null) searchThread(text.toString());
            }
        });
        // The header names the thread by the contact's saved name, else its address (the info sheet's rule);
        // a group (its numbers joined with ',' in its name) by each number's name, else the number, joined
        // as its inbox row shows them: "Ann , Bob & Cy".
        if (messageModel != null && messageModel.getName() != null && messageModel.getName().contains(",")) {
            // Example with the name "111,222,333", where 222 is unsaved: i=0 adds no separator,
            // i=1 adds " , " and i=2, the last, adds " & ", giving "Ann , 222 & Cy". Two numbers
            // give "Ann & Bob".
            String[] numbers = numbers();
            StringBuilder header = new StringBuilder();
            for (int i = 0; i < numbers.length; i++) {
                String name = ContactInfoHelper.getContactName(numbers[i], this);
                // An empty contact name means the number is not saved, so the number itself is
                // shown.
                header.append(i == 0 ? "" : i == numbers.length - 1 ? " & " : " , ").append(name.isEmpty() ? numbers[i] : name);
            }
            binding.contactName.setText(header);
        } else if (messageModel != null) {
            String name = ContactInfoHelper.getContactName(messageModel.getName(), this);
            binding.contactName.setText(name.isEmpty() ? messageModel.getAddress() : name);
        }
        // Wiring is posted to the main looper, so it runs after onCreate has returned and the
        // content view is in place.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 0));
        EventDispatcher.getDefault().register(this);
        // NOT_EXPORTED means only broadcasts sent from inside the app reach this receiver.
        ContextCompat.registerReceiver(this, refreshReceiver, new IntentFilter(AGMG_MainActivity.REFRESH), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Both subscriptions are dropped before super.onDestroy, so no event or broadcast reaches
        // a destroyed screen.
        EventDispatcher.getDefault().unregister(this);
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * A sent, failed or delivered report (type 3), a message received in this thread (type 2) and
     * the "messages changed" broadcast read the thread again.
     */
    @Override
    public void onEvent(Object event) {
        if (event instanceof AGMG_EventHandleModel) {
            AGMG_EventHandleModel model = (AGMG_EventHandleModel) event;
            // && binds tighter than ||, so any type 3 event reloads, but a type 2 event reloads
            // only for this thread. Objects.equals compares against the boxed threadId, so the ids
            // must be of the same boxed type to match.
            if (model.getType() == 3 || model.getType() == 2 && Objects.equals(model.getMessage_data().getThreadId(), threadId)) {
                reloadConversation();
            }
        }
    }

    /**
     * Loads the thread afresh, as on opening it; only the newest thread screen does, as binding is
     * its. LoadConversationTask shows the progress bar while it loads; a reload asked for meanwhile
     * follows that load.
     */
    public void reloadConversation() {
        if (instance != this) {
            return;
        }
        // A visible progress bar means a load is running. The reload is retried every 100 ms until
        // the bar is hidden, so clearing never overlaps a fill in progress.
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            new Handler(Looper.getMainLooper()).postDelayed(this::reloadConversation, 100);
            return;
        }
        // The lists are emptied and the adapter notified before the task starts, so the adapter
        // never shows rows from a load being replaced.
        prepareConversation();
        if (adapter != null) adapter.notifyDataSetChanged();
        // The thread pool keeps this load from queuing behind other AsyncTasks on the default
        // serial executor.
        new LoadConversationTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Starts the thread afresh before LoadConversationTask fills the lists. */
    public void prepareConversation() {
        messages.clear();
        dateKeys.clear();
        mediaItems.clear();
        // The selection is emptied because the old selected row objects will not be in the
        // reloaded lists.
        selectedList.clear();
        // a thread opens out of selection mode, so its bubbles' long-press popups work
        ContactRepository.isLocked = ContactRepository.isSelectionMode = ContactRepository.selectionMode = false;
    }

    /** The text of an MMS text part stored as a file, read through content://mms/part/<id>. */
    public String readTextPart(String partId) {
        StringBuilder sb = new StringBuilder();
        // The stream is closed by try-with-resources. Any read error is logged, and whatever text
        // was read so far, possibly none, is returned.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse("content://mms/part/" + partId))) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are rejoined with '\n', so CRLF endings become '\n' and a trailing line
                // break is dropped.
                if (sb.length() > 0) sb.append('\n');
                sb.append(line);
            }
        } catch (Exception e) {
            MessageHelper.logError(e, new StringBuilder("readTextPart: "), "AGMG_TextMessage");
        }
        return sb.toString();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.sendButton) {
            // Because of the trim, whitespace-only input sends nothing, and the text sent never
            // has leading or trailing blanks.
            String body = binding.messageInput.getText().toString().trim();
            if (TextUtils.isEmpty(body) || messageModel == null) {
                return;
            }
            // A picked time diverts Send to the schedule table. scheduleMessage clears the input
            // itself.
            if (scheduledTime != 0L) {
                scheduleMessage(body);
                return;
            }
            send(new MessageRequest(body, numbers()));
            binding.messageInput.setText("");
        } else if (view == binding.backButton) {
            onBackPressed();
        } else if (view == binding.attachButton) {
            // Opens or closes the attachment strip (camera, gallery, contact, location, schedule).
            int visibility = binding.scrollView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            binding.scrollView.setVisibility(visibility);
            binding.scalingView.setVisibility(visibility);
        } else if (view == binding.cameraButton) {
            // The app's camera, as the compose sheet opens it; its photo or clip comes back under 101.
            startActivityForResult(new Intent(this, AGMG_CameraActivity.class), 101);
        } else if (view == binding.galleryButton) {
            // The compose sheet's gallery pick (103).
            Intent pick = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? Intent.ACTION_GET_CONTENT : Intent.ACTION_PICK);
            startActivityForResult(pick.setType("image/*"), 103);
        } else if (view == binding.contactButton) {
            // The compose sheet's contact pick (111): one phone-number row of the contacts.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 111);
        } else if (view == binding.locationButton) {
            // As in the compose sheet: the location screen (100) once a location permission is granted.
            if (PermissionHelper.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && PermissionHelper.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Either location permission is enough. The permissions are requested only when
                // both are missing.
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1111);
            } else {
                startActivityForResult(new Intent(this, AGMG_FetchLocationActivity.class), 100);
            }
        } else if (view == binding.copyButton) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("message", selectedText()));
            // Copying, like share, delete and close, ends selection mode.
            adapter.clearSelection();
        } else if (view == binding.shareButton) {
            // As the message popup shares a text (ContactRepository.runTextAction) and an attachment
            // (ContactRepository.openFile): the texts, and each attachment's copied file as a stream
            // through the app's file provider (several files go together as ACTION_SEND_MULTIPLE)
            ArrayList<Uri> streams = new ArrayList<>();
            String type = "text/plain";
            // Iterating messages rather than selectedList keeps the files and texts in thread
            // order.
            for (Object o : messages) {
                String[] file = selectedList.contains(o) ? attachment((AGMG_TextSMSModel) o) : null;
                if (file != null) {
                    streams.add(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(file[0])));
                    type = streams.size() == 1 || type.equals(file[1]) ? file[1] : "*/*";
                }
            }
            String text = selectedText();
            Intent share = new Intent(streams.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND).setType(type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (streams.size() > 1) share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
            if (streams.size() == 1) share.putExtra(Intent.EXTRA_STREAM, streams.get(0));
            // The text extra is left off only when there are files and the selection had no text
            // besides attachment markers.
            if (streams.isEmpty() || !text.isEmpty()) share.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(share, null));
            adapter.clearSelection();
        } else if (view == binding.forwardButton) {
            // As the popup's Forward (AttachmentClickTask): this screen closes and the inbox's
            // compose sheet takes the selected attachment's copied file, else the text
            String text = selectedText();
            String[] file = null;
            for (Object o : messages) {
                // Only the first selected attachment in thread order is forwarded. Any further
                // ones are dropped.
                if (file == null && selectedList.contains(o)) file = attachment((AGMG_TextSMSModel) o);
            }
            String[] forwarded = file;
            // This runs 150 ms after finish. Mode 3 gets the file path and the forward tag, mode 2
            // gets the text, and nothing happens if the inbox is gone.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (AGMG_MainActivity.instance == null) return;
                if (forwarded != null) AGMG_MainActivity.instance.handleMessageContent(3, forwarded[0], forwarded[2]);
                else AGMG_MainActivity.instance.handleMessageContent(2, text, "text");
            }, 150L);
            finish();
        } else if (view == binding.selectAllButton) {
            // the rows shown: the search's while one is typed
            for (Object o : adapter.messages) {
                if (!selectedList.contains(o)) adapter.selectMessage((AGMG_TextSMSModel) o);
            }
            adapter.refreshSelection();
        } else if (view == binding.deleteButton) {
            // Each row is deleted from the sms or mms table by its id, then removed from every
            // local list. When the adapter's rows are messages itself, the second remove does
            // nothing.
            for (Object o : selectedList) {
                AGMG_TextSMSModel model = (AGMG_TextSMSModel) o;
                getContentResolver().delete(Uri.parse(("sms".equals(model.getSmsType()) ? "content://sms/" : "content://mms/") + model.getId()), null, null);
                messages.remove(model);
                adapter.messages.remove(model);
                mediaItems.remove(model);
            }
            adapter.clearSelection();
        } else if (view == binding.closeSelectionButton) {
            adapter.clearSelection();
        } else if (view == binding.scheduleButton) {
            // DatePickedListener kind 1 keeps the date here and asks the time (TimeSetListener).
            Calendar now = Calendar.getInstance();
            // The picker starts on today's date.
            new DatePickerDialog(this, new DatePickedListener(this, 1), now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view == binding.infoButton && messageModel != null) {
            // The contact (or, for several addresses, the group) info sheet over the thread's pictures;
            // its actions close it before leaving
            if (messageModel.getName() != null && messageModel.getName().contains(",")) {
                // A comma in the name is the same group test that the header uses.
                BaseGroupFragment.newInstance(messageModel, mediaItems, () -> BaseGroupFragment.pendingListener.dismiss())
                        .show(getSupportFragmentManager(), "info");
            } else {
                BaseBottomSheetFragment.newInstance(messageModel, mediaItems, () -> BaseBottomSheetFragment.dialogListener.dismiss())
                        .show(getSupportFragmentManager(), "info");
            }
        } else if (view == binding.emojiButton) {
            // The keyboard's emoji input: the input takes the focus with the keyboard up, as type 3 opens it (DispatchRunnable kind 0)
            binding.messageInput.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(binding.messageInput, 1);
        } else if (view == binding.searchButton) {
            // Opens the thread's search field (searchThread), or closes it and shows the whole thread again.
            boolean open = binding.searchInput.getVisibility() != View.VISIBLE;
            binding.searchInput.setVisibility(open ? View.VISIBLE : View.GONE);
            // Clearing the text fires the watcher, so searchThread("") shows the whole thread
            // again.
            binding.searchInput.setText("");
            if (open) binding.searchInput.requestFocus();
        } else if (view == binding.clearButton) {
            // The thread's messages leave the provider, as the inbox deletes a thread (ClickHandler2 kind 11).
            getContentResolver().delete(ContentUris.withAppendedId(Uri.parse("content://mms-sms/conversations"), threadId), null, null);
            prepareConversation();
            adapter.notifyDataSetChanged();
            showMoreMenu(false);
        } else if (view == binding.archiveButton || view == binding.blockButton) {
            // Archived is pin 2 (the inbox's swipe), blocked pin 3 (the info sheet's switch, PinToggleListener2).
            int pin = view == binding.archiveButton ? 2 : 3;
            // the stored conversation's id, as the inbox finds it (a thread opened from a search
            // result has a model with none)
            database.updateConversationPin(pin, database.getConversationId(threadId));
            messageModel.setPin(pin);
            // The inbox is told only when it is open, while the widget is refreshed either way.
            if (AGMG_MainActivity.instance != null) AGMG_MainActivity.instance.updateAlertState(0, messageModel);
            AGMG_MessageWidgetService.requestWidgetUpdate(this);
            showMoreMenu(false);
        } else if (view == binding.markSpamButton || view == binding.notSpamButton) {
            // The spam flag is pin 4 (PinToggleListener), which keeps the spam banner away and shows the marked banner.
            boolean spam = view == binding.markSpamButton;
            // These are the same listeners as the pin and unpin views: kind 0 marks as spam and
            // kind 1 clears it.
            new PinToggleListener(this, spam ? 0 : 1).onClick(view);
            binding.spamBanner.setVisibility(View.GONE);
            binding.pinBanner.setVisibility(spam ? View.VISIBLE : View.GONE);
            showMoreMenu(false);
        }
    }

    /** The selected messages' texts, in thread order, one a line; an attachment's "Multi Media" marker is no text. */
    private String selectedText() {
        StringBuilder text = new StringBuilder();
        for (Object o : messages) {
            // Rows whose body is the "Multi Media" marker add no line, so a pure attachment
            // selection gives "".
            if (selectedList.contains(o) && !"Multi Media".equals(((AGMG_TextSMSModel) o).getBody())) {
                if (text.length() > 0) text.append('\n');
                text.append(((AGMG_TextSMSModel) o).getBody());
            }
        }
        return text.toString();
    }

    /**
     * A selected attachment's copied file, its share type and its forward tag, as its popup shares
     * and forwards it (MediaActionClickListener, DocActionClickListener, AttachmentClickTask: an
     * image's .png, else its .gif copy); null for a text or a file not copied.
     */
    private String[] attachment(AGMG_TextSMSModel model) {
        String[] file;
        // A null media type is matched as "" and falls to default, so the row counts as having no
        // attachment.
        switch (model.getMediaType() == null ? "" : model.getMediaType()) {
            // Each array holds the directory and name prefix, the file extension, the MIME type
            // for sharing and the forward tag.
            case "image": file = new String[]{Constants.imageDir + "/p_", ".png", "image/*", "image"}; break;
            case "video": file = new String[]{Constants.videoDir + "/v_", ".mp4", "video/*", "video"}; break;
            case "audio": file = new String[]{Constants.audioDir + "/a_", ".3gp", "audio/*", "audio"}; break;
            case "word": file = new String[]{Constants.documentDir + "/o_", ".doc", "application/msword", "word"}; break;
            case "pdf": file = new String[]{Constants.documentDir + "/o_", ".pdf", "application/pdf", "a_pdf"}; break;
            case "a_text": file = new String[]{Constants.documentDir + "/o_", ".text", "text/*", "a_text"}; break;
            case "ppt": file = new String[]{Constants.documentDir + "/o_", ".ppt", "application/vnd.ms-powerpoint", "ppt"}; break;
            case "xls": file = new String[]{Constants.documentDir + "/o_", ".xls", "application/vnd.ms-excel", "xls"}; break;
            default: return null;
        }
        String path = MessageHelper.buildPath(model, new StringBuilder(file[0]), file[1]);
        if (".png".equals(file[1]) && !MessageHelper.fileExists(path)) {
            path = MessageHelper.buildPath(model, new StringBuilder(file[0]), ".gif");
            file[3] = "gif";
        }
        // The result is {path, MIME, tag}, or null when neither candidate file exists.
        return MessageHelper.fileExists(path) ? new String[]{path, file[2], file[3]} : null;
    }

    /**
     * The More overlay (ActivityClickListener kind 1; SwitchTouchListener kind 20 and its actions
     * close it): the blur over the thread and, in the header, clear, archive, block and Mark as spam
     * (Not spam for a thread already flagged, pin 4).
     */
    public void showMoreMenu(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        // The pin is read fresh on every call, so the spam buttons reflect a mark made since the
        // menu was last shown.
        boolean spam = database.getConversationPin(threadId) == 4;
        binding.blurView.setVisibility(visibility);
        binding.touchOverlay.setVisibility(visibility);
        binding.clearButton.setVisibility(visibility);
        binding.archiveButton.setVisibility(visibility);
        binding.blockButton.setVisibility(visibility);
        // At most one of Mark as spam and Not spam is visible, and neither is when the menu is
        // hidden.
        binding.markSpamButton.setVisibility(show && !spam ? View.VISIBLE : View.GONE);
        binding.notSpamButton.setVisibility(show && spam ? View.VISIBLE : View.GONE);
    }

    /**
     * The search field's text picks the rows: the messages whose text holds it (case aside), as
     * the inbox's search picks threads (TextWatcherAdapter kind 4); an empty field shows them all.
     */
    public void searchThread(String query) {
        ArrayList found = new ArrayList();
        for (Object o : messages) {
            String body = ((AGMG_TextSMSModel) o).getBody();
            // Matching ignores case and skips rows with a null body. For example, the query "Hi"
            // matches "oh hi there".
            if (body != null && body.toLowerCase().contains(query.toLowerCase())) found.add(o);
        }
        // items and messages are set to one list. An empty query hands the adapter messages itself
        // rather than a copy.
        adapter.items = adapter.messages = query.isEmpty() ? messages : found;
        adapter.notifyDataSetChanged();
    }

    /**
     * The pickers' results, handled as the compose sheet handles them: a camera photo or clip
     * (101) and a gallery picture (103) go out as an MMS to the thread, a picked contact (111)
     * is written into the input as "Name: ... Number: ...", a picked location (100) goes out as
     * its map link.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a reply without data, or a screen without a thread does nothing.
        if (resultCode != RESULT_OK || data == null || messageModel == null) {
            return;
        }
        // A camera result tagged "From"="Video" carries a clip path, which goes out as video
        // bytes. Any other 101 result is a photo path.
        if (requestCode == 101 && "Video".equals(data.getStringExtra("From"))) {
            MessageRequest request = new MessageRequest("", numbers());
            request.addVideo(MessageComposeFragment.readVideoBytes(data.getStringExtra("Path")));
            send(request);
        } else if (requestCode == 101 || requestCode == 103) {
            // A gallery Uri is first copied to a cache file. A failed copy yields null, which
            // sendPicture drops.
            sendPicture(requestCode == 101 ? data.getStringExtra("Path") : MessageComposeFragment.copyToCache(this, data.getData()));
        } else if (requestCode == 111 && data.getData() != null) {
            try (Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // The contact text replaces whatever is in the input and is not sent until
                    // Send is pressed.
                    binding.messageInput.setText("Name: " + name + "\n" + "Number: " + number);
                }
            }
        } else if (requestCode == 100) {
            // Example: lat "12.5" and long "77.1" give LOCATION_MARKER followed by "12.5,77.1".
            send(new MessageRequest(Constants.LOCATION_MARKER + data.getStringExtra("lat") + "," + data.getStringExtra("long"), numbers()));
        }
    }

    /** A picture (picked, taken or committed by the keyboard) goes out as an MMS to the thread; a pick that could not be copied (null) does not. */
    public void sendPicture(String path) {
        if (path == null) return;
        MessageRequest request = new MessageRequest("", numbers());
        request.addImage(MessageComposeFragment.decodeBitmap(path));
        send(request);
    }

    /** The conversation's name holds its numbers (a group's joined with ','); its address is what the rows show. */
    private String[] numbers() {
        // Example: "111,222" gives ["111", "222"], and a single number gives a one-element array.
        return messageModel.getName().split(",");
    }

    /**
     * Sends a text or attachment to the thread through the SMS library, as Send does. A group's
     * text with group SMS on goes as the compose sheet sends it, so that it is filed under the
     * group's thread: one SMS to the numbers joined with ';' under this thread (the radio dials
     * the first), then each further number its own copy, which the library files under that
     * number's own thread, whence it is removed again.
     */
    private void send(MessageRequest request) {
        SendOptions options = new SendOptions();
        options.markDone();
        // Group SMS (the setting's default) sends each number its own SMS; off, one group MMS.
        options.setGroup(!AGMG_MasterClass.isGroupSms());
        // The SIM picked with the SIM icon (its saved subscription, as the compose sheet sends by);
        // until one is picked, the default SMS SIM (-1 when there is none: SmsManager's default).
        int subscription = new AppPreferences(this).getPriority();
        // A saved value of -1 means no SIM was picked, so the system default is used.
        options.setPriority(subscription != -1 ? subscription : SubscriptionManager.getDefaultSmsSubscriptionId());
        try {
            MessageSender sender = new MessageSender(this, options);
            String[] to = request.getAddresses();
            // Only a plain text to more than one address, with group SMS on, takes the group path.
            // Images or parts always go as one request.
            boolean groupText = to.length > 1 && AGMG_MasterClass.isGroupSms() && request.getImages().length == 0 && request.getParts().isEmpty();
            // Example with ["111", "222", "333"]: one SMS to "111;222;333" is filed under
            // threadId, then 222 and 333 each get a copy with thread 0, and each copy's newest row
            // is deleted below.
            sender.sendNewMessage(groupText ? new MessageRequest(request.getText(), TextUtils.join(";", to)) : request, threadId);
            for (int i = 1; groupText && i < to.length; i++) {
                sender.sendNewMessage(new MessageRequest(request.getText(), to[i]), 0L);
            }
            for (int i = 1; groupText && i < to.length; i++) {
                // Rows are sorted by normalized_date ascending, so moveToLast lands on the newest
                // row in that number's thread.
                try (Cursor c = getContentResolver().query(Uri.parse("content://mms-sms/conversations/" + ThreadIdResolver.resolve(this, to[i])),
                        new String[]{"transport_type", "_id"}, null, null, "normalized_date ASC")) {
                    // the newest row is the copy just sent
                    if (c != null && c.moveToLast()) {
                        // The row's transport_type picks the sms or mms table to delete from.
                        getContentResolver().delete(Uri.parse(("sms".equals(c.getString(c.getColumnIndex("transport_type"))) ? "content://sms/" : "content://mms/")
                                + c.getLong(c.getColumnIndex("_id"))), null, null);
                    }
                }
            }
            // The sound plays only when every send and cleanup step finished without throwing.
            AGMG_MasterClass.playSentSound(this);
        } catch (Exception e) {
            // Any failure is only logged, so the user sees no error.
            MessageHelper.logError(e, new StringBuilder("sendMessage: "), "AGMG_TextMessage");
        }
    }

    /** A message the info sheet sent (its location) went out. */
    public void onMessageSent(String kind) {
        // The kind argument is ignored.
        AGMG_MasterClass.playSentSound(this);
    }

    /**
     * Send with a picked time stores the text in the Schedule table instead and sets its alarm, as
     * the compose sheet does (MessageComposeFragment.scheduleAlarm): AGMG_ScheduleMessageSend sends it when due.
     */
    private void scheduleMessage(String body) {
        AGMG_TextScheduleModel schedule = new AGMG_TextScheduleModel();
        schedule.setThread_id(String.valueOf(threadId));
        // The schedule's name is the address when there is one, else the raw numbers, while its
        // number is always the raw numbers.
        schedule.setName(TextUtils.isEmpty(messageModel.getAddress()) ? messageModel.getName() : messageModel.getAddress());
        schedule.setNumber(messageModel.getName());
        schedule.setType(1);
        schedule.setMessage(body);
        schedule.setTime(String.valueOf(scheduledTime));
        schedule.setPhoto(messageModel.getPhoto());
        database.insertSchedule(schedule);
        ArrayList schedules = database.getScheduleList();
        // The new row's id is read back as the last entry of the schedule list. It also serves as
        // the PendingIntent request code, so each schedule keeps its own alarm instead of
        // replacing another's.
        String id = ((AGMG_TextScheduleModel) schedules.get(schedules.size() - 1)).getId();
        Intent intent = new Intent(this, AGMG_ScheduleMessageSend.class).putExtra("schedule_id", id);
        PendingIntent broadcast = PendingIntent.getBroadcast(this, Integer.parseInt(id), intent,
                Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, scheduledTime, broadcast);
        Toast.makeText(this, "Message Schedule Set...", Toast.LENGTH_LONG).show();
        binding.scheduleLayout.setVisibility(View.GONE);
        // Resetting the time makes the next Send go out at once again.
        scheduledTime = 0L;
        binding.messageInput.setText("");
    }

    /** Keeps unsent text as the thread's draft under its address; DispatchRunnable kind 0 restores it. */
    @Override
    public void onPause() {
        super.onPause();
        if (messageModel != null && messageModel.getAddress() != null) {
            String text = binding.messageInput.getText().toString();
            // Whitespace-only text removes the draft. The key is the address, so screens with the
            // same address share one draft.
            if (text.trim().isEmpty()) {
                PreferenceHelper.getPreferences(this).edit().remove(messageModel.getAddress()).apply();
            } else {
                PreferenceHelper.getPreferences(this).edit().putString(messageModel.getAddress(), text).apply();
            }
        }
    }

    /** The SIM picker (dialog_optionsim) of a two-SIM phone; once it closes, SimIconDismissListener shows the chosen SIM. */
    public void showSimDialog() {
        List<SubscriptionInfo> sims = SubscriptionManager.from(this).getActiveSubscriptionInfoList();
        // A null list or fewer than two active SIMs means there is no choice to offer, so no
        // dialog appears.
        if (sims == null || sims.size() < 2) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_optionsim);
        // A transparent window lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) dialog.findViewById(R.id.txtSim1Nme)).setText(sims.get(0).getCarrierName());
        ((TextView) dialog.findViewById(R.id.txtSim2Nme)).setText(sims.get(1).getCarrierName());
        ImageView sim1Mark = dialog.findViewById(R.id.iv_sim1_sel), sim2Mark = dialog.findViewById(R.id.iv_sim2_sel);
        // Each row's listener gets its own check mark first and the other row's mark second, with
        // 0 and 1 for the first and second SIM.
        dialog.findViewById(R.id.rlSim1).setOnClickListener(new SimSelectClickListener(sim1Mark, sim2Mark, sims.get(0), dialog, 0));
        dialog.findViewById(R.id.rlSim2).setOnClickListener(new SimSelectClickListener(sim2Mark, sim1Mark, sims.get(1), dialog, 1));
        dialog.setOnDismissListener(new SimIconDismissListener(sims.get(0), sims.get(1)));
        dialog.show();
    }
}
