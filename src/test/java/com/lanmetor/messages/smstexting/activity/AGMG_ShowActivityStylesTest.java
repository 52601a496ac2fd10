/*
 * Robolectric tests start AGMG_ShowActivity with a "Home" extra that selects its tool: 1 the
 * styled-font list, 8 text art, 9 and 5 text transforms, 4 a symbol grid. They check the shown
 * text, the clipboard after a copy, the share chooser, and the resumedFromSettings flag a share
 * sets. open() idles the looper after setup, and laidOut() gives a list a tall box so its rows
 * exist. clip() reads the clipboard's first item. The first font test also destroys the screen and
 * reopens it to show the typed text is kept.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_BlueEffectsStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The fancy-font list (Home 1), where it lies, and a tap on its rows, the text-art list (Home 8), the text transforms (Home 5/9/11), the symbol text (Home 4). */
@RunWith(RobolectricTestRunner.class)
public class AGMG_ShowActivityStylesTest {

    private static ActivityController<AGMG_ShowActivity> open(int home) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_ShowActivity.class).putExtra("Home", home);
        ActivityController<AGMG_ShowActivity> controller = Robolectric.buildActivity(AGMG_ShowActivity.class, intent).setup();
        // Idling after setup runs work the screen posted while starting, so its lists are filled
        // before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static RecyclerView laidOut(AGMG_ShowActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        // The 8000-pixel height lets enough rows bind for the indices the tests use, up to 7 in
        // the symbol grid.
        list.layout(0, 0, 480, 8000);
        return list;
    }

    private static String clip(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If nothing was copied, getPrimaryClip returns null and the test fails here.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void fontListShowsTypedTextInEveryStyleCopiesARowAndKeepsTheText() {
        ActivityController<AGMG_ShowActivity> controller = open(1);
        AGMG_ShowActivity activity = controller.get();
        // An empty field shows the sample text in each style.
        assertEquals("\uD835\uDC05\uD835\uDC1A\uD835\uDC27\uD835\uDC1C\uD835\uDC32 \uD835\uDC13\uD835\uDC1E\uD835\uDC31\uD835\uDC2D",
                ((TextView) laidOut(activity, R.id.csf_rec_v_f).getChildAt(1).findViewById(R.id.rowText)).getText().toString());
        ((EditText) activity.findViewById(R.id.csf_ed_ff)).setText("Ab");
        RecyclerView list = laidOut(activity, R.id.csf_rec_v_f);
        // With text typed, the list holds 235 style rows.
        assertEquals(235, list.getAdapter().getItemCount());
        assertEquals("\uD83C\uDDE6 \uD83C\uDDE7 ", ((TextView) list.getChildAt(0).findViewById(R.id.rowText)).getText().toString());
        assertEquals("\uD835\uDC00\uD835\uDC1B", ((TextView) list.getChildAt(1).findViewById(R.id.rowText)).getText().toString());
        list.getChildAt(1).findViewById(R.id.imgCopy).performClick();
        assertEquals("\uD835\uDC00\uD835\uDC1B", clip(activity));
        list.getChildAt(1).findViewById(R.id.imgShare).performClick();
        // A share marks the screen, so coming back from the share sheet is told apart from a
        // normal resume.
        assertTrue(activity.resumedFromSettings);

        // The close button deletes the last letter; the text is kept for the next visit.
        activity.findViewById(R.id.csf_cls_btn).performClick();
        // The controller tears the screen down fully; the new screen must read the kept text. "Ab"
        // minus its last letter gives "A".
        controller.pause().stop().destroy();
        AGMG_ShowActivity again = open(1).get();
        assertEquals("A", ((EditText) again.findViewById(R.id.csf_ed_ff)).getText().toString());
    }

    /** As the window lays the screen out, the title, then the input, then the list's first row. */
    @Test
    public void fontListStartsBelowTheTitleAndTheInput() {
        AGMG_ShowActivity activity = open(1).get();
        View title = activity.findViewById(R.id.txtTitle), input = activity.findViewById(R.id.inputRow);
        View firstRow = ((RecyclerView) activity.findViewById(R.id.csf_rec_v_f)).getChildAt(0);
        // Positions come from top(), the view's y in the window, so each view must start at or
        // below the bottom of the one above it.
        assertTrue(top(input) >= top(title) + title.getHeight());
        assertTrue(top(firstRow) >= top(input) + input.getHeight());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void aFontRowTapSharesItsStyledText() {
        AGMG_ShowActivity activity = open(1).get();
        ((EditText) activity.findViewById(R.id.csf_ed_ff)).setText("Ab");
        RecyclerView list = laidOut(activity, R.id.csf_rec_v_f);
        // A tap on the row itself, not on its copy or share icons, opens the share chooser.
        list.getChildAt(1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("\uD835\uDC00\uD835\uDC1B", send.getStringExtra(Intent.EXTRA_TEXT));
        // The screen is marked so coming back from the share sheet restores the default flag.
        assertTrue(activity.resumedFromSettings);
    }

    @Test
    public void fontListFollowsTheSavedStyleOrder() {
        // The saved order is keyed by the hex form of the style object's hashCode in
        // stylish_position.xml; the stored position moves that style to row 0 for the check below.
        String blueKey = Integer.toHexString(new AGMG_BlueEffectsStyle().hashCode());
        RuntimeEnvironment.getApplication().getSharedPreferences("stylish_position.xml", 0).edit().putInt(blueKey, 1000).commit();
        AGMG_ShowActivity activity = open(1).get();
        ((EditText) activity.findViewById(R.id.csf_ed_ff)).setText("A");
        RecyclerView list = laidOut(activity, R.id.csf_rec_v_f);
        assertEquals("\uD835\uDC00", ((TextView) list.getChildAt(0).findViewById(R.id.rowText)).getText().toString());
    }

    @Test
    public void textArtListsEveryPieceAndCopiesOne() {
        AGMG_ShowActivity activity = open(8).get();
        RecyclerView list = laidOut(activity, R.id.csf_txt_sedign);
        // Text art ignores typed text and lists 18 fixed pieces; row 2 is a multi-line piece,
        // copied whole with its line breaks.
        assertEquals(18, list.getAdapter().getItemCount());
        String shown = ((TextView) list.getChildAt(2).findViewById(R.id.rowText)).getText().toString();
        assertEquals("(\u25cf\u032e\u032e\u0303\u2022\u0303)\n/\u2588\\\n.\u03a0.\n", shown);
        list.getChildAt(2).findViewById(R.id.imgCopy).performClick();
        assertEquals(shown, clip(activity));
    }

    private static String text(AGMG_ShowActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void transformShowsReversedAndTransformedTextCopiesAndShares() {
        AGMG_ShowActivity activity = open(9).get();
        ((EditText) activity.findViewById(R.id.csf_ed_ff)).setText("ab");
        // For "ab": reversed gives "ba", transformed puts a space between letters, "a b", and both
        // together give "b a".
        assertEquals("ba", text(activity, R.id.txtReversed));
        assertEquals("a b", text(activity, R.id.txtTransformed));
        assertEquals("b a", text(activity, R.id.txtReversedTransformed));

        ((SwitchCompat) activity.findViewById(R.id.capsSwitch)).setChecked(true);
        // The caps switch upper-cases the transform at once: "a b" becomes "A B", and the reversed
        // form becomes "B A".
        assertEquals("A B", text(activity, R.id.txtTransformed));
        activity.findViewById(R.id.copyTransformed).performClick();
        assertEquals("A B", clip(activity));
        activity.findViewById(R.id.shareReversedTransformed).performClick();
        assertTrue(activity.resumedFromSettings);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("B A", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The clear button deletes the last letter.
        activity.findViewById(R.id.csf_cls_btn).performClick();
        // Deleting the last letter leaves "a", which the caps transform shows as "A".
        assertEquals("A", text(activity, R.id.txtTransformed));

        // Home 5 uses a different transform on the same field; the expected output for "hi!" runs
        // in reverse order.
        AGMG_ShowActivity upsideDown = open(5).get();
        ((EditText) upsideDown.findViewById(R.id.csf_ed_ff)).setText("hi!");
        assertEquals("\u00a1\u1d09\u0265", text(upsideDown, R.id.txtReversedTransformed));
    }

    @Test
    public void symbolTapsAppendToTheTextWhichCopies() {
        AGMG_ShowActivity activity = open(4).get();
        RecyclerView grid = laidOut(activity, R.id.recyclerviewSheet);
        grid.getChildAt(0).performClick();
        grid.getChildAt(7).performClick();
        // Taps append in tap order, not grid order: children 0, 7 and 2 give the three symbols in
        // that sequence.
        grid.getChildAt(2).performClick();
        EditText input = activity.findViewById(R.id.csf_ed_ff);
        assertEquals("\u2605\u2665\u2726", input.getText().toString());
        activity.findViewById(R.id.csf_cls_btn).performClick();
        activity.findViewById(R.id.imgCopy).performClick();
        // After the clear button drops the last symbol, the copy takes the remaining two.
        assertEquals("\u2605\u2665", clip(activity));
    }
}
