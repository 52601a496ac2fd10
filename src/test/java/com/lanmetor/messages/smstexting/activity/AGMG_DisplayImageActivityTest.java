/*
 * Tests paging and the picture list of AGMG_DisplayImageActivity. The activity receives the
 * thread's images as the "data" list and the tapped image's id as "path". The pager opens at the
 * index of that id in the list. The first test also moves the pager through the static
 * AGMG_DisplayImageActivity.current. The second opens the list with listButton, lays it out by
 * hand so rows exist, and taps one. It then expects the pager on that row and the dialog closed.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AGMG_DisplayImageActivityTest {

    /** The viewer opens on the tapped image and pages through the thread's images. */
    @Test
    public void opensOnTappedImageAndPages() {
        ArrayList<AGMG_TextSMSModel> images = new ArrayList<>();
        for (String id : new String[]{"11", "12", "13"}) {
            AGMG_TextSMSModel m = new AGMG_TextSMSModel();
            m.setId(id);
            m.setMediaType("image");
            images.add(m);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_DisplayImageActivity.class)
                .putExtra("data", images).putExtra("path", "12");
        AGMG_DisplayImageActivity activity = Robolectric.buildActivity(AGMG_DisplayImageActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // the thumbnail strip moves the pager through AGMG_DisplayImageActivity.current
        AGMG_DisplayImageActivity.current.pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
    }

    /** The list button opens the pictures' list; a tapped row shows that picture and closes the list. */
    @Test
    public void listButtonOpensPicturesListAndTappedRowIsShown() {
        // InfoSheetPhotoGridTest.PartProvider is registered under the "mms" authority, so resolver
        // calls for that authority reach it while rows bind.
        Robolectric.setupContentProvider(InfoSheetPhotoGridTest.PartProvider.class, "mms");
        ArrayList<AGMG_TextSMSModel> images = new ArrayList<>();
        for (String id : new String[]{"14", "15"}) {
            AGMG_TextSMSModel m = new AGMG_TextSMSModel();
            m.setId(id);
            images.add(m);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_DisplayImageActivity.class)
                .putExtra("data", images).putExtra("path", "14");
        AGMG_DisplayImageActivity activity = Robolectric.buildActivity(AGMG_DisplayImageActivity.class, intent).setup().get();

        activity.findViewById(R.id.listButton).performClick();
        // Idling lets the dialog actually show before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.display.dialog.isShowing());
        RecyclerView list = (RecyclerView) activity.display.requireView();
        // A RecyclerView creates no child rows until it is measured and laid out; 480x800 leaves
        // room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());

        // Row 1 holds id "15", so the pager must move to index 1 and the list must close.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.pager.getCurrentItem());
        assertFalse(activity.display.dialog.isShowing());
    }
}
