package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

    /** J19: the viewer opens on the tapped image and pages through the thread's images. */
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
}
