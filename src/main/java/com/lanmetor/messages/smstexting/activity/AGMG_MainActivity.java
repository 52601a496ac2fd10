package com.lanmetor.messages.smstexting.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.databinding.ActivityMainBinding;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

import unnamed.AdLoader;
import unnamed.AppDialog;
import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.CameraTaskRunnable;
import unnamed.ConversationClickListener;
import unnamed.EventDispatcher;
import unnamed.MessageComposeFragment;
import unnamed.MainDataLoadTask;
import unnamed.MessagesAdapter;
import unnamed.ObjectDispatcher;
import unnamed.ObjectWrapper;
import unnamed.TextMessageDatabase;
import unnamed.TextWatcherAdapter;

/**
 * The inbox: conversations from the telephony provider, merged with the app's own state in
 * TextMessageDatabase. By stored pin value: 1 goes to the pinned strip, 0 to the list, any other
 * (restore, blocked) to the other lists; each newest first. A sent, delivered or received message
 * refreshes the lists through the event bus.
 */
public class AGMG_MainActivity extends BaseActivity implements EventDispatcher.Subscriber {
    public interface PinListener {
        void onPinChanged(int action, AGMG_MessageModel model);
    }

    public static AGMG_MainActivity instance;
    public static ArrayList userContacts = new ArrayList();
    public static ArrayList selectedMessages = new ArrayList();
    public static ArrayList selectedItems = new ArrayList();
    public static boolean selectionMode, isSelectionMode, selectionActive;
    public static int selectionType, selectionLock;
    public static ArrayList itemList = new ArrayList();
    public static PinListener pinListener;
    // Every conversation loaded, pinned or not; deletes take threads out of it.
    public static final ConversationCache cache = new ConversationCache();
    // Set while a long-press dialog may not open.
    public static boolean z;

    public static final class ConversationCache {
        public final ArrayList messages = new ArrayList();
    }

