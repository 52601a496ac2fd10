/*
 * Shows a searchable, sorted list of contacts taken from the shared static list
 * AGMG_MainActivity.userContacts and backed by a TextMessageDatabase. onCreate checks that the
 * required views exist, binds them, builds the adapter over that shared list, starts a background
 * DispatchRunnable and may load a native ad. The static loadContacts reads conversations, adds any
 * address not yet stored to the database, and then replaces userContacts with a fresh read. It
 * also fills Constants.selectedChips if that list is empty. After the activity has paused once,
 * each onResume starts the runnable again, re-sorts the list and rebinds the adapter; each
 * onResume also applies the theme.
 */
package com.lanmetor.messages.smstexting.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomEditTextView;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.AdLoader;
import unnamed.BaseActivity;
import unnamed.ConversationEntry;
import unnamed.ContactAdapter;
import unnamed.ContactComparator;
import unnamed.ContactEntry;
import unnamed.ContactInfoHelper;
import unnamed.Constants;
import androidx.core.content.ContextCompat;
import unnamed.DispatchRunnable;
import unnamed.ContactDetails;
import unnamed.ContactsQuery;
import unnamed.InsetsHelper;
import unnamed.LinkPreviewHandler;
import unnamed.ObjectWrapper;
import unnamed.MessageHelper;
import unnamed.MusicItemViewHolder;
import unnamed.NumberEntry;
import unnamed.PickerHost;
import unnamed.PrefsHelper;
import unnamed.RawValue;
import unnamed.TextMessageDatabase;
import unnamed.TextWatcherAdapter;
import unnamed.ThemeManager;
import unnamed.ViewFinder;
import unnamed.ViewTags;
import unnamed.Wrapper;

