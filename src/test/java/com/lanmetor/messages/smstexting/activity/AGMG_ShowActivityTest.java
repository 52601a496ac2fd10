package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home 6 opens the text repeater (Repeat builds the text N times, Copy puts it on the clipboard);
 * Home 2 previews the typed text in every decoration style.
 */
@RunWith(RobolectricTestRunner.class)
public class AGMG_ShowActivityTest {

    @Test
    public void repeaterRepeatsAndCopies() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_ShowActivity.class)
                .putExtra("Home", 6);
        AGMG_ShowActivity activity = Robolectric.buildActivity(AGMG_ShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.csf_ed_ff)).setText("hi");
        ((EditText) activity.findViewById(R.id.number)).setText("3");
        activity.findViewById(R.id.button).performClick();
        assertEquals("hihihi", ((TextView) activity.findViewById(R.id.csf_txt_pev)).getText().toString());

        ((SwitchCompat) activity.findViewById(R.id.nLine)).setChecked(true);
        activity.findViewById(R.id.button).performClick();
        activity.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi\nhi\nhi\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Share first marks the screen so coming back restores the default flag.
        activity.findViewById(R.id.imgShare).performClick();
        assertTrue(activity.resumedFromSettings);
    }

    @Test
    public void decorationPreviewFillsEveryStyleAndARowCopies() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_ShowActivity.class).putExtra("Home", 2);
        AGMG_ShowActivity activity = Robolectric.buildActivity(AGMG_ShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.csf_ed_ff)).setText("abc");
        RecyclerView list = activity.findViewById(R.id.csf_rec_v_f);
        assertEquals(99, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals("abc", ((TextView) list.getChildAt(4).findViewById(R.id.rowText)).getText().toString());
        list.getChildAt(4).findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
