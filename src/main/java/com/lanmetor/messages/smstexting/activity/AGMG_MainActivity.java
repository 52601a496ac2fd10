/*
 * Loads the inbox by querying the combined SMS and MMS conversations provider and joining each
 * thread with its stored row in TextMessageDatabase, inserting a row when none exists. The models
 * are split by pin value into lists that MessagesAdapter shows. refresh rebuilds the lists and
 * refreshUi sets the progress bar, empty view and list; both run after every change: the local
 * broadcast, bus events, returning from a thread, archive switches, a cleared search and deletes.
 * Many fields are one object under several names, so a change through one name shows through all
 * of them. Selection state, the conversation cache and the current instance are statics that other
 * classes read.
 */
package com.lanmetor.messages.smstexting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.databinding.ActivityMainBinding;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

import unnamed.AdLoader;
import unnamed.AppDialog;
import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.CameraTaskRunnable;
import unnamed.ContactInfo;
import unnamed.ContactInfoHelper;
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
    /**
     * pinListener is bound to updatePinState in onCreate.
     */
    public interface PinListener {
        void onPinChanged(int action, AGMG_MessageModel model);
    }

    public static AGMG_MainActivity instance;
    /**
     * collectSearchContacts reads its entries as AGMG_UserContactModel and walks a copy, so the
     * list can change while the search runs.
     */
    public static ArrayList userContacts = new ArrayList();
    // One selection: inbox rows and pinned-strip rows alike (ClickHandler2 kind 11 deletes both).
    public static ArrayList selectedMessages = new ArrayList();
    /**
     * The same list object as selectedMessages, not a copy.
     */
    public static ArrayList selectedItems = selectedMessages;
    // Selection mode under the names its readers use (see setSelectionMode).
    public static boolean selectionMode, isSelectionMode, selectionActive;
    /**
     * setSelectionMode resets selectionType to 0 whenever the mode changes.
     */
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
    /**
     * One database instance under three names.
     */
    public TextMessageDatabase database, messageStore, contactHelper;
    public final ArrayList<AGMG_MessageModel> messageList = new ArrayList<>();
    public final ArrayList<AGMG_MessageModel> pinnedMessageList = new ArrayList<>();
    public final ArrayList<AGMG_MessageModel> otherMessageList = new ArrayList<>();
    public final ArrayList<AGMG_MessageModel> otherPinnedMessageList = new ArrayList<>();
    // Callers name the list and the pinned strip after what they hold (adapter.setData(list, pins)).
    public final ArrayList conversations = messageList, threadList = pinnedMessageList;
    // What the search (TextWatcherAdapter kind 4) finds besides the list: the pinned threads and the
    // address-book contacts that have no thread (collectSearchContacts).
    public final ArrayList contacts = new ArrayList();
    /**
     * Aliases of otherMessageList and otherPinnedMessageList.
     */
    public final ArrayList otherConversations = otherMessageList, otherContacts = otherPinnedMessageList;
    public final ArrayList filteredConversations = new ArrayList(), filteredContacts = new ArrayList();
    /**
     * refreshUi reads suppressEmptyView: while it is true the empty view stays hidden even when
     * the lists are empty.
     */
    public boolean isLoading, suppressEmptyView;

    /** The SMS library's "messages changed" broadcast (the MMS receivers and the compose sheet send it). */
    public static final String REFRESH = "com.klinker.android.send_message.REFRESH";
    /**
     * Registered in onCreate and unregistered in onDestroy; each broadcast rebuilds the lists from
     * the provider on the main thread.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
            refreshUi();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        // Has to come before refresh, which asks the database about every thread.
        database = messageStore = contactHelper = new TextMessageDatabase(this);
        pinListener = this::updatePinState;
        EventDispatcher.getDefault().register(this);
        // RECEIVER_NOT_EXPORTED accepts only broadcasts sent by this app itself.
        ContextCompat.registerReceiver(this, refreshReceiver, new IntentFilter(REFRESH), ContextCompat.RECEIVER_NOT_EXPORTED);
        isLoading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        // Today and yesterday are formatted as dd/MM/yyyy, the same format refresh stores in each
        // model's date, so the adapter can compare strings; yesterday is now minus 86,400,000 ms,
        // one day.
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        String today = day.format(new Date());
        String yesterday = day.format(new Date(System.currentTimeMillis() - 86400000L));
        // The adapter gets the live list objects, so refresh's clear and addAll change what it
        // shows.
        adapter = messagesAdapter = conversationAdapter = new MessagesAdapter(this, messageList, pinnedMessageList, today, yesterday, new ConversationClickListener(this, 9));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The native ad for the list's ad row (ObjectWrapper's default kind hands it to the adapter).
        if (AGMG_SplashActivity.adSettings == null) {
            AGMG_SplashActivity.adSettings = new ObjectDispatcher(this);
        }
        if (AGMG_SplashActivity.adSettings.isAppAds()) {
            new AdLoader(0).load(this, Objects.requireNonNull(AGMG_SplashActivity.adSettings.getNativeAdsFour()), new ObjectWrapper(this, 0));
        }
        // The first load runs synchronously, before the search watchers are attached.
        refresh();
        refreshUi();
        binding.searchInput.addTextChangedListener(new TextWatcherAdapter(this, 4));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged runs before any watcher's onTextChanged or afterTextChanged,
                // so contacts is rebuilt before the search filters on each edit.
                collectSearchContacts();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // A cleared search shows the lists again (the strip holds the pinned threads only).
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    refresh();
                    refreshUi();
                }
            }
        });
        binding.searchClearButton.setOnClickListener(v -> binding.searchInput.setText(""));
        setUpToolbarMenu();
        // The address book goes into the Contact table and the recipient suggestions in the background.
        new MainDataLoadTask(this, 1).execute();
        // New message opens the compose sheet for a new conversation (no recipient, no text), as
        // the widget's "new" action (type 1) does at once; Home opens the customise hub.
        binding.newMessageButton.setOnClickListener(v -> handleMessageContent(0, null, null));
        binding.homeButton.setOnClickListener(v -> startActivity(new android.content.Intent(this, AGMG_HomeActivity.class)));
        // Only a launch intent with type 1 opens the sheet at once; any other start opens none.
        if (getIntent().getIntExtra("type", 0) == 1) {
            handleMessageContent(0, null, null);
        }
    }

    // The compose sheet starts its file picker (106), its image picker (103) below API 34 and its
    // video and music pickers (104, 105) below API 33 from this activity, so their results arrive
    // here; the picked file goes on to the sheet's send (later APIs return to the sheet). A file
    // (106) goes under the case its type calls for: 106 pdf, 107 text, 108 word, 109 powerpoint,
    // 110 excel. Back from a thread (100, opened by a row) the lists are read again: it was marked
    // read there.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            refresh();
            refreshUi();
        }
        // All conditions must hold: a cancel, a missing Uri or a closed compose sheet drops the
        // result without notice.
        if (resultCode == RESULT_OK && requestCode >= 103 && requestCode <= 106 && data != null && data.getData() != null && MessageComposeFragment.instance != null) {
            MessageComposeFragment.instance.sendAttachment(requestCode == 106 ? fileCase(data.getData()) : requestCode, MessageComposeFragment.copyToCache(this, data.getData()));
        }
    }

    /**
     * Prefers the resolver's MIME type and falls back to the path's extension: "report.DOCX" gives
     * docx, whose type contains "wordprocessing", so 108. A type that matches nothing, or a null
     * one turned into "null", gives 106; a path without a dot uses the whole path as the
     * extension.
     */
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
        // The bus and receiver are dropped before super, and instance is cleared only if no newer
        // instance has replaced it.
        EventDispatcher.getDefault().unregister(this);
        unregisterReceiver(refreshReceiver);
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /** Reads every thread's latest message from content://mms-sms/conversations into the lists. */
    public void refresh() {
        // Rows are sorted into local lists first and copied into the shared lists only at the end.
        ArrayList pinned = new ArrayList(), others = new ArrayList(), other = new ArrayList();
        // A null projection returns every column; the provider gives one row per thread, its
        // latest message, and the query sorts by date descending.
        Cursor cursor = getContentResolver().query(Uri.parse("content://mms-sms/conversations"), null, null, null, "date DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long threadId = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"));
                // A stored thread keeps its saved state such as pin and id; only body, date and
                // read flag are refreshed from the provider.
                AGMG_MessageModel model = database.hasConversation(threadId) ? database.getConversation(threadId) : null;
                // An MMS row has no address and its date is in seconds; as LoadConversationTask
                // reads an MMS, its date is scaled and its text is "Multi Media".
                int transport = cursor.getColumnIndex("transport_type");
                boolean mms = transport != -1 && "mms".equals(cursor.getString(transport));
                // For example an MMS date of 1,000 seconds becomes 1,000,000 ms, the unit SMS rows
                // already use.
                long date = cursor.getLong(cursor.getColumnIndexOrThrow("date")) * (mms ? 1000 : 1);
                if (model == null) {
                    // When the address lookup finds nothing, null goes to ContactInfoHelper as it
                    // is.
                    String address = mms ? mmsAddress(cursor.getString(cursor.getColumnIndexOrThrow("_id")), cursor.getInt(cursor.getColumnIndexOrThrow("msg_box")))
                            : cursor.getString(cursor.getColumnIndexOrThrow("address"));
                    // As the compose sheet builds a conversation: address is what the rows show,
                    // the contact's name (else the number); name is the number.
                    ContactInfo contact = ContactInfoHelper.getContactInfo(this, address, false);
                    model = new AGMG_MessageModel();
                    model.setThreadId(threadId);
                    model.setAddress(contact.address);
                    model.setName(contact.name);
                    model.setPhoto(contact.photo);
                    model.setEmail(contact.email);
                    model.setStatus(contact.status);
                }
                model.setBody(mms ? "Multi Media" : cursor.getString(cursor.getColumnIndexOrThrow("body")));
                model.setSorted(date);
                model.setDate(new SimpleDateFormat("dd/MM/yyyy").format(new Date(date)));
                // The flag is inverted: provider read 0 (unread) becomes 1 in the model, and read
                // 1 becomes 0.
                model.setRead(cursor.getInt(cursor.getColumnIndexOrThrow("read")) == 0 ? 1 : 0);
                // A thread new to the database is inserted, then given the row id the database
                // assigned, so the next refresh finds it stored.
                if (model.getId() == null) {
                    database.insertConversation(model);
                    model.setId(database.getConversationId(threadId));
                }
                (model.getPin() == 1 ? pinned : model.getPin() == 0 ? others : other).add(model);
            }
            cursor.close();
        }
        // Larger sorted values, meaning newer milliseconds, come first; Long.compare avoids
        // overflow from subtraction.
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
        // The archive check reads the toolbar title, so the adapter gets the pair that matches
        // what the title shows.
        if (adapter != null) {
            if (isArchiveShown()) adapter.setData(otherMessageList, otherPinnedMessageList);
            else adapter.setData(messageList, pinnedMessageList);
        }
    }

    /** The other party of an MMS (content://mms/<id>/addr): the sender (137) of a received one (box 1), else the recipient (151). */
    private String mmsAddress(String mmsId, int box) {
        try (Cursor addr = getContentResolver().query(Uri.parse("content://mms/" + mmsId + "/addr"), new String[]{"address"},
                "type = ?", new String[]{box == 1 ? "137" : "151"}, null)) {
            // Returns null when the query returns no cursor or no address of that type;
            // try-with-resources closes the cursor either way.
            return addr != null && addr.moveToFirst() ? addr.getString(0) : null;
        }
    }

    /** Shows the list, or the empty view when there is nothing to show. */
    public void refreshUi() {
        isLoading = false;
        binding.progressBar.setVisibility(View.GONE);
        // Empty means both the list and its pinned strip are empty for the view currently shown.
        boolean empty = isArchiveShown() ? otherMessageList.isEmpty() && otherPinnedMessageList.isEmpty()
                : messageList.isEmpty() && pinnedMessageList.isEmpty();
        // The list is hidden whenever it is empty, so with suppressEmptyView set both views end up
        // hidden.
        binding.emptyView.setVisibility(empty && !suppressEmptyView ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** A row was selected or deselected: with nothing left selected, selection mode ends. */
    public void onSelectionChanged() {
        if (selectedMessages.isEmpty()) {
            setSelectionMode(false);
        }
    }

    /**
     * Selection mode (the toolbar's Select): a row tap picks the thread (MessageSelectionTask, the
     * pinned strip's PinnedItemClickListener), rows show their marks and the long-press dialogs stay
     * shut (z, selectionActive); Delete removes the picked threads (ClickHandler2 kind 11).
     */
    public void setSelectionMode(boolean on) {
        // The four static flags always change together.
        selectionMode = isSelectionMode = selectionActive = z = on;
        selectionType = 0;
        // Turning the mode off clears the picks; turning it on keeps any that exist.
        if (!on) selectedMessages.clear();
        Menu menu = binding.toolbar.getMenu();
        menu.findItem(R.id.menu_select).setVisible(!on);
        menu.findItem(R.id.menu_delete).setVisible(on);
        // Requires the adapter, so this cannot run before onCreate has set it.
        adapter.refresh();
    }

    /** The search's contacts: the pinned threads, then each address-book contact with no thread, as a row (address the name, name the number). */
    public void collectSearchContacts() {
        contacts.clear();
        // Pinned threads come first, then contacts that match no thread.
        contacts.addAll(pinnedMessageList);
        for (Object o : new ArrayList(userContacts)) {
            AGMG_UserContactModel contact = (AGMG_UserContactModel) o;
            boolean hasThread = false;
            for (Object m : cache.messages) {
                // Compared against the thread's name field, which holds the number;
                // PhoneNumberUtils.compare matches loosely, so formatting such as spaces or dashes
                // does not matter. The loop does not stop at the first match.
                hasThread |= PhoneNumberUtils.compare(contact.getNumber(), ((AGMG_MessageModel) m).getName());
            }
            if (!hasThread) {
                AGMG_MessageModel model = new AGMG_MessageModel();
                model.setAddress(contact.getName());
                model.setName(contact.getNumber());
                model.setPhoto(contact.getPhoto());
                model.setEmail(contact.getEmail());
                // A sorted value of 0 puts these rows after every real thread under a newest-first
                // sort.
                model.setSorted(0L);
                contacts.add(model);
            }
        }
    }

    /**
     * The toolbar title names the lists on screen, as CameraTaskRunnable kind 5 and the search
     * (TextWatcherAdapter kind 4) read it: R.string.messages the inbox, otherwise the archived
     * threads (otherMessageList: deleted once, pin 2, and the other stored pins).
     */
    public boolean isArchiveShown() {
        // Compares the title text, so any title other than the messages string counts as the
        // archive.
        return !getString(R.string.messages).equals(String.valueOf(binding.toolbar.getTitle()));
    }

    public void showArchive(boolean archived) {
        binding.toolbar.setTitle(archived ? R.string.archived : R.string.messages);
        // The menu item names the other view, the one a tap switches to.
        binding.toolbar.getMenu().findItem(R.id.menu_archived).setTitle(archived ? R.string.messages : R.string.archived);
        refresh();
        refreshUi();
    }

    private void setUpToolbarMenu() {
        binding.toolbar.inflateMenu(R.menu.menu_inbox);
        binding.toolbar.setOnMenuItemClickListener(this::onToolbarItem);
    }

    private boolean onToolbarItem(MenuItem item) {
        if (item.getItemId() == R.id.menu_archived) {
            showArchive(!isArchiveShown());
        } else if (item.getItemId() == R.id.menu_select) {
            setSelectionMode(true);
        } else if (item.getItemId() == R.id.menu_delete) {
            AppDialog dialog = new AppDialog(this, 0);
            dialog.setContentView(R.layout.dialog_delete_threads);
            dialog.findViewById(R.id.btnNo).setOnClickListener(v -> dialog.dismiss());
            ClickHandler2 delete = new ClickHandler2(11, this, dialog);
            dialog.findViewById(R.id.btnYes).setOnClickListener(v -> {
                // The delete handler runs first, then selection ends and the lists are reread, so
                // deleted threads leave the screen at once.
                delete.onClick(v);
                setSelectionMode(false);
                refresh();
                refreshUi();
            });
            dialog.show();
        }
        // Every item counts as handled, including ids not matched here.
        return true;
    }

    /** Puts a changed conversation (e.g. a scheduled message just sent) back into the lists. */
    public void refreshConversation(AGMG_MessageModel model) {
        // The model is not read: the whole list is rebuilt from the provider.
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
     * Opens the compose sheet: mode 0 a new conversation, or content to send on: mode 2 a text,
     * mode 3 a file path with its type tag ("word", "a_pdf", "image" ...). The sheet reads them as
     * "name", "number" and "type".
     */
    public void handleMessageContent(int mode, String content, String typeTag) {
        MessageComposeFragment fragment = new MessageComposeFragment();
        Bundle args = new Bundle();
        // For example handleMessageContent(3, a pdf's path, "a_pdf") puts the path under "name",
        // "a_pdf" under "number" and 3 under "type".
        args.putString("name", content);
        args.putString("number", typeTag);
        args.putInt("type", mode);
        fragment.setArguments(args);
        // getTag is still null before show, so the sheet is added without a tag.
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    public void openAttachment(int mode, String path, String typeTag) {
        handleMessageContent(mode, path, typeTag);
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof AGMG_EventHandleModel) {
            AGMG_EventHandleModel model = (AGMG_EventHandleModel) event;
            // A sent, failed or delivered report (type 3) and a message in a thread the lists don't
            // hold yet (type 2 from a new sender) have no row to update: the lists are read again.
            if (model.getType() == 3 || model.getType() == 2 && !isListed(model.getMessage_data())) {
                refresh();
                refreshUi();
            } else {
                new CameraTaskRunnable(5, this, event).run();
            }
        }
    }

    private boolean isListed(AGMG_MessageModel model) {
        // Searches all four lists, pinned and archived included, by thread id; Objects.equals also
        // copes with null ids.
        for (ArrayList<AGMG_MessageModel> list : Arrays.asList(messageList, pinnedMessageList, otherMessageList, otherPinnedMessageList)) {
            for (AGMG_MessageModel listed : list) {
                if (listed != null && Objects.equals(listed.getThreadId(), model.getThreadId())) return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back unwinds in this order: selection mode, then the archive view, then the exit dialog.
        if (selectionMode) {
            setSelectionMode(false);
            return;
        }
        if (isArchiveShown()) {
            showArchive(false);
            return;
        }
        AppDialog dialog = new AppDialog(this, 0);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btnNo).setOnClickListener(v -> dialog.dismiss());
        // Yes goes to ClickHandler2 kind 12, which is given this activity and the dialog.
        dialog.findViewById(R.id.btnYes).setOnClickListener(new ClickHandler2(12, this, dialog));
        dialog.show();
    }
}
