/*
 * Tests AGMG_EmotionActivity, which lists the entries of the "category" extra under the "title"
 * extra. The list is measured and laid out by hand, 4000 px tall, so rows 2 and 4 exist as
 * children. The expected text comes from adapter.textAt, so the checks cover wiring, not wording.
 * The second test also checks the open-ad flag: off on pause, on again at resume.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A category shows its numbered entries under its title; a row's copy and share act on its text, and so does a tap on the row. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_EmotionActivityTest {

    @Test
    public void categoryShowsItsEntriesAndARowCopiesAndShares() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_EmotionActivity.class)
                .putExtra("category", 11).putExtra("title", "Hugs");
        AGMG_EmotionActivity activity = Robolectric.buildActivity(AGMG_EmotionActivity.class, intent).setup().get();
        assertEquals("Hugs", ((TextView) activity.binding.titleText).getText().toString());
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        // 30 is the entry count expected for category 11.
        assertEquals(30, list.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED for both sides. The explicit 480x4000 layout then makes
        // the list bind enough rows to reach index 2.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);

        View row = list.getChildAt(2);
        // Rows are numbered from 1, so child index 2 shows "3".
        assertEquals("3", ((TextView) row.findViewById(R.id.rowNumber)).getText().toString());
        row.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text must equal the adapter text at that position, both compared as plain
        // strings.
        assertEquals(activity.adapter.textAt(2).toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share icon wraps its send in an ACTION_CHOOSER, not a direct send.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.adapter.textAt(2).toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRowTapSharesItsTextAndComingBackKeepsTheOpenAdFlag() {
        // Starting from true makes the pause check below prove that the screen turns the flag off,
        // rather than reading a leftover value.
        AGMG_MasterClass.defaultFlag = true;
        // No title extra is given here; only the list and the sharing are checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_EmotionActivity.class).putExtra("category", 11);
        ActivityController<AGMG_EmotionActivity> controller = Robolectric.buildActivity(AGMG_EmotionActivity.class, intent).setup();
        AGMG_EmotionActivity activity = controller.get();
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);

        // A tap on the row itself shares, the same as the share icon.
        list.getChildAt(4).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share goes out as text/plain, with the row's text in EXTRA_TEXT.
        assertEquals("text/plain", send.getType());
        assertEquals(activity.adapter.textAt(4).toString(), send.getStringExtra(Intent.EXTRA_TEXT));
        // While the share sheet is up the open-ad flag is off; back on the screen it is on again.
        controller.pause();
        assertFalse(AGMG_MasterClass.defaultFlag);
        controller.resume();
        assertTrue(AGMG_MasterClass.defaultFlag);
    }
}
