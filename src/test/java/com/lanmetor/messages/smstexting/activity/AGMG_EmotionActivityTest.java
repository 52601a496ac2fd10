package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J44: a category shows its numbered entries under its title; a row's copy and share act on its text. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_EmotionActivityTest {

    @Test
    public void categoryShowsItsEntriesAndARowCopiesAndShares() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_EmotionActivity.class)
                .putExtra("category", 11).putExtra("title", "Hugs");
        AGMG_EmotionActivity activity = Robolectric.buildActivity(AGMG_EmotionActivity.class, intent).setup().get();
        assertEquals("Hugs", ((TextView) activity.binding.titleText).getText().toString());
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        assertEquals(30, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);

        View row = list.getChildAt(2);
        assertEquals("3", ((TextView) row.findViewById(R.id.rowNumber)).getText().toString());
        row.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.adapter.textAt(2).toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.adapter.textAt(2).toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
