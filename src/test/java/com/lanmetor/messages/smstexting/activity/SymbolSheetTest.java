/*
 * Opens the show screen in a given Home mode, types "A" and taps the symbol button. It then drives
 * the sheet: grid taps append symbols, a radio tab switches the set shown, back_delete removes one
 * symbol and delete clears the input. The helper returns the input so that each test can check
 * further.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The symbol button of the fun tools opens the symbol sheet (MultiCallbackHandler.showSymbolSheet). */
@RunWith(RobolectricTestRunner.class)
public class SymbolSheetTest {

    private static RecyclerView grid(Dialog sheet) {
        RecyclerView grid = sheet.findViewById(R.id.recyclerviewSheet);
        // measure(0, 0) passes unspecified specs, and the layout at 480 by 2000 makes the grid
        // create its children. It is called again after the tab change so that the new set is
        // bound.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        return grid;
    }

    private static EditText openAndTapSymbols(int home) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_ShowActivity.class).putExtra("Home", home);
        AGMG_ShowActivity activity = Robolectric.buildActivity(AGMG_ShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = activity.findViewById(R.id.csf_ed_ff);
        input.setText("A");
        activity.findViewById(R.id.csf_sym1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(true, sheet.isShowing());

        RecyclerView grid = grid(sheet);
        // Child 0 of the first set must be the star; taps on children 0 and 7 append in tap order.
        assertEquals("\u2605", ((TextView) grid.getChildAt(0).findViewById(R.id.textView)).getText().toString());
        grid.getChildAt(0).performClick();
        grid.getChildAt(7).performClick();
        // The second tab shows the arrows.
        ((RadioGroup) sheet.findViewById(R.id.radio_group_sym)).check(R.id.rd2);
        grid(sheet).getChildAt(2).performClick();
        // The order follows the taps: children 0 and 7 of the first set, then child 2 of the
        // arrows tab.
        assertEquals("A\u2605\u2665\u2192", input.getText().toString());

        sheet.findViewById(R.id.back_delete).performClick();
        // back_delete removed only the last symbol, the arrow.
        assertEquals("A\u2605\u2665", input.getText().toString());
        return input;
    }

    @Test
    public void fontToolSymbolSheetAddsTappedSymbolsAndDeletes() {
        EditText input = openAndTapSymbols(1);
        // delete empties the whole input, including the typed letter.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void decorationToolSymbolSheetAddsTappedSymbols() {
        openAndTapSymbols(2);
    }
}
