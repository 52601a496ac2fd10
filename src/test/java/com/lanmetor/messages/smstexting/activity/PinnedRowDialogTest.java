/*
 * Drives the inbox over TestTelephonyProvider to check unpinning from the pinned strip. Two SMS
 * threads are stored and the newer one is pinned through the first activity's database. A second
 * activity is then built so that it loads with the pin already stored. The test lays out the main
 * list and the nested strip, long-presses the pinned item and taps the dialog's pin button. The
 * @After reset drops the shared database, so the next test's provider starts empty.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PinViewHolder;

/** The long-press dialog of a pinned conversation in the inbox's strip (MessageLongClickListener2). */
@RunWith(RobolectricTestRunner.class)
public class PinnedRowDialogTest {
    @After
    public void reset() {
        TestTelephonyProvider.db = null;
    }

    /**
     * Inserts one row through the content resolver, so it lands in TestTelephonyProvider's sms
     * table; the caller must register the provider for the sms authority first.
     */
    private static void sms(long thread, String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("thread_id", thread);
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), values);
    }

    /**
     * RecyclerView creates view holders only after a measure and layout pass. The looper is idled
     * first so that posted adapter updates are applied, and 480 by 2000 pixels leaves room for the
     * first rows to be bound.
     */
    private static void layout(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    /** Unpin in the pinned row's dialog stores pin 0 and the thread goes back to the list. */
    @Test
    public void unpinFromPinnedRowDialog() {
        // Cleared here as well, so onCreate builds a fresh database even when an earlier test
        // class left one behind.
        TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "mms-sms");
        sms(1, "+111", "a", 1000);
        sms(3, "+333", "pinned", 2000);
        // messageList comes out newest first, so index 0 is thread 3 (date 2000 beats 1000), and
        // that thread's id is given pin 1.
        AGMG_MainActivity first = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        first.database.updateConversationPin(1, ((AGMG_MessageModel) first.messageList.get(0)).getId());
        // A second activity reads the stored pin while loading, so thread 3 is placed in the
        // pinned strip and not in the main list.
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();

        layout(activity.binding.recyclerView);
        // Position 0 of the main list is the PinViewHolder that hosts the strip; the strip's own
        // RecyclerView needs its own layout pass before its items exist.
        RecyclerView strip = ((PinViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.pinRecycler;
        layout(strip);
        strip.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        assertEquals("Unpin", ((TextView) dialog.findViewById(R.id.pin_txt)).getText().toString());

        dialog.findViewById(R.id.pin_msg).performClick();
        assertEquals(false, dialog.isShowing());
        // After unpinning, pin 0 is stored, the strip is empty and both threads 1 and 3 are back
        // in messageList.
        assertEquals(0, activity.database.getConversationPin(3L));
        assertEquals(0, activity.pinnedMessageList.size());
        assertEquals(2, activity.messageList.size());
    }
}
