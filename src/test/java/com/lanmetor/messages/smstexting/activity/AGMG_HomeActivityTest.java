/*
 * Drives the customise hub under Robolectric to check two flows. The bubble colour sheet's pick is
 * saved to the "bubbleColor" preference, painted on the hub's bubble view, and closes the sheet.
 * The emotions entry's list dialog starts an emotion screen for each category; each started screen
 * is rebuilt from its intent, and the categories' id ranges are chained to show that they cover
 * 1-880 in order with no gap or overlap.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_EmotionModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The customise hub's bubble colour sheet and its emotion categories (its other entries: AGMG_MainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class AGMG_HomeActivityTest {

    /** The hub's colour sheet: its pick shows on the hub's bubble view and is saved; Close dismisses the sheet. */
    @Test
    public void bubbleColourSheetShowsAndSavesThePick() {
        AGMG_HomeActivity home = Robolectric.buildActivity(AGMG_HomeActivity.class).setup().get();
        home.binding.bubbleColorView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.colorListView);
        // The sheet's list has no window to lay it out, so it is measured and laid out by hand;
        // without this getChildAt would return null because no rows are bound.
        list.measure(0, 0);
        list.layout(0, 0, 400, 2000);
        list.getChildAt(3).performClick();
        // The fourth row is index 3, and the preference stores that index rather than a colour
        // value.
        assertEquals(3, AGMG_MasterClass.prefs.getInt("bubbleColor", 0));
        // The bubble's background is a gradient whose second colour is the end colour at the
        // picked index.
        assertEquals(home.gradientEndColors[3], ((GradientDrawable) home.binding.bubbleColorView.getBackground()).getColors()[1]);
        assertFalse(sheet.isShowing());

        // The sheet is opened a second time to check that Close dismisses it without a pick.
        home.binding.bubbleColorView.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.closeDialog).performClick();
        assertFalse(again.isShowing());
    }

    /**
     * From the hub: the emotions entry lists the categories; each pick opens its category under
     * its name, and the categories hold entries 1-880 in turn, each starting where the one before ended.
     */
    @Test
    public void eachEmotionCategoryOpensWithItsOwnEntries() {
        AGMG_HomeActivity home = Robolectric.buildActivity(AGMG_HomeActivity.class).setup().get();
        String[] names = home.getResources().getStringArray(R.array.emotion_categories);
        assertEquals(14, names.length);
        // This is the expected id of the next category's first entry; after category k it is one
        // past that category's last id.
        int next = 1;
        for (int category = 0; category < names.length; category++) {
            home.findViewById(R.id.emotionsEntry).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(category);
            // The category pick starts the emotion screen, and its intent is replayed to build
            // that screen here.
            Intent picked = shadowOf(home).getNextStartedActivity();
            AGMG_EmotionActivity screen = Robolectric.buildActivity(AGMG_EmotionActivity.class, picked).setup().get();
            assertEquals(names[category], ((TextView) screen.binding.titleText).getText().toString());
            List<AGMG_EmotionModel> entries = screen.emotionList;
            assertEquals(next, entries.get(0).getId());
            // Example: if the first category holds ids 1-60, next becomes 61, and the second
            // category must start there.
            next = entries.get(entries.size() - 1).getId() + 1;
        }
        // A value of 881 means the last category ended at entry 880.
        assertEquals(881, next);
    }
}
