/*
 * Checks that the love emotions grid holds one cell per string in the love_emotions array, that
 * tapping a cell puts that string on the clipboard, and that Back finishes the screen.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The love list shows its emotions and a tap copies one; Back closes it. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_LoveEmotionActivityTest {

    @Test
    public void listShowsAndATapCopies() {
        AGMG_LoveEmotionActivity activity = Robolectric.buildActivity(AGMG_LoveEmotionActivity.class).setup().get();
        GridView grid = (GridView) activity.binding.gridView;
        String[] emotions = activity.getResources().getStringArray(R.array.love_emotions);
        assertEquals(emotions.length, grid.getAdapter().getCount());
        // getView with a null convert view inflates a fresh cell, so the text can be read without
        // laying out the grid.
        TextView name = grid.getAdapter().getView(2, null, grid).findViewById(R.id.name);
        assertEquals(emotions[2], name.getText().toString());

        // Fires the grid's item listener for position 2; the null view and id 0 play no part in
        // the check.
        grid.performItemClick(null, 2, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(emotions[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((android.view.View) activity.binding.backButton).performClick();
        org.junit.Assert.assertTrue(activity.isFinishing());
    }
}
