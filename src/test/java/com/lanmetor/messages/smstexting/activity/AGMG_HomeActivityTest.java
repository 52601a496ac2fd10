package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The customise hub's bubble colour sheet (its entries: AGMG_MainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class AGMG_HomeActivityTest {

    /** The hub's colour sheet: its pick shows on the hub's bubble view and is saved; Close dismisses the sheet. */
    @Test
    public void bubbleColourSheetShowsAndSavesThePick() {
        AGMG_HomeActivity home = Robolectric.buildActivity(AGMG_HomeActivity.class).setup().get();
        home.binding.bubbleColorView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.colorListView);
        list.measure(0, 0);
        list.layout(0, 0, 400, 2000);
        list.getChildAt(3).performClick();
        assertEquals(3, AGMG_MasterClass.prefs.getInt("bubbleColor", 0));
        assertEquals(home.gradientEndColors[3], ((GradientDrawable) home.binding.bubbleColorView.getBackground()).getColors()[1]);
        assertFalse(sheet.isShowing());

        home.binding.bubbleColorView.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.closeDialog).performClick();
        assertFalse(again.isShowing());
    }
}
