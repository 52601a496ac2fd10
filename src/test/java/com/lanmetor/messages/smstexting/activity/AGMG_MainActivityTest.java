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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AppDialog;
import unnamed.ClickHandler2;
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

    private static ArrayList<Long> threads(ArrayList list) {
        ArrayList<Long> ids = new ArrayList<>();
        // A null entry is the pinned strip's slot (MessagesAdapter.setData puts it first while pins exist).
        for (Object o : list) if (o != null) ids.add(((AGMG_MessageModel) o).getThreadId());
        return ids;
    }

    /** J09: newest first, and the empty view only when there are no conversations. */
    @Test
    public void listsConversationsNewestFirstOrShowsEmptyView() {
        AGMG_MainActivity empty = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.binding.emptyView.getVisibility());

        sms(1, "+111", "old", 1000);
        sms(2, "+222", "newest", 3000);
        sms(3, "+333", "middle", 2000);
        sms(1, "+111", "older reply", 1500);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        assertEquals(java.util.Arrays.asList(2L, 3L, 1L), threads(activity.messageList));
        assertEquals("older reply", ((AGMG_MessageModel) activity.messageList.get(2)).getBody());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());
    }

    /** J11 and J09: pinning (stored, then reported as PinToggleListener2 does) moves the thread to the pinned strip, and it stays there. */
    @Test
    public void pinningMovesThreadToPinnedList() {
        sms(1, "+111", "a", 1000);
        sms(2, "+222", "b", 2000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        AGMG_MessageModel older = (AGMG_MessageModel) activity.messageList.get(1);
        activity.database.updateConversationPin(1, older.getId());
        activity.updatePinState(1, older);
        assertEquals(java.util.Arrays.asList(1L), threads(activity.pinnedMessageList));
        assertEquals(java.util.Arrays.asList(2L), threads(activity.messageList));

        AGMG_MainActivity again = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        assertEquals(java.util.Arrays.asList(1L), threads(again.pinnedMessageList));
    }

    private static MessageActionHost row(AGMG_MainActivity activity, int position) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (MessageActionHost) list.findViewHolderForAdapterPosition(position);
    }

    /** J09: on screen the pinned strip comes first, then the rows newest first; a row tap opens its thread. */
    @Test
    public void listShowsPinnedStripAndRowsAndTapOpensThread() {
        sms(1, "+111", "old", 1000);
        sms(2, "+222", "new", 3000);
        sms(3, "+333", "pinned", 2000);
        AGMG_MainActivity first = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        first.database.updateConversationPin(1, ((AGMG_MessageModel) first.messageList.get(1)).getId());
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();

        MessageActionHost newest = row(activity, 1);
        RecyclerView.ViewHolder strip = activity.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(strip instanceof PinViewHolder);
        ChatAdapter pins = (ChatAdapter) ((PinViewHolder) strip).binding.pinRecycler.getAdapter();
        assertEquals(java.util.Arrays.asList(3L), threads((ArrayList) pins.items));
        assertEquals("+222", newest.binding.contactName.getText().toString());
        assertEquals("new", newest.binding.message.getText().toString());
        assertEquals("+111", row(activity, 2).binding.contactName.getText().toString());

        Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_SMS");
        newest.binding.dragItem.performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AGMG_TextMessageActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        assertEquals(2L, (long) ((AGMG_MessageModel) started.intent.getSerializableExtra("data")).getThreadId());
    }

    /** J09/J16: the inbox copies the address book into the app's contacts and the recipient suggestions in the background. */
    @Test
    public void startLoadsAddressBookIntoContactsAndSuggestions() throws InterruptedException {
        Robolectric.setupContentProvider(FakeRowsProvider.class, android.provider.ContactsContract.AUTHORITY);
        ContentValues phone = new ContentValues();
        phone.put(android.provider.ContactsContract.Data.CONTACT_ID, "1");
        phone.put(android.provider.ContactsContract.Data.DISPLAY_NAME, "Anna");
        phone.put(android.provider.ContactsContract.Data.MIMETYPE, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phone.put(android.provider.ContactsContract.Data.DATA1, "+15550100");
        RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.ContactsContract.Data.CONTENT_URI, phone);
        unnamed.Constants.selectedChips.clear();

        Robolectric.buildActivity(AGMG_MainActivity.class).setup();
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

    /** J09 pinned strip: it draws the pinned thread's row; a tap opens it, and its unpin button (selection mode) unpins it. */
    @Test
    public void pinnedStripRowOpensAndUnpins() {
        sms(3, "+333", "pinned", 2000);
        AGMG_MainActivity first = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        first.database.updateConversationPin(1, ((AGMG_MessageModel) first.messageList.get(0)).getId());
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        row(activity, 1);
        RecyclerView strip = ((PinViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.pinRecycler;
        strip.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 480, 200);
        ImageViewHolder pin = (ImageViewHolder) strip.findViewHolderForAdapterPosition(0);
        assertEquals("+333", ((TextView) pin.binding.third).getText().toString());

        Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_SMS");
        pin.itemView.performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(3L, (long) ((AGMG_MessageModel) opened.getSerializableExtra("data")).getThreadId());

        AGMG_MainActivity.selectionMode = true;
        AGMG_MainActivity.selectionType = 1;
        try {
            pin.binding.fourth.performClick();
        } finally {
            AGMG_MainActivity.selectionMode = false;
            AGMG_MainActivity.selectionType = 0;
        }
        assertTrue(activity.pinnedMessageList.isEmpty());
        assertEquals(java.util.Arrays.asList(3L), threads(activity.messageList));
    }

    /** J11: long-press, Pin moves the row to the pinned strip; Delete archives a row, and Delete on the archived list removes the thread from the provider. */
    @Test
    public void longPressPinsAndDeletes() {
        sms(1, "+111", "a", 1000);
        sms(2, "+222", "b", 2000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        row(activity, 1).binding.dragItem.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pin_msg).performClick();
        assertEquals(java.util.Arrays.asList(1L), threads(activity.pinnedMessageList));
        assertEquals(java.util.Arrays.asList(2L), threads(activity.messageList));
        MessageActionHost remaining = row(activity, 1);
        assertTrue(activity.binding.recyclerView.findViewHolderForAdapterPosition(0) instanceof PinViewHolder);

        remaining.binding.dragItem.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_msg).performClick();
        assertEquals(new ArrayList<Long>(), threads(activity.messageList));
        activity.refresh();
        assertEquals(java.util.Arrays.asList(2L), threads(activity.otherMessageList));

        // The archived list, as the other tab shows it.
        activity.adapter.setData(activity.otherMessageList, activity.otherPinnedMessageList);
        row(activity, 0).binding.dragItem.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_msg).performClick();
        android.database.Cursor left = activity.getContentResolver().query(Uri.parse("content://sms"), new String[]{"thread_id"}, null, null, null);
        assertEquals(1, left.getCount());
        left.moveToFirst();
        assertEquals(1L, left.getLong(0));
        left.close();
    }

    /** J11 rule: a row with an OTP offers its code, and the chip copies the code alone; a plain row offers nothing. */
    @Test
    public void otpRowCopiesCode() {
        sms(1, "+111", "Your OTP is 482913, valid 5 min", 2000);
        sms(2, "+222", "see you at 1800", 1000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        MessageActionHost otp = row(activity, 0);
        assertEquals(View.VISIBLE, otp.binding.copyCodeLayout.getVisibility());
        assertEquals(View.GONE, row(activity, 1).binding.copyCodeLayout.getVisibility());
        otp.binding.copyCodeLayout.performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("482913", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J09 via CameraTaskRunnable#5: an incoming message (MessageStore's type-2 event) updates its thread and moves it to the top. */
    @Test
    public void incomingMessageEventUpdatesThreadAndResorts() {
        sms(1, "+111", "a", 1000);
        sms(2, "+222", "b", 2000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        AGMG_MessageModel incoming = new AGMG_MessageModel();
        incoming.setThreadId(1L);
        incoming.setBody("new reply");
        incoming.setSorted(3000L);
        incoming.setRead(0);
        new MessageStore().open().save(incoming);
        assertEquals(java.util.Arrays.asList(1L, 2L), threads(activity.messageList));
        assertEquals("new reply", activity.messageList.get(0).getBody());
        assertEquals(0, activity.messageList.get(0).getRead());
    }

    /**
     * J30/J33: a message from a new sender (MessageStore's type-2 event for a thread not listed) and
     * the SMS library's "messages changed" broadcast (the MMS receivers') read the open inbox again.
     */
    @Test
    public void newSenderAndRefreshBroadcastReloadTheOpenInbox() {
        sms(1, "+111", "a", 1000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        sms(2, "+222", "first from a new sender", 2000);
        AGMG_MessageModel incoming = new AGMG_MessageModel();
        incoming.setThreadId(2L);
        new MessageStore().open().save(incoming);
        assertEquals(java.util.Arrays.asList(2L, 1L), threads(activity.messageList));
        assertEquals("first from a new sender", activity.messageList.get(0).getBody());

        sms(3, "+333", "downloaded MMS", 3000);
        activity.sendBroadcast(new Intent(AGMG_MainActivity.REFRESH));
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Arrays.asList(3L, 2L, 1L), threads(activity.messageList));
    }

    /** J09 entry from the widget's "new" (type 1): the compose sheet opens over the inbox. */
    @Test
    public void widgetNewOpensComposeSheet() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), AGMG_MainActivity.class).putExtra("type", 1);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment sheet = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof unnamed.MessageComposeFragment);
        assertEquals(1, sheet.getArguments().getInt("type"));
    }

    /** J24: the sheet's music pick (105, started from the activity) comes back to the inbox and is sent from the sheet. */
    @Test
    public void pickedMusicReachesComposeSheet() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_SMS);
        unnamed.AppPreferences prefs = new unnamed.AppPreferences(app);
        AGMG_SplashActivity.preferences = AGMG_SplashActivity.preferenceManager = AGMG_SplashActivity.settings = prefs;
        Robolectric.setupContentProvider(unnamed.MessageComposeFragmentTest.Store.class, "mms-sms");
        android.content.Intent intent = new android.content.Intent(app, AGMG_MainActivity.class).putExtra("type", 1);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        unnamed.MessageComposeFragment sheet = (unnamed.MessageComposeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        sheet.binding.chipsInput.addChip(new com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel("", null, "5550100", "5550100"));
        java.io.File song = java.io.File.createTempFile("song", ".mp3");
        activity.startActivityForResult(new android.content.Intent(activity, AGMG_PickMusicActivity.class), 105);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Shadows.shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(song)));
        ShadowLooper.idleMainLooper();

        android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AGMG_TextMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Long.valueOf(7L), Long.valueOf(((AGMG_MessageModel) next.getSerializableExtra("data")).getThreadId()));
    }

    /** J12: back opens the exit dialog; Exit ends the task. */
    @Test
    public void exitDialogFinishesApp() {
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(!com.lanmetor.messages.smstexting.utils.AGMG_MasterClass.defaultFlag);
    }

    /** J11: deleting the selected threads (ClickHandler2 kind 11) takes them out of the provider and the lists. */
    @Test
    public void deleteSelectedThreadsRemovesThemFromProvider() {
        sms(1, "+111", "a", 1000);
        sms(2, "+222", "b", 2000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        AppDialog dialog = new AppDialog(activity, 0);
        dialog.show();
        AGMG_MainActivity.selectedMessages.add(activity.messageList.get(1));
        try {
            new ClickHandler2(11, activity, dialog).onClick(null);
        } finally {
            AGMG_MainActivity.selectedMessages.clear();
        }
        assertEquals(java.util.Arrays.asList(2L), threads(activity.messageList));
        assertTrue(!dialog.isShowing());
        android.database.Cursor left = activity.getContentResolver().query(Uri.parse("content://sms"), new String[]{"thread_id"}, null, null, null);
        assertEquals(1, left.getCount());
        left.moveToFirst();
        assertEquals(2L, left.getLong(0));
        left.close();
    }

    /** J12: the thank-you screen clears defaultFlag and closes itself after 2 s. */
    @Test
    public void thankYouClosesItself() {
        ActivityController<AGMG_ThankYouActivity> controller = Robolectric.buildActivity(AGMG_ThankYouActivity.class).setup();
        assertTrue(!com.lanmetor.messages.smstexting.utils.AGMG_MasterClass.defaultFlag);
        assertTrue(!controller.get().isFinishing());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(controller.get().isFinishing());
    }
}
