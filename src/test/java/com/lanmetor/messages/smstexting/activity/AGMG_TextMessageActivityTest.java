package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.broadcastreceiver.MmsSendTest;
import com.lanmetor.messages.smstexting.databinding.ActivityTextMessageBinding;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ColumnProjections;
import unnamed.Constants;
import unnamed.MessageActionHost;
import unnamed.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class AGMG_TextMessageActivityTest {
    // The start of the current hour, so rows a minute apart stay in one hour.
    static final long NOW = System.currentTimeMillis() / 3_600_000L * 3_600_000L;
    static final long DAY = 24L * 3600 * 1000;

    /** An inbox another test left open belongs to an earlier application; each test starts with none. */
    @Before
    public void noInboxOpen() {
        AGMG_MainActivity.instance = null;
    }

    /** content://mms-sms: thread 7 holds three SMS, returned in the order the query asks for, then the MMS mmsId when set. */
    public static class ThreadStore extends ContentProvider {
        static String sortOrder;
        static long mmsId;
        /** When set, the dates of the first two messages. */
        static long firstDate, secondDate;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            if (!uri.getPath().endsWith("/7") || p.length == 1) return c;
            sortOrder = o;
            // oldest first, as "normalized_date ASC" asks
            c.addRow(row(p, 1, "1", firstDate != 0 ? firstDate : NOW - 2 * DAY, "first"));
            c.addRow(row(p, 2, "2", secondDate != 0 ? secondDate : NOW - 2 * DAY + 60_000, "second, same hour"));
            c.addRow(row(p, 3, "1", NOW, "today"));
            if (mmsId != 0) {
                // a received MMS: box in msg_box, date in seconds
                Object[] mms = row(p, mmsId, null, NOW / 1000, null);
                for (int i = 0; i < p.length; i++) {
                    if (p[i].equals("transport_type")) mms[i] = "mms";
                    if (p[i].equals("msg_box")) mms[i] = "1";
                }
                c.addRow(mms);
            }
            return c;
        }
        static Object[] row(String[] p, long id, String type, long date, String body) {
            Object[] r = new Object[p.length];
            for (int i = 0; i < p.length; i++) {
                switch (p[i]) {
                    case "_id": r[i] = id; break;
                    case "transport_type": r[i] = "sms"; break;
                    case "type": r[i] = type; break;
                    case "date": r[i] = date; break;
                    case "body": r[i] = body; break;
                    case "status": r[i] = "-1"; break;
                    case "thread_id": r[i] = 7L; break;
                    case "read": r[i] = 1; break;
                    default: r[i] = null;
                }
            }
            return r;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static ActivityController<AGMG_TextMessageActivity> controller;

    static AGMG_TextMessageActivity openThread() throws Exception {
        return openThread(new AGMG_MessageModel());
    }

    /** A fresh telephony store, for the inbox, holding one SMS of thread 7. */
    static void storeInboxSms(AGMG_TextMessageActivity activity, String body) {
        TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "mms-sms");
        ContentValues sms = new ContentValues();
        sms.put("thread_id", 7L);
        sms.put("address", "5550100");
        sms.put("body", body);
        sms.put("date", NOW);
        activity.getContentResolver().insert(Uri.parse("content://sms"), sms);
    }

    static AGMG_TextMessageActivity openThread(AGMG_MessageModel model) throws Exception {
        Robolectric.setupContentProvider(ThreadStore.class, "mms-sms");
        model.setThreadId(7L);
        model.setAddress("5550100");
        if (model.getName() == null) model.setName("5550100");
        model.setId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_TextMessageActivity.class)
                .putExtra("data", model).putExtra("type", 0);
        controller = Robolectric.buildActivity(AGMG_TextMessageActivity.class, intent).setup();
        AGMG_TextMessageActivity activity = controller.get();
        // onCreate posts DispatchRunnable kind 0, which loads the thread on the AsyncTask pool.
        for (int i = 0; i < 200 && activity.adapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The load then starts the mark-read task, which writes the thread's summary row (its pin
        // too); the serial pool runs a later task only after it.
        CountDownLatch markedRead = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(markedRead::countDown);
        markedRead.await(5, TimeUnit.SECONDS);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    /**
     * More shows the blur with the thread's actions; each closes it. Mark as spam sets the spam flag
     * (pin 4) and its banner, after which More offers Not spam (pin 0); archive stores pin 2, block
     * pin 3; clear removes the thread's messages.
     */
    @Test
    public void moreMenuActsOnThread() throws Exception {
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setThreadId(7L);
        model.setAddress("5550100");
        unnamed.TextMessageDatabase db = new unnamed.TextMessageDatabase(RuntimeEnvironment.getApplication());
        db.insertConversation(model);
        model.setId(db.getConversationId(7L));
        AGMG_TextMessageActivity activity = openThread(model);
        ActivityTextMessageBinding b = AGMG_TextMessageActivity.binding;

        b.moreButton.performClick();
        assertEquals(View.VISIBLE, b.blurView.getVisibility());
        assertEquals(View.VISIBLE, b.archiveButton.getVisibility());
        assertEquals(View.GONE, b.notSpamButton.getVisibility());
        b.markSpamButton.performClick();
        assertEquals(4, db.getConversationPin(7L));
        assertEquals(View.VISIBLE, b.pinBanner.getVisibility());
        assertEquals(View.GONE, b.blurView.getVisibility());
        assertEquals(View.GONE, b.archiveButton.getVisibility());

        b.moreButton.performClick();
        assertEquals(View.GONE, b.markSpamButton.getVisibility());
        b.notSpamButton.performClick();
        assertEquals(0, db.getConversationPin(7L));
        assertEquals(View.GONE, b.pinBanner.getVisibility());

        b.moreButton.performClick();
        b.archiveButton.performClick();
        assertEquals(2, db.getConversationPin(7L));
        b.moreButton.performClick();
        b.blockButton.performClick();
        assertEquals(3, db.getConversationPin(7L));

        b.moreButton.performClick();
        b.clearButton.performClick();
        assertEquals("content://mms-sms/conversations/7", shadowOf(activity.getContentResolver()).getDeletedUris().get(0).toString());
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.GONE, b.touchOverlay.getVisibility());
    }

    /**
     * The selection bar's select all picks every message; share sends their texts as the popup
     * shares one; forward closes the thread and the inbox's compose sheet takes the text.
     */
    @Test
    public void selectionBarSelectsAllSharesAndForwards() throws Exception {
        AGMG_MainActivity inbox = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        AGMG_TextMessageActivity activity = openThread();
        ActivityTextMessageBinding b = AGMG_TextMessageActivity.binding;
        activity.adapter.selectMessage((AGMG_TextSMSModel) activity.messages.get(1));
        activity.adapter.refreshSelection();
        assertEquals(View.VISIBLE, b.shareButton.getVisibility());
        assertEquals(View.VISIBLE, b.forwardButton.getVisibility());

        b.selectAllButton.performClick();
        assertEquals(3, AGMG_TextMessageActivity.selectedList.size());
        b.shareButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("first\nsecond, same hour\ntoday", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(View.GONE, b.shareButton.getVisibility());

        activity.adapter.selectMessage((AGMG_TextSMSModel) activity.messages.get(2));
        b.forwardButton.performClick();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        Bundle args = inbox.getSupportFragmentManager().getFragments().get(0).getArguments();
        assertEquals("today", args.getString("name"));
        assertEquals(2, args.getInt("type"));
    }

    /** A picture and a text selected: Share sends the text and the picture's copied file as a stream, not its "Multi Media" marker. */
    @Test
    public void selectionBarSharesPictureFileWithText() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.appFolder).getParentFile().getParentFile().toPath());
        AttachmentRowsTest.clearProviderRoots();
        File png = new File(Constants.imageDir, "p_29.png");
        png.getParentFile().mkdirs();
        png.createNewFile();
        AGMG_TextMessageActivity activity = openThread();
        AttachmentRowsTest.addRow(activity, "29", "1", "image", "Multi Media");
        activity.adapter.selectMessage((AGMG_TextSMSModel) activity.messages.get(0));
        activity.adapter.selectMessage((AGMG_TextSMSModel) activity.messages.get(3));

        AGMG_TextMessageActivity.binding.shareButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("first", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("p_29.png"));
        AttachmentRowsTest.clearProviderRoots();
    }

    /** In selection mode a tap on a picture selects it, marked, and opens no viewer; Select all marks a voice clip too. */
    @Test
    public void selectionTakesAttachmentRows() throws Exception {
        AGMG_TextMessageActivity activity = openThread();
        AttachmentRowsTest.addRow(activity, "35", "2", "audio", null);
        View picture = AttachmentRowsTest.addRow(activity, "34", "1", "image", "Multi Media");
        activity.adapter.selectMessage((AGMG_TextSMSModel) activity.messages.get(0));
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        picture.findViewById(R.id.receive_image_layout).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(AGMG_TextMessageActivity.selectedList.contains(activity.messages.get(4)));
        assertEquals(View.VISIBLE, picture.findViewById(R.id.receive_selected).getVisibility());

        AGMG_TextMessageActivity.binding.selectAllButton.performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.send_selected).getVisibility());
        AGMG_TextMessageActivity.binding.closeSelectionButton.performClick();
    }

    /** While a search shows some rows, Select all selects only those, and a Delete takes the deleted row off the screen. */
    @Test
    public void selectAllAndDeleteWhileSearching() throws Exception {
        AGMG_TextMessageActivity activity = openThread();
        ActivityTextMessageBinding b = AGMG_TextMessageActivity.binding;
        b.searchButton.performClick();
        // "first" and "second, same hour" hold an s, "today" not
        b.searchInput.setText("s");
        activity.adapter.selectMessage((AGMG_TextSMSModel) activity.messages.get(0));
        b.selectAllButton.performClick();
        assertEquals(2, AGMG_TextMessageActivity.selectedList.size());

        b.closeSelectionButton.performClick();
        activity.adapter.selectMessage((AGMG_TextSMSModel) activity.messages.get(1));
        b.deleteButton.performClick();
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("first", activity.adapter.messages.get(0).getBody());
    }

    /** A conversation opened from a search result has a model with no stored id: More → Archive moves it to Archived in the inbox. */
    @Test
    public void archiveInConversationOpenedFromSearchResult() throws Exception {
        AGMG_TextMessageActivity activity = openThread();
        // as the inbox's search builds a contact's row (collectSearchContacts)
        activity.messageModel.setId(null);
        storeInboxSms(activity, "Hello Carl");
        ActivityController<AGMG_MainActivity> inboxController = Robolectric.buildActivity(AGMG_MainActivity.class).setup();
        AGMG_MainActivity inbox = inboxController.get();
        assertEquals(1, inbox.messageList.size());

        AGMG_TextMessageActivity.binding.moreButton.performClick();
        AGMG_TextMessageActivity.binding.archiveButton.performClick();
        assertEquals(0, inbox.messageList.size());
        assertEquals(Long.valueOf(7L), inbox.otherMessageList.get(0).getThreadId());
        inboxController.destroy();
        TestTelephonyProvider.db = null;
    }

    /** Search shows a field that keeps the messages holding its text (case aside); emoji puts the keyboard up on the input. */
    @Test
    public void searchFiltersThreadAndEmojiOpensKeyboard() throws Exception {
        AGMG_TextMessageActivity activity = openThread();
        ActivityTextMessageBinding b = AGMG_TextMessageActivity.binding;
        b.searchButton.performClick();
        assertEquals(View.VISIBLE, b.searchInput.getVisibility());
        b.searchInput.setText("SAME");
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("second, same hour", activity.adapter.messages.get(0).getBody());
        b.searchButton.performClick();
        assertEquals(View.GONE, b.searchInput.getVisibility());
        assertEquals(3, activity.adapter.getItemCount());

        b.emojiButton.performClick();
        assertTrue(b.messageInput.hasFocus());
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    /** Opening a thread lists its messages in date order, with a header over each new day-hour. */
    @Test
    public void openingThreadListsMessagesWithDateHeaders() throws Exception {
        AGMG_TextMessageActivity activity = openThread();

        assertEquals("normalized_date ASC", ThreadStore.sortOrder);
        assertEquals(3, activity.adapter.getItemCount());
        String[] bodies = new String[3];
        for (int i = 0; i < 3; i++) bodies[i] = ((AGMG_TextSMSModel) activity.messages.get(i)).getBody();
        assertEquals("first|second, same hour|today", String.join("|", bodies));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        TextView header0 = list.getChildAt(0).findViewById(R.id.chat_time);
        assertEquals(View.VISIBLE, header0.getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.chat_time).getVisibility());
        TextView header2 = list.getChildAt(2).findViewById(R.id.chat_time);
        assertEquals(View.VISIBLE, header2.getVisibility());
        assertEquals(true, header2.getText().toString().startsWith("Today "));
        // received rows fill the left bubble, sent rows the right one
        assertEquals("first", ((TextView) list.getChildAt(0).findViewById(R.id.recive_msg)).getText().toString());
        assertEquals("second, same hour", ((TextView) list.getChildAt(1).findViewById(R.id.send_msg)).getText().toString());
    }

    /** Two messages twelve hours apart on one day each get a header, with the time on the 24-hour clock. */
    @Test
    public void afternoonMessageHasItsOwnHeaderAndTime() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        day.set(Calendar.HOUR_OF_DAY, 3);
        day.set(Calendar.MINUTE, 10);
        ThreadStore.firstDate = day.getTimeInMillis();
        day.set(Calendar.HOUR_OF_DAY, 15);
        day.set(Calendar.MINUTE, 30);
        ThreadStore.secondDate = day.getTimeInMillis();
        try {
            RecyclerView list = openThread().findViewById(R.id.recyclerView);
            TextView header1 = list.getChildAt(1).findViewById(R.id.chat_time);
            assertEquals(View.VISIBLE, header1.getVisibility());
            assertTrue(header1.getText().toString(), header1.getText().toString().endsWith(" 15:30"));
        } finally {
            ThreadStore.firstDate = 0;
            ThreadStore.secondDate = 0;
        }
    }

    /** Selected messages are copied to the clipboard, or deleted from the store and the thread. */
    @Test
    public void copyAndDeleteSelectedMessages() throws Exception {
        AGMG_TextMessageActivity activity = openThread();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Select from the long-press popup starts selection mode; a tap on another bubble adds it.
        activity.adapter.selectMessage((AGMG_TextSMSModel) activity.messages.get(0));
        list.getChildAt(1).findViewById(R.id.send_msg).performClick();
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.send_selected).getVisibility());

        // DispatchRunnable kind 0 wires the selection bar's buttons to the activity.
        activity.onClick(activity.findViewById(R.id.copyButton));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("first\nsecond, same hour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(0, AGMG_TextMessageActivity.selectedList.size());

        activity.adapter.selectMessage((AGMG_TextSMSModel) activity.messages.get(2));
        activity.onClick(activity.findViewById(R.id.deleteButton));
        assertEquals("content://sms/3", shadowOf(activity.getContentResolver()).getDeletedUris().get(0).toString());
        assertEquals(2, activity.adapter.getItemCount());
    }

    /** Kind 0: with the settings' spam switch on, a thread whose last message is in assets/spam.json shows the spam banner; a saved draft is restored. */
    @Test
    public void spamMessageShowsBannerAndDraftIsRestored() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        com.suke.widget.SwitchButton spamSwitch = Robolectric.buildActivity(AGMG_SettingsActivity.class).setup().visible().get().binding.switchTertiary;
        assertTrue(spamSwitch.isShown());
        spamSwitch.toggle(false);
        PreferenceHelper.getPreferences(app).edit().putString("5550100", "unsent draft").commit();
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setBody("You have been selected for a cash reward. Call now to collect.");

        AGMG_TextMessageActivity activity = openThread(model);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.spamBanner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pinBanner).getVisibility());
        assertEquals("unsent draft", AGMG_TextMessageActivity.binding.messageInput.getText().toString());
    }

    /** Deselecting the only selected message ends the selection and hides the selection bar. */
    @Test
    public void deselectingLastMessageHidesSelectionBar() throws Exception {
        AGMG_TextMessageActivity activity = openThread();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        activity.adapter.selectMessage((AGMG_TextSMSModel) activity.messages.get(0));
        activity.adapter.refreshSelection();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.copyButton).getVisibility());

        list.getChildAt(0).findViewById(R.id.recive_msg).performClick();
        assertEquals(0, AGMG_TextMessageActivity.selectedList.size());
        assertEquals(View.GONE, activity.findViewById(R.id.copyButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.deleteButton).getVisibility());
    }

    /**
     * The attachment strip's contact button writes the picked contact into the input, which Send
     * sends; its gallery button sends the picked picture as an MMS to the thread.
     */
    @Test
    public void contactAndPhotoPickedInThreadAreSent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        ContentValues contact = new ContentValues();
        contact.put("display_name", "Ann Lee");
        contact.put("data1", "+15550100123");
        Uri picked = app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contact);
        AGMG_TextMessageActivity activity = openThread();
        // the telephony store the SMS library writes the MMS to (and asks the thread's id)
        Robolectric.setupContentProvider(MmsSendTest.Store.class, "mms");
        Robolectric.setupContentProvider(MmsSendTest.Store.class, "mms-sms");

        activity.findViewById(R.id.attachButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollView).getVisibility());
        activity.findViewById(R.id.contactButton).performClick();
        ShadowActivity.IntentForResult contactPick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, contactPick.intent.getAction());
        shadowOf(activity).receiveResult(contactPick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        activity.findViewById(R.id.sendButton).performClick();
        ShadowSmsManager.TextMultipartParams text = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams();
        assertEquals("5550100", text.getDestinationAddress());
        assertEquals("Name: Ann Lee\nNumber: +15550100123", String.join("", text.getParts()));

        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.galleryButton).performClick();
        ShadowActivity.IntentForResult galleryPick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("image/*", galleryPick.intent.getType());
        shadowOf(activity).receiveResult(galleryPick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertNotNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultimediaMessageParams());
    }

    /** An image the keyboard commits into the thread's message field goes out to the thread as an MMS. */
    @Test
    public void keyboardImageCommittedInThreadIsSent() throws Exception {
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        AGMG_TextMessageActivity activity = openThread();
        Robolectric.setupContentProvider(MmsSendTest.Store.class, "mms");
        Robolectric.setupContentProvider(MmsSendTest.Store.class, "mms-sms");
        Robolectric.setupContentProvider(unnamed.MessageComposeFragmentTest.Picked.class, "com.example.keyboard");
        File sticker = new File(activity.getCacheDir(), "keyboard.bin");
        try (FileOutputStream out = new FileOutputStream(sticker)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        unnamed.MessageComposeFragmentTest.Picked.items.put("/sticker/3", new String[]{sticker.getPath(), "sticker.png", "image/png"});
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).clearLastSentMultimediaMessageParams();

        android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
        androidx.core.view.inputmethod.InputConnectionCompat.commitContent(AGMG_TextMessageActivity.binding.messageInput.onCreateInputConnection(info), info,
                new androidx.core.view.inputmethod.InputContentInfoCompat(Uri.parse("content://com.example.keyboard/sticker/3"),
                        new android.content.ClipDescription("sticker", new String[]{"image/png"}), null), 0, null);
        assertNotNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultimediaMessageParams());
    }

    /** A draft typed in the thread is kept when the thread is left and shows in the thread's inbox row. */
    @Test
    public void draftTypedInThreadShowsInInboxRow() throws Exception {
        AGMG_TextMessageActivity activity = openThread();
        AGMG_TextMessageActivity.binding.messageInput.setText("See you at 6");
        controller.pause().stop();

        storeInboxSms(activity, "first");
        AGMG_MainActivity inbox = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        RecyclerView rows = inbox.binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 2000);
        TestTelephonyProvider.db = null;
        assertEquals("Draft: See you at 6", ((MessageActionHost) rows.findViewHolderForAdapterPosition(0)).binding.message.getText().toString());
    }
}