public class AGMG_ContactPickActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the bound views; it is assigned only after every required view has been found, so
     * later code can rely on it.
     */
    public MusicItemViewHolder musicItemViewHolder;
    /**
     * This is the list position that onCreate scrolls to, which is the top of the list.
     */
    public static final int library = 0;
    /**
     * Receives a snapshot of the contacts in onCreate, after they are sorted.
     */
    public final ArrayList libZoom = new ArrayList<>();
    public ContactAdapter contactAdapter;
    /**
     * Set to true on the first pause and never reset, so every resume after that point refreshes
     * the list.
     */
    public boolean libFavorite = false;
    /**
     * Created in onCreate; loadContacts reads and writes through it, so it must exist before that
     * method runs.
     */
    public TextMessageDatabase textMessageDatabase;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Inflated with no parent; setContentView attaches it later, once all the checks pass.
        View view = getLayoutInflater().inflate(R.layout.activity_contact_pick, null, false);
        // id of the view checked last, reported if it is missing
        int missingId = R.id.cancel;
        // Each nested level sets missingId before its lookup, so the exception at the end names
        // the first view that is absent. For example, if cancel exists but clear does not,
        // missingId is clear when the checks fall through.
        AGMG_CustomTextView cancelView = (AGMG_CustomTextView) ViewFinder.findChildViewById(view, R.id.cancel);
        if (cancelView != null) {
            missingId = R.id.clear;
            if ((ShapeableImageView) ViewFinder.findChildViewById(view, R.id.clear) != null) {
                missingId = R.id.contact_recycler;
                RecyclerView contactRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.contact_recycler);
                if (contactRecycler != null) {
                    // The root of activity_contact_pick must be a CircularRevealRelativeLayout, or
                    // this cast fails.
                    CircularRevealRelativeLayout rootLayout = (CircularRevealRelativeLayout) view;
                    missingId = R.id.no_contact;
                    CircularRevealLinearLayout noContactLayout = (CircularRevealLinearLayout) ViewFinder.findChildViewById(view, R.id.no_contact);
                    if (noContactLayout != null) {
                        missingId = R.id.rl_search;
                        if ((CircularRevealLinearLayout) ViewFinder.findChildViewById(view, R.id.rl_search) != null) {
                            missingId = R.id.search_view;
                            AGMG_CustomEditTextView searchView = (AGMG_CustomEditTextView) ViewFinder.findChildViewById(view, R.id.search_view);
                            if (searchView != null) {
                                missingId = R.id.top_lay;
                                FrameLayout topLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.top_lay);
                                if (topLayout != null) {
                                    musicItemViewHolder = new MusicItemViewHolder(rootLayout, cancelView, contactRecycler, noContactLayout, searchView, topLayout, 3);
                                    setContentView(rootLayout);
                                    View mainView = findViewById(R.id.main);
                                    // The insets listener is set on the view with id main, which
                                    // exists only after setContentView.
                                    LinkPreviewHandler insetsListener = new LinkPreviewHandler(1);
                                    WeakHashMap viewMap = ViewTags.viewMap;
                                    InsetsHelper.setListener(mainView, insetsListener);
                                    textMessageDatabase = new TextMessageDatabase(this);
                                    // The runnable starts before the list is built below, so the
                                    // adapter first shows whatever userContacts holds at this
                                    // moment.
                                    new Thread(new DispatchRunnable(this, 2)).start();
                                    ((AGMG_CustomTextView) musicItemViewHolder.cancelButton).setOnClickListener(this);
                                    // The contacts are reloaded from the database only when the
                                    // list exists but is empty. userContacts must not be null
                                    // here, because the sort on the next line dereferences it.
                                    if (AGMG_MainActivity.userContacts != null && AGMG_MainActivity.userContacts.isEmpty()) {
                                        AGMG_MainActivity.userContacts = textMessageDatabase.getContactList();
                                    }
                                    // The list is sorted in place, so every holder of this list
                                    // object, including the adapter below, sees the new order.
                                    AGMG_MainActivity.userContacts.sort(new ContactComparator(1));
                                    libZoom.addAll(AGMG_MainActivity.userContacts);
                                    // The adapter gets the same list object, not a copy. If
                                    // loadContacts later replaces userContacts, the adapter keeps
                                    // the old list until onResume assigns the new one.
                                    ArrayList numberEntries = AGMG_MainActivity.userContacts;
                                    PickerHost pickerHost = new PickerHost(this, 2);
                                    ContactAdapter adapter = new ContactAdapter();
                                    adapter.filtered = false;
                                    // section index letters
                                    adapter.alphabet = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                                            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
                                    adapter.context = this;
                                    adapter.items = numberEntries;
                                    adapter.listener = pickerHost;
                                    LayoutInflater.from(this);
                                    contactAdapter = adapter;
                                    ((RecyclerView) musicItemViewHolder.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                                    ((RecyclerView) musicItemViewHolder.recyclerView).setAdapter(contactAdapter);
                                    // The shared prefs helper is created here if no earlier screen
                                    // has created it.
                                    if (AGMG_SplashActivity.prefsHelper == null) {
                                        AGMG_SplashActivity.prefsHelper = new PrefsHelper(this);
                                    }
                                    // The native ad loads only when the ad settings allow ads; the
                                    // ad unit id must then be non-null.
                                    if (AGMG_SplashActivity.prefsHelper.shouldShowAds()) {
                                        new AdLoader(0).load(this, Objects.requireNonNull(AGMG_SplashActivity.prefsHelper.getAdUnitId()), new ObjectWrapper(this, 1));
                                    }
                                    ((RecyclerView) musicItemViewHolder.recyclerView).scrollToPosition(library);
                                    // An empty contact list shows the no_contact layout in place
                                    // of the recycler, and a non-empty list does the opposite.
                                    if (!AGMG_MainActivity.userContacts.isEmpty()) {
                                        ((RecyclerView) musicItemViewHolder.recyclerView).setVisibility(View.VISIBLE);
                                        ((CircularRevealLinearLayout) musicItemViewHolder.noContactLayout).setVisibility(View.GONE);
                                    } else {
                                        ((RecyclerView) musicItemViewHolder.recyclerView).setVisibility(View.GONE);
                                        ((CircularRevealLinearLayout) musicItemViewHolder.noContactLayout).setVisibility(View.VISIBLE);
                                    }
                                    ((AGMG_CustomEditTextView) musicItemViewHolder.searchView).addTextChangedListener(new TextWatcherAdapter(this, 1));
                                    // Returning here skips the throw below, which is reached only
                                    // when a required view is missing.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing id, which makes the failure
        // message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks that the activity has left the foreground, so the next onResume reloads the
        // contacts.
        libFavorite = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (libFavorite) {
            // Reloading runs on a new thread each time; the sort and rebind below use whatever
            // list userContacts points to at this moment.
            new Thread(new DispatchRunnable(this, 2)).start();
            AGMG_MainActivity.userContacts.sort(new ContactComparator(0));
            // The items are reassigned because loadContacts may have replaced the userContacts
            // object, which leaves the adapter holding the old list.
            contactAdapter.items = AGMG_MainActivity.userContacts;
            contactAdapter.notifyDataSetChanged();
        }
        if (AGMG_MasterClass.isNightMode()) {
            ThemeManager.setNightMode(-1);

            // A night system theme keeps light bar icons on the dark app_bg.
            boolean night = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            // On API 26 and above, the next call overwrites this one and also sets the light
            // navigation bar flag, which those versions support.
            getWindow().getDecorView().setSystemUiVisibility(night ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(night ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            // Both system bars take the app_bg colour so they blend with the screen background.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg));

        } else if (AGMG_MasterClass.isHighContrast()) {
            ThemeManager.setNightMode(2);

        } else {
            ThemeManager.setNightMode(1);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel view registers this listener; tapping it goes through the normal back
        // handling.
        if (view.getId() == R.id.cancel) {
            onBackPressed();
        }
    }

    /**
     * Performs all of its conversation queries and database inserts on the calling thread.
     */
    public static void loadContacts(AGMG_ContactPickActivity activity) {
        // Two lists are read from the same query. contactList grows as addresses are inserted, so
        // an address shared by two conversations is inserted once. For example, if address X
        // appears in conversations 1 and 3, conversation 1 inserts it and adds it to contactList,
        // and conversation 3 then skips it.
        ArrayList<String> contactNumberList = activity.textMessageDatabase.getContactNumberList();
        ArrayList<String> contactList = activity.textMessageDatabase.getContactNumberList();
        final ContactsQuery fragmentChatBinding = new ContactsQuery(
                activity);
        try {
            final ArrayList<ConversationEntry> conversations = fragmentChatBinding.getConversations();
            for (int i = 0; i < conversations.size(); i++) {
                ContactDetails repeatBinding = conversations.get(i).repeatBinding;
                // The name stays an empty string when the conversation has no repeatBinding or its
                // formatted name is null.
                String name = "";
                if (repeatBinding != null && ContactInfoHelper.format((RawValue) ((Wrapper) repeatBinding.name).value) != null) {
                    name = ContactInfoHelper.format((RawValue) ((Wrapper) conversations.get(i).repeatBinding.name).value);
                }

                final String phoneNumber = conversations.get(i).number;
                // A conversation without a repeatBinding gets an empty number list, like the name
                // lookup above.
                final LinkedList<NumberEntry> numberList = repeatBinding != null ? (LinkedList<NumberEntry>) ((Wrapper) conversations.get(i).repeatBinding.numbers).value : new LinkedList<>();
                for (int j = 0; j < conversations.get(i).getEntries().size(); j++) {
                    // Entries whose formatted address is empty are never inserted.
                    if (!TextUtils.isEmpty(ContactInfoHelper.format(((ContactEntry) conversations.get(i).getEntries().get(j)).address))) {
                        if (!contactNumberList.contains(ContactInfoHelper.format(((ContactEntry) conversations.get(i).getEntries().get(j)).address)) && !contactList.contains(ContactInfoHelper.format(((ContactEntry) conversations.get(i).getEntries().get(j)).address))) {
                            if (!numberList.isEmpty()) {
                                // When the conversation has stored numbers, the formatted address
                                // of the first one is passed; otherwise null is passed in that
                                // position.
                                activity.textMessageDatabase.insertContact(name, ContactInfoHelper.format(numberList.get(0).address), ContactInfoHelper.format(((ContactEntry) conversations.get(i).getEntries().get(j)).address), phoneNumber);
                            } else {
                                activity.textMessageDatabase.insertContact(name, null, ContactInfoHelper.format(((ContactEntry) conversations.get(i).getEntries().get(j)).address), phoneNumber);
                            }
                            contactList.add(ContactInfoHelper.format(((ContactEntry) conversations.get(i).getEntries().get(j)).address));
                        }
                    }
                }

            }
            // The shared list is replaced with a fresh database read, so it includes the rows just
            // inserted.
            AGMG_MainActivity.userContacts = activity.textMessageDatabase.getContactList();
            // Chips are built only when none exist yet, so repeated calls do not duplicate them.
            // Each chip's id is the list size at the moment it is added, so the ids run "0", "1",
            // "2" and so on in contact order.
            if (Constants.selectedChips.isEmpty()) {
                for (int i = 0; i < AGMG_MainActivity.userContacts.size(); i++) {
                    AGMG_UserContactChipModel contactChipModel;
                    // The photo string is parsed into a Uri only when it is non-null; otherwise
                    // the chip gets a null Uri.
                    if (((AGMG_UserContactModel) AGMG_MainActivity.userContacts.get(i)).getPhoto() != null) {
                        contactChipModel = new AGMG_UserContactChipModel(String.valueOf(Constants.selectedChips.size()), Uri.parse(((AGMG_UserContactModel) AGMG_MainActivity.userContacts.get(i)).getPhoto()), ((AGMG_UserContactModel) AGMG_MainActivity.userContacts.get(i)).getName(), ((AGMG_UserContactModel) AGMG_MainActivity.userContacts.get(i)).getNumber());
                    } else {
                        contactChipModel = new AGMG_UserContactChipModel(String.valueOf(Constants.selectedChips.size()), null, ((AGMG_UserContactModel) AGMG_MainActivity.userContacts.get(i)).getName(), ((AGMG_UserContactModel) AGMG_MainActivity.userContacts.get(i)).getNumber());
                    }
                    Constants.selectedChips.add(contactChipModel);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed. Rows inserted before the failure stay in the
            // database, and userContacts and the chips may not be updated.
            MessageHelper.logError(e, new StringBuilder("getContactList: "), "ContentValues");
        }
    }
}