    public ActivityMainBinding binding;
    // The list on screen; callers name it after what it shows.
    public MessagesAdapter adapter, messagesAdapter, conversationAdapter;
    public TextMessageDatabase database, messageStore, contactHelper;
    public final ArrayList<AGMG_MessageModel> messageList = new ArrayList<>();
    public final ArrayList<AGMG_MessageModel> pinnedMessageList = new ArrayList<>();
    public final ArrayList<AGMG_MessageModel> otherMessageList = new ArrayList<>();
    public final ArrayList<AGMG_MessageModel> otherPinnedMessageList = new ArrayList<>();
    // Callers name the list and the pinned strip after what they hold (adapter.setData(list, pins)).
    public final ArrayList conversations = messageList, threadList = pinnedMessageList, contacts = pinnedMessageList;
    public final ArrayList otherConversations = otherMessageList, otherContacts = otherPinnedMessageList;
    public final ArrayList filteredConversations = new ArrayList(), filteredContacts = new ArrayList();
    public boolean isLoading, suppressEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        database = messageStore = contactHelper = new TextMessageDatabase(this);
        pinListener = this::updatePinState;
        EventDispatcher.getDefault().register(this);
        isLoading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        String today = day.format(new Date());
        String yesterday = day.format(new Date(System.currentTimeMillis() - 86400000L));
        adapter = messagesAdapter = conversationAdapter = new MessagesAdapter(this, messageList, pinnedMessageList, today, yesterday, new ConversationClickListener(this, 9));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // w12 (ads): the native ad for the list's ad row (ObjectWrapper's default kind hands it to the adapter).
        if (AGMG_SplashActivity.adSettings == null) {
            AGMG_SplashActivity.adSettings = new ObjectDispatcher(this);
        }
        if (AGMG_SplashActivity.adSettings.isAppAds()) {
            new AdLoader(0).load(this, Objects.requireNonNull(AGMG_SplashActivity.adSettings.getNativeAdsFour()), new ObjectWrapper(this, 0));
        }
        refresh();
        refreshUi();
        binding.searchInput.addTextChangedListener(new TextWatcherAdapter(this, 4));
        // The address book goes into the Contact table and the recipient suggestions in the background.
        new MainDataLoadTask(this, 1).execute();
        // The widget's "new" action (type 1) opens the compose sheet at once.
        if (getIntent().getIntExtra("type", 0) == 1) {
            handleMessageContent(1, null, null);
        }
    }

    // The compose sheet starts its file picker (106), its image picker (103) below API 34 and its
    // video and music pickers (104, 105) below API 33 from this activity, so their results arrive
    // here; the picked file goes on to the sheet's send (later APIs return to the sheet). A file
    // (106) goes under the case its type calls for: 106 pdf, 107 text, 108 word, 109 powerpoint,
    // 110 excel.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode >= 103 && requestCode <= 106 && data != null && data.getData() != null && MessageComposeFragment.instance != null) {
            MessageComposeFragment.instance.sendAttachment(requestCode == 106 ? fileCase(data.getData()) : requestCode, data.getData().getPath());
        }
    }

    private int fileCase(Uri uri) {
        String type = getContentResolver().getType(uri);
        if (type == null) {
            String path = String.valueOf(uri.getPath());
            type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT));
        }
        type = String.valueOf(type);
        return type.startsWith("text/") ? 107 : type.contains("msword") || type.contains("wordprocessing") ? 108
                : type.contains("powerpoint") || type.contains("presentation") ? 109 : type.contains("excel") || type.contains("spreadsheet") ? 110 : 106;
    }

    @Override
    protected void onDestroy() {
        EventDispatcher.getDefault().unregister(this);
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /** Reads every thread's latest message from content://mms-sms/conversations into the lists. */
    public void refresh() {
        ArrayList pinned = new ArrayList(), others = new ArrayList(), other = new ArrayList();
        Cursor cursor = getContentResolver().query(Uri.parse("content://mms-sms/conversations"), null, null, null, "date DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long threadId = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"));
                AGMG_MessageModel model = database.hasConversation(threadId) ? database.getConversation(threadId) : null;
                long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                String address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
                if (model == null) {
                    model = new AGMG_MessageModel();
                    model.setThreadId(threadId);
                    model.setAddress(address);
                    model.setName(address);
                }
                model.setBody(cursor.getString(cursor.getColumnIndexOrThrow("body")));
                model.setSorted(date);
                model.setDate(new SimpleDateFormat("dd/MM/yyyy").format(new Date(date)));
                model.setRead(cursor.getInt(cursor.getColumnIndexOrThrow("read")) == 0 ? 1 : 0);
                if (model.getId() == null) {
                    database.insertConversation(model);
                    model.setId(database.getConversationId(threadId));
                }
                (model.getPin() == 1 ? pinned : model.getPin() == 0 ? others : other).add(model);
            }
            cursor.close();
        }
        Comparator<Object> newestFirst = (a, b) -> Long.compare(((AGMG_MessageModel) b).getSorted(), ((AGMG_MessageModel) a).getSorted());
        pinned.sort(newestFirst);
        others.sort(newestFirst);
        other.sort(newestFirst);
        otherMessageList.clear();
        otherMessageList.addAll(other);
        messageList.clear();
        messageList.addAll(others);
        pinnedMessageList.clear();
        pinnedMessageList.addAll(pinned);
        cache.messages.clear();
        cache.messages.addAll(pinned);
        cache.messages.addAll(others);
        cache.messages.addAll(other);
        if (adapter != null) adapter.setData(messageList, pinnedMessageList);
    }

    /** Shows the list, or the empty view when there is nothing to show. */
    public void refreshUi() {
        isLoading = false;
        binding.progressBar.setVisibility(View.GONE);
        boolean empty = messageList.isEmpty() && pinnedMessageList.isEmpty();
        binding.emptyView.setVisibility(empty && !suppressEmptyView ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** A row was selected or deselected: with nothing left selected, selection mode ends. */
    public void onSelectionChanged() {
        if (selectedMessages.isEmpty()) {
            selectionMode = isSelectionMode = false;
            adapter.refresh();
        }
    }

    /** Puts a changed conversation (e.g. a scheduled message just sent) back into the lists. */
    public void refreshConversation(AGMG_MessageModel model) {
        refresh();
        refreshUi();
    }

    /**
     * The caller has stored the thread's new alert state (hidden, blocked) in TextMessageDatabase;
     * the lists are read again so the thread shows where it now belongs.
     */
    public void updateAlertState(int action, AGMG_MessageModel model) {
        refreshConversation(model);
    }

    /** As updateAlertState, for a pin value the caller has stored (1 pinned, 0 not). */
    public void updatePinState(int action, AGMG_MessageModel model) {
        refreshConversation(model);
    }

    /**
     * Opens the compose sheet to send content on: mode 2 a text, mode 3 a file path with its type
     * tag ("word", "a_pdf", "image" ...). The sheet reads them as "name", "number" and "type".
     */
    public void handleMessageContent(int mode, String content, String typeTag) {
        MessageComposeFragment fragment = new MessageComposeFragment();
        Bundle args = new Bundle();
        args.putString("name", content);
        args.putString("number", typeTag);
        args.putInt("type", mode);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    public void openAttachment(int mode, String path, String typeTag) {
        handleMessageContent(mode, path, typeTag);
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof AGMG_EventHandleModel) {
            new CameraTaskRunnable(5, this, event).run();
        }
    }

    @Override
    public void onBackPressed() {
        AppDialog dialog = new AppDialog(this, 0);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btnNo).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnYes).setOnClickListener(new ClickHandler2(12, this, dialog));
        dialog.show();
    }
}
