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
import unnamed.MessageStore;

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
        for (Object o : list) ids.add(((AGMG_MessageModel) o).getThreadId());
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
