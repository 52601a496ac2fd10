/*
 * Drives the compose sheet's recipient field under Robolectric. Setup seeds two contacts into the
 * shared static Constants.selectedChips list, shows a MessageComposeFragment on a bare activity,
 * and polls until the field has its suggestion list. Teardown empties that list again so the next
 * test starts from the same two contacts. The tests then type or add chips, check where the chips
 * RecyclerView places its children, and check the round trip of a contact between the suggestions
 * and the selected chips. Each change is followed by idling the main looper, because posted layout
 * and adapter work only runs then.
 */
package com.lanmetor.messages.smstexting.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.chipslayoutmanager.AGMG_ChipsLayoutManager;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChipView;
import unnamed.Constants;
import unnamed.MessageComposeFragment;
import unnamed.SuggestionChipsLayout;

/** The compose sheet's recipient field: chips in the chips layout manager, and contact suggestions. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_ChipsInputTest {
    /**
     * Set by openSheet before every test and read by all three tests.
     */
    MessageComposeFragment sheet;
    AGMG_ChipsInput input;

    @Before
    public void openSheet() throws Exception {
        // The device contacts the sheet suggests (as the contact loader leaves them).
        Constants.selectedChips.clear();
        // Two contacts, so the suggestion test can watch the available count go from 2 to 1 and
        // back to 2.
        Constants.selectedChips.add(new AGMG_UserContactChipModel("1", null, "Ann Lee", "5550100"));
        Constants.selectedChips.add(new AGMG_UserContactChipModel("2", null, "Bob Stone", "5550200"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet = new MessageComposeFragment();
        Bundle args = new Bundle();
        args.putInt("type", 0);
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "compose");
        // Runs the fragment transaction queued by show, so the view and its binding exist before
        // the binding is read.
        idle();
        input = sheet.binding.chipsInput;
        // The sheet hands the contacts to the field from a background thread.
        for (int i = 0; i < 200 && input.filterableListView == null; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @After
    public void clearContacts() {
        // The list is static and shared, so clearing it keeps chips from one test out of the next
        // test's setup.
        Constants.selectedChips.clear();
    }

    static void idle() {
        // Runs every task queued on the main looper, including posted layout passes and adapter
        // updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A typed number becomes a chip when the message field takes focus; the chips layout manager puts it before the edit text on one row. */
    @Test
    public void typedNumberBecomesChipInChipsLayout() {
        // The empty field shows the layout's hint text.
        assertEquals(sheet.getString(R.string.compose_to_hint), input.getEditText().getHint().toString());
        // Only the edit text gets the number; no chip exists yet at this point.
        input.getEditText().setText("5550300");
        // Calls the message field's focus listener directly with hasFocus true instead of moving
        // real focus; that call is what turns the typed text into a chip.
        sheet.binding.messageEditText.getOnFocusChangeListener().onFocusChange(sheet.binding.messageEditText, true);
        // Lets the chip list lay out the new chip before positions are read.
        idle();
        RecyclerView list = input.recyclerView;
        assertTrue(list.getLayoutManager() instanceof AGMG_ChipsLayoutManager);
        // Two children: the new chip and the edit text, which the list also holds as its last
        // child.
        assertEquals(2, list.getChildCount());
        ChipView chip = (ChipView) list.getChildAt(0);
        assertEquals("5550300", chip.labelView.getText().toString());
        View edit = list.getChildAt(1);
        assertEquals(input.getEditText(), edit);
        assertTrue(chip.getWidth() > 0);
        // The edit text begins at or after the chip's right edge, so the two sit left to right on
        // the same row.
        assertTrue(edit.getLeft() >= chip.getRight());
        // Centred in one row.
        assertEquals((chip.getTop() + chip.getBottom()) / 2, (edit.getTop() + edit.getBottom()) / 2, 1);
    }

    /** Chips that do not fit the width wrap onto a new row starting at the left border. */
    @Test
    public void chipsWrapOntoNextRow() {
        for (int i = 0; i < 12; i++) {
            // Long labels make twelve chips too wide for one row; the numbers run from 555010 up
            // to 5550111.
            input.addChip(new AGMG_UserContactChipModel("", null, "Recipient number " + i, "55501" + i));
        }
        idle();
        RecyclerView list = input.recyclerView;
        View first = list.getChildAt(0);
        // Child 11 is the twelfth and last chip; the edit text follows it at index 12.
        View last = list.getChildAt(11);
        // The last chip starts at or below the first chip's bottom, so at least one wrap took
        // place.
        assertTrue(last.getTop() >= first.getBottom());
        int rowStarts = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // No child may cross the list's right padding edge.
            assertTrue(child.getRight() <= list.getWidth() - list.getPaddingRight());
            // A child flush with the left padding starts a row, so this counts the rows.
            if (child.getLeft() == list.getPaddingLeft()) rowStarts++;
        }
        // More than one row start shows that the wrapped rows begin again at the left border.
        assertTrue(rowStarts > 1);
        // The list grew tall enough to show the last row in full.
        assertTrue(list.getHeight() >= last.getBottom());
    }

    /** Typed text filters the suggestions; tapping one adds its chip, and deleting the chip offers the contact again. */
    @Test
    public void suggestionTapAddsChipAndDeleteRestoresIt() throws Exception {
        SuggestionChipsLayout suggestions = (SuggestionChipsLayout) input.filterableListView;
        // Lower-case "ann" matches only Ann Lee, so the filter ignores case.
        input.getEditText().setText("ann");
        // Filtering finishes off the main thread, so this polls for up to about two seconds until
        // the suggestions become visible.
        for (int i = 0; i < 200 && suggestions.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        // One more idle lets the visible list lay out its filtered rows before they are counted.
        idle();
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(1, suggestions.recyclerView.getChildCount());
        View row = suggestions.recyclerView.getChildAt(0);
        row.performClick();
        idle();
        // The chip built from the suggestion carries the contact's label and its number as info.
        assertEquals("Ann Lee", input.getSelectedChipList().get(0).getLabel());
        assertEquals("5550100", input.getSelectedChipList().get(0).getInfo());
        // The suggestions hide once a contact is picked.
        assertEquals(View.GONE, suggestions.getVisibility());
        // The picked contact leaves the available list, so 2 becomes 1.
        assertEquals(1, suggestions.helper.availableContacts.size());

        ((ChipView) input.recyclerView.getChildAt(0)).deleteButton.performClick();
        idle();
        assertTrue(input.getSelectedChipList().isEmpty());
        // Deleting the chip returns the contact to the available list.
        assertEquals(2, suggestions.helper.availableContacts.size());
        // With no chips left, the selected header is hidden.
        assertEquals(View.GONE, sheet.binding.selectedHeader.getVisibility());
    }
}
