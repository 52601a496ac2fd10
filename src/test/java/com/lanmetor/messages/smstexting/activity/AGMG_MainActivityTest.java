package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import org.junit.After;
import org.junit.Before;
import android.widget.TextView;
import android.content.Intent;
import unnamed.ImageViewHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AppDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowActivity;

import unnamed.ChatAdapter;
import unnamed.MessageActionHost;
import unnamed.MessageStore;
import unnamed.PinViewHolder;

@RunWith(RobolectricTestRunner.class)
public class AGMG_MainActivityTest {
    @Before
    public void providers() {
        TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "mms-sms");
    }

    @After
    public void reset() {
        TestTelephonyProvider.db = null;
        // These statics outlive the activity, so a test that enters selection mode would otherwise
        // leave later inboxes in it.
        AGMG_MainActivity.selectedMessages.clear();
        AGMG_MainActivity.selectionMode = AGMG_MainActivity.isSelectionMode = AGMG_MainActivity.selectionActive = AGMG_MainActivity.z = false;
        // The thank-you screen clears this static; later tests expect the app's start value.
        com.lanmetor.messages.smstexting.utils.AGMG_MasterClass.defaultFlag = true;
    }

    private static void sms(long thread, String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("thread_id", thread);
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), values);
    }

    /**
     * Counts the provider's SMS rows that match the where clause; a null clause counts every row.
     * This lets tests tell archived rows, which stay, from deleted ones.
     */
    private static int providerRows(String where) {
        android.database.Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://sms"), new String[]{"_id"}, where, null, null);
        int count = rows.getCount();
        rows.close();
        return count;
    }

    private static ArrayList<Long> threads(ArrayList list) {
        ArrayList<Long> ids = new ArrayList<>();
        // A null entry is the pinned strip's slot (MessagesAdapter.setData puts it first while pins exist).
        for (Object o : list) if (o != null) ids.add(((AGMG_MessageModel) o).getThreadId());
        return ids;
    }

    /** The inbox: newest first, and the empty view only when there are no conversations. */
    @Test
    public void listsConversationsNewestFirstOrShowsEmptyView() {
        // With no rows, the inbox shows only the empty view.
        AGMG_MainActivity empty = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.binding.emptyView.getVisibility());

        sms(1, "+111", "old", 1000);
        sms(2, "+222", "newest", 3000);
        sms(3, "+333", "middle", 2000);
        // Thread 1 now has two messages, and its newest one, at 1500, decides its place.
        sms(1, "+111", "older reply", 1500);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // Each thread is sorted by its newest date: thread 2 at 3000, thread 3 at 2000, thread 1
        // at 1500.
        assertEquals(java.util.Arrays.asList(2L, 3L, 1L), threads(activity.messageList));
        // Thread 1's row shows "older reply", its message at 1500, rather than the one at 1000.
        assertEquals("older reply", ((AGMG_MessageModel) activity.messageList.get(2)).getBody());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());
    }

    /** Pinning (stored, then reported as PinToggleListener2 does) moves the thread to the pinned strip, and it stays there. */
    @Test
    public void pinningMovesThreadToPinnedList() {
        sms(1, "+111", "a", 1000);
        sms(2, "+222", "b", 2000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // The list is newest first, so index 1 is thread 1.
        AGMG_MessageModel older = (AGMG_MessageModel) activity.messageList.get(1);
        // The pin is stored first and then reported to the inbox, which moves the row in memory.
        activity.database.updateConversationPin(1, older.getId());
        activity.updatePinState(1, older);
        assertEquals(java.util.Arrays.asList(1L), threads(activity.pinnedMessageList));
        assertEquals(java.util.Arrays.asList(2L), threads(activity.messageList));

        // A new inbox reads the pin back from the database, so the pin survives building the
        // screen again.
        AGMG_MainActivity again = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        assertEquals(java.util.Arrays.asList(1L), threads(again.pinnedMessageList));
    }

    /** An inbox row shows the saved contact's name, else the number; a thread whose newest message is an MMS shows its sender, its date (seconds) and "Multi Media". */
    @Test
    public void rowsShowContactNamesAndMmsNewestThread() {
        // The MMS authority is served too, so an MMS lookup reaches the provider.
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "mms");
        Robolectric.setupContentProvider(FakeContactsProvider.class, android.provider.ContactsContract.AUTHORITY);
        for (String[] contact : new String[][]{{"Anna Ray", "+15550101234"}, {"Bob Stone", "+15550102345"}}) {
            ContentValues values = new ContentValues();
            values.put("display_name", contact[0]);
            values.put("data1", contact[1]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.ContactsContract.Data.CONTENT_URI, values);
        }
        sms(1, "+15550101234", "Lunch?", 2000);
        sms(3, "+15559990000", "Parcel arriving", 1000);
        ContentValues mms = new ContentValues();
        mms.put("thread_id", 2);
        mms.put("address", "+15550102345");
        // MMS dates are in seconds, so 5 here becomes 5000 ms. That is later than the SMS rows at
        // 2000 and 1000, so thread 2 heads the list.
        mms.put("date", 5);
        mms.put("transport_type", "mms");
        mms.put("msg_box", 1);
        // The MMS row goes into the same test provider, marked by its transport_type column, with
        // msg_box set to 1.
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), mms);

        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        assertEquals("Bob Stone", row(activity, 0).binding.contactName.getText().toString());
        assertEquals("Multi Media", row(activity, 0).binding.message.getText().toString());
        // The stored 5 s comes out as 5000 in the sorted field.
        assertEquals(5000L, (long) activity.messageList.get(0).getSorted());
        assertEquals("Anna Ray", row(activity, 1).binding.contactName.getText().toString());
        // Without a saved contact, the row shows the raw number.
        assertEquals("+15559990000", row(activity, 2).binding.contactName.getText().toString());
    }

    /** Back from a thread (request 100) the inbox reads the lists again, so the row opened and read there loses its unread dot. */
    @Test
    public void backFromThreadClearsUnreadDot() {
        ContentValues unread = new ContentValues();
        unread.put("thread_id", 1);
        unread.put("address", "+111");
        unread.put("body", "new");
        unread.put("date", 1000);
        // A read value of 0 marks the message unread.
        unread.put("read", 0);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), unread);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, row(activity, 0).binding.unreadDot.getVisibility());

        // The tap opens the thread only with READ_SMS granted.
        Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_SMS");
        row(activity, 0).binding.dragItem.performClick();
        ShadowActivity.IntentForResult thread = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // the thread screen marks its messages read (LoadConversationTask mode 1)
        ContentValues read = new ContentValues();
        read.put("read", 1);
        // Sets read to 1 for conversation 1 before the result comes back, so the reload finds it
        // read.
        activity.getContentResolver().update(Uri.parse("content://mms-sms/conversations/1"), read, null, null);
        // The result code is CANCELED, so the reload depends on request 100 alone, not on an OK
        // result.
        Shadows.shadowOf(activity).receiveResult(thread.intent, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, row(activity, 0).binding.unreadDot.getVisibility());
    }

    private static MessageActionHost row(AGMG_MainActivity activity, int position) {
        // Runs posted adapter updates first, then lays the list out at exactly 480 × 2000 so
        // holders exist. A position that was not laid out gives null, and the caller fails.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (MessageActionHost) list.findViewHolderForAdapterPosition(position);
    }

    /** On screen the pinned strip comes first, then the rows newest first; a row tap opens its thread. */
    @Test
    public void listShowsPinnedStripAndRowsAndTapOpensThread() {
        sms(1, "+111", "old", 1000);
        sms(2, "+222", "new", 3000);
        sms(3, "+333", "pinned", 2000);
        AGMG_MainActivity first = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // Newest first gives thread 2 (3000), thread 3 (2000), then thread 1 (1000), so index 1
        // pins thread 3.
        first.database.updateConversationPin(1, ((AGMG_MessageModel) first.messageList.get(1)).getId());
        // A second inbox is built so the pin is read from storage and the strip appears.
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();

        // Position 0 is the strip, so the newest unpinned row sits at position 1.
        MessageActionHost newest = row(activity, 1);
        RecyclerView.ViewHolder strip = activity.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(strip instanceof PinViewHolder);
        ChatAdapter pins = (ChatAdapter) ((PinViewHolder) strip).binding.pinRecycler.getAdapter();
        assertEquals(java.util.Arrays.asList(3L), threads((ArrayList) pins.items));
        assertEquals("+222", newest.binding.contactName.getText().toString());
        assertEquals("new", newest.binding.message.getText().toString());
        // Thread 1, the oldest, comes after thread 2 at position 2.
        assertEquals("+111", row(activity, 2).binding.contactName.getText().toString());

        Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_SMS");
        newest.binding.dragItem.performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AGMG_TextMessageActivity.class.getName(), started.intent.getComponent().getClassName());
        // Request 100 is the request whose result makes the inbox reload.
        assertEquals(100, started.requestCode);
        // The row's model travels in the "data" extra.
        assertEquals(2L, (long) ((AGMG_MessageModel) started.intent.getSerializableExtra("data")).getThreadId());
    }

    /** The inbox copies the address book into the app's contacts and the recipient suggestions in the background. */
    @Test
    public void startLoadsAddressBookIntoContactsAndSuggestions() throws InterruptedException {
        Robolectric.setupContentProvider(FakeRowsProvider.class, android.provider.ContactsContract.AUTHORITY);
        ContentValues phone = new ContentValues();
        phone.put(android.provider.ContactsContract.Data.CONTACT_ID, "1");
        phone.put(android.provider.ContactsContract.Data.DISPLAY_NAME, "Anna");
        phone.put(android.provider.ContactsContract.Data.MIMETYPE, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phone.put(android.provider.ContactsContract.Data.DATA1, "+15550100");
        RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.ContactsContract.Data.CONTENT_URI, phone);
        // The static is cleared so the wait below ends only on a chip added by this load.
        unnamed.Constants.selectedChips.clear();

        Robolectric.buildActivity(AGMG_MainActivity.class).setup();
        // Polls for up to five seconds until the background load adds its first chip.
        for (int i = 0; i < 100 && unnamed.Constants.selectedChips.isEmpty(); i++) {
            Thread.sleep(50);
        }
        try {
            assertEquals("+15550100", ((com.lanmetor.messages.smstexting.model.AGMG_UserContactModel) AGMG_MainActivity.userContacts.get(0)).getNumber());
            com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel chip = (com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel) unnamed.Constants.selectedChips.get(0);
            assertEquals("Anna", chip.getLabel());
            assertEquals("+15550100", chip.getInfo());
        } finally {
            unnamed.Constants.selectedChips.clear();
            AGMG_MainActivity.userContacts = new ArrayList();
        }
    }

    /** The pinned strip draws the pinned thread's row; a tap opens it, and its unpin button (selection mode) unpins it. */
    @Test
    public void pinnedStripRowOpensAndUnpins() {
        sms(3, "+333", "pinned", 2000);
        AGMG_MainActivity first = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        first.database.updateConversationPin(1, ((AGMG_MessageModel) first.messageList.get(0)).getId());
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // Called only for its idle-and-layout work; position 0 is then the strip.
        row(activity, 1);
        RecyclerView strip = ((PinViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.pinRecycler;
        // The strip's inner list gets its own layout so its first holder exists.
        strip.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 480, 200);
        ImageViewHolder pin = (ImageViewHolder) strip.findViewHolderForAdapterPosition(0);
        // The pinned row shows the thread's number in its third view.
        assertEquals("+333", ((TextView) pin.binding.third).getText().toString());

        Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_SMS");
        pin.itemView.performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(3L, (long) ((AGMG_MessageModel) opened.getSerializableExtra("data")).getThreadId());

        // The fourth view acts as unpin only with these statics set, and finally resets them
        // whatever happens.
        AGMG_MainActivity.selectionMode = true;
        AGMG_MainActivity.selectionType = 1;
        try {
            pin.binding.fourth.performClick();
        } finally {
            AGMG_MainActivity.selectionMode = false;
            AGMG_MainActivity.selectionType = 0;
        }
        assertTrue(activity.pinnedMessageList.isEmpty());
        // Unpinning puts thread 3 back among the rows.
        assertEquals(java.util.Arrays.asList(3L), threads(activity.messageList));
    }

    /** Long-press, Pin moves the row to the pinned strip; Delete archives a row, and Delete in the toolbar's Archived view removes the thread from the provider. */
    @Test
    public void longPressPinsAndDeletes() {
        sms(1, "+111", "a", 1000);
        sms(2, "+222", "b", 2000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // Before any pin there is no strip, so position 1 is thread 1, the older row.
        row(activity, 1).binding.dragItem.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pin_msg).performClick();
        assertEquals(java.util.Arrays.asList(1L), threads(activity.pinnedMessageList));
        assertEquals(java.util.Arrays.asList(2L), threads(activity.messageList));
        // The strip now takes position 0, and thread 2 is at position 1.
        MessageActionHost remaining = row(activity, 1);
        assertTrue(activity.binding.recyclerView.findViewHolderForAdapterPosition(0) instanceof PinViewHolder);

        remaining.binding.dragItem.performLongClick();
        // Delete from the normal list archives the thread: the row leaves the list, but its
        // provider row stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_msg).performClick();
        assertEquals(new ArrayList<Long>(), threads(activity.messageList));
        assertEquals(1, providerRows("thread_id = 2"));

        // The Archived view lists archived threads and changes the toolbar title.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_archived, 0);
        assertEquals("Archived", activity.binding.toolbar.getTitle().toString());
        assertEquals("b", row(activity, 0).binding.message.getText().toString());
        row(activity, 0).binding.dragItem.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_msg).performClick();
        // Delete inside Archived removes thread 2's rows, while the pinned thread 1 stays.
        assertEquals(0, providerRows("thread_id = 2"));
        assertEquals(1, providerRows("thread_id = 1"));
        activity.onBackPressed();
        // Back leaves the Archived view.
        assertEquals("Messages", activity.binding.toolbar.getTitle().toString());
    }

    /** A row with an OTP offers its code, and the chip copies the code alone; a plain row offers nothing. */
    @Test
    public void otpRowCopiesCode() {
        sms(1, "+111", "Your OTP is 482913, valid 5 min", 2000);
        // This message carries a four-digit number, yet its row offers no code.
        sms(2, "+222", "see you at 1800", 1000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // Thread 1 is newer (2000), so it is row 0.
        MessageActionHost otp = row(activity, 0);
        assertEquals(View.VISIBLE, otp.binding.copyCodeLayout.getVisibility());
        assertEquals(View.GONE, row(activity, 1).binding.copyCodeLayout.getVisibility());
        otp.binding.copyCodeLayout.performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Only the six digits reach the clipboard, not the rest of the message.
        assertEquals("482913", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Through CameraTaskRunnable#5, an incoming message (MessageStore's type-2 event) updates its thread and moves it to the top. */
    @Test
    public void incomingMessageEventUpdatesThreadAndResorts() {
        sms(1, "+111", "a", 1000);
        sms(2, "+222", "b", 2000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // A model for thread 1 dated 3000, later than thread 2's 2000.
        AGMG_MessageModel incoming = new AGMG_MessageModel();
        incoming.setThreadId(1L);
        incoming.setBody("new reply");
        incoming.setSorted(3000L);
        incoming.setRead(0);
        // Saving raises the store's event, and the lists are checked right after with no idling,
        // so the inbox handles the event before save returns.
        new MessageStore().open().save(incoming);
        // Thread 1 moves above thread 2 because 3000 is greater than 2000.
        assertEquals(java.util.Arrays.asList(1L, 2L), threads(activity.messageList));
        assertEquals("new reply", activity.messageList.get(0).getBody());
        // The unread state comes from the event's model.
        assertEquals(0, activity.messageList.get(0).getRead());
    }

    /**
     * A message from a new sender (MessageStore's type-2 event for a thread not listed) and
     * the SMS library's "messages changed" broadcast (the MMS receivers') read the open inbox again.
     */
    @Test
    public void newSenderAndRefreshBroadcastReloadTheOpenInbox() {
        sms(1, "+111", "a", 1000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // Inserted after the inbox was built, so only a reload can show it.
        sms(2, "+222", "first from a new sender", 2000);
        AGMG_MessageModel incoming = new AGMG_MessageModel();
        incoming.setThreadId(2L);
        // The model names thread 2 only; the inbox has no row for it, so it reads the provider
        // again.
        new MessageStore().open().save(incoming);
        assertEquals(java.util.Arrays.asList(2L, 1L), threads(activity.messageList));
        // The body comes from the provider row, because the model carries none.
        assertEquals("first from a new sender", activity.messageList.get(0).getBody());

        sms(3, "+333", "downloaded MMS", 3000);
        // The broadcast carries only the REFRESH action, and idling delivers it on the main
        // looper.
        activity.sendBroadcast(new Intent(AGMG_MainActivity.REFRESH));
        ShadowLooper.idleMainLooper();
        // Thread 3, at 3000, now leads.
        assertEquals(java.util.Arrays.asList(3L, 2L, 1L), threads(activity.messageList));
    }

    /**
     * The compose sheet is the fragment manager's first fragment; type 0 and no chips mean a blank
     * new conversation.
     */
    private static void assertNewConversationSheet(AGMG_MainActivity activity) {
        ShadowLooper.idleMainLooper();
        unnamed.MessageComposeFragment sheet = (unnamed.MessageComposeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(0, sheet.getArguments().getInt("type"));
        assertTrue(sheet.binding.chipsInput.getSelectedChipList().isEmpty());
    }

    /**
     * Pops the next activity started from the screen, checks its class, and returns the intent so
     * the caller can build that screen.
     */
    private static Intent started(android.app.Activity from, Class<?> screen) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * From the launcher, a returning user reaches by clicks the new-conversation sheet
     * and the hub (inbox buttons), every tool screen (hub entries) and the language picker
     * (settings' language row).
     */
    @Test
    public void everyScreenIsReachedByClicksFromTheLauncher() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Robolectric's role manager is told the SMS role exists and is held, so the app counts as
        // the default SMS app.
        Shadows.shadowOf(app.getSystemService(android.app.role.RoleManager.class)).addAvailableRole(android.app.role.RoleManager.ROLE_SMS);
        Shadows.shadowOf(app.getSystemService(android.app.role.RoleManager.class)).addHeldRole(android.app.role.RoleManager.ROLE_SMS);
        // Marks the language, onboarding and permission steps as done, so the splash goes straight
        // to the inbox.
        app.getSharedPreferences("prefFile", 0).edit().putBoolean("lang", true).putBoolean("onBording", true).putBoolean("checkedPermission", true).commit();
        AGMG_SplashActivity splash = Robolectric.buildActivity(AGMG_SplashActivity.class).setup().get();
        // Polls for up to five seconds, idling the main looper each round, until the splash has
        // launched its next screen.
        for (int i = 0; i < 100 && !splash.launched; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        AGMG_MainActivity inbox = Robolectric.buildActivity(AGMG_MainActivity.class, started(splash, AGMG_MainActivity.class)).setup().get();
        inbox.binding.newMessageButton.performClick();
        assertNewConversationSheet(inbox);

        inbox.binding.homeButton.performClick();
        AGMG_HomeActivity home = Robolectric.buildActivity(AGMG_HomeActivity.class, started(inbox, AGMG_HomeActivity.class)).setup().get();
        // Each pair is a hub entry and the "Home" extra that its tool screen must receive.
        int[][] tools = {{R.id.fontsEntry, 1}, {R.id.decorationsEntry, 2}, {R.id.symbolsEntry, 4}, {R.id.upsideDownEntry, 5},
                {R.id.repeaterEntry, 6}, {R.id.textArtEntry, 8}, {R.id.spacedEntry, 9}, {R.id.strikeEntry, 11}};
        for (int[] tool : tools) {
            home.findViewById(tool[0]).performClick();
            assertEquals(tool[1], started(home, AGMG_ShowActivity.class).getIntExtra("Home", 0));
        }
        home.findViewById(R.id.emotionsEntry).performClick();
        // Picks the first emotion category from the list dialog.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        started(home, AGMG_EmotionActivity.class);
        // These entries open their own screens rather than the shared tool screen.
        Object[][] screens = {{R.id.loveEmotionsEntry, AGMG_LoveEmotionActivity.class}, {R.id.emojiMessengerEntry, AGMG_EmojiMessengerActivity.class},
                {R.id.messagesBackupEntry, AGMG_MessagesBackupActivity.class}, {R.id.contactsBackupEntry, AGMG_ContactsBackupActivity.class},
                {R.id.scheduleEntry, AGMG_SMSScheduleActivity.class}};
        for (Object[] screen : screens) {
            home.findViewById((Integer) screen[0]).performClick();
            started(home, (Class<?>) screen[1]);
        }

        home.binding.settingsButton.performClick();
        AGMG_SettingsActivity settings = Robolectric.buildActivity(AGMG_SettingsActivity.class, started(home, AGMG_SettingsActivity.class)).setup().get();
        // The language row in settings opens the picker.
        settings.binding.hintText.performClick();
        started(settings, AGMG_LanguageSelectActivity.class);
    }

    /** The sheet's music pick (105, started from the activity) comes back to the inbox and is sent from the sheet. */
    @Test
    public void pickedMusicReachesComposeSheet() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granted on the application so the inbox can read messages.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_SMS);
        unnamed.AppPreferences prefs = new unnamed.AppPreferences(app);
        // One preference store is used for all three splash statics.
        AGMG_SplashActivity.preferences = AGMG_SplashActivity.preferenceManager = AGMG_SplashActivity.settings = prefs;
        // The compose test's Store provider serves mms-sms here, so sending resolves a thread.
        Robolectric.setupContentProvider(unnamed.MessageComposeFragmentTest.Store.class, "mms-sms");
        // A type of 1 makes the inbox open the compose sheet on start.
        android.content.Intent intent = new android.content.Intent(app, AGMG_MainActivity.class).putExtra("type", 1);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        unnamed.MessageComposeFragment sheet = (unnamed.MessageComposeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The sheet gets one recipient, 5550100, so the send has an address.
        sheet.binding.chipsInput.addChip(new com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel("", null, "5550100", "5550100"));
        java.io.File song = java.io.File.createTempFile("song", ".mp3");
        // Request 105 is started from the activity, not from the sheet, and its result must still
        // reach the sheet.
        activity.startActivityForResult(new android.content.Intent(activity, AGMG_PickMusicActivity.class), 105);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // Returns RESULT_OK with the temp file's URI as the picked song.
        Shadows.shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(song)));
        ShadowLooper.idleMainLooper();

        android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AGMG_TextMessageActivity.class.getName(), next.getComponent().getClassName());
        // The thread screen opened after sending carries thread 7.
        assertEquals(Long.valueOf(7L), Long.valueOf(((AGMG_MessageModel) next.getSerializableExtra("data")).getThreadId()));
    }

    /** Back opens the exit dialog; Exit shows the thank-you screen, which closes the app. */
    @Test
    public void exitDialogGoesThroughThankYou() {
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // Back shows the exit dialog instead of closing the screen.
        activity.onBackPressed();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        assertTrue(!dialog.isShowing());
        started(activity, AGMG_ThankYouActivity.class);
        // After Exit, defaultFlag is false; @After sets it back.
        assertTrue(!com.lanmetor.messages.smstexting.utils.AGMG_MasterClass.defaultFlag);
    }

    /** Multi-select: Select, tap two rows (marked), Delete and confirm (ClickHandler2 kind 11): both threads leave the provider and the list, and selection ends. */
    @Test
    public void twoSelectedThreadsAreDeletedTogether() {
        sms(1, "+111", "a", 1000);
        sms(2, "+222", "b", 2000);
        // Newest first, the rows are threads 3, 2 and 1.
        sms(3, "+333", "c", 3000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // Select mode is entered from the toolbar menu.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_select, 0);
        row(activity, 0).binding.dragItem.performClick();
        // Positions 0 and 2 are threads 3 and 1.
        row(activity, 2).binding.dragItem.performClick();
        assertEquals(View.VISIBLE, row(activity, 0).binding.selected.getVisibility());
        assertTrue(activity.binding.toolbar.getMenu().findItem(R.id.menu_delete).isVisible());
        // In selection mode, a long press opens no action dialog.
        row(activity, 0).binding.dragItem.performLongClick();
        assertTrue(ShadowDialog.getLatestDialog() == null);

        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        // The menu's Delete first asks for confirmation in an AppDialog.
        AppDialog confirm = (AppDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnYes).performClick();
        assertTrue(!confirm.isShowing());
        assertEquals(java.util.Arrays.asList(2L), threads(activity.messageList));
        // One SMS row is left in the whole provider, and it belongs to thread 2.
        assertEquals(1, providerRows(null));
        assertEquals(1, providerRows("thread_id = 2"));
        // Deleting ends selection mode and clears the marks.
        assertTrue(!AGMG_MainActivity.selectionMode);
        assertEquals(View.GONE, row(activity, 0).binding.selected.getVisibility());
    }

    /** The thank-you screen clears defaultFlag and closes itself after 2 s. */
    @Test
    public void thankYouClosesItself() {
        ActivityController<AGMG_ThankYouActivity> controller = Robolectric.buildActivity(AGMG_ThankYouActivity.class).setup();
        // The flag is cleared as soon as the screen is set up.
        assertTrue(!com.lanmetor.messages.smstexting.utils.AGMG_MasterClass.defaultFlag);
        assertTrue(!controller.get().isFinishing());
        // Advances the main looper's clock by two seconds, which runs the delayed close.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(controller.get().isFinishing());
    }
}
