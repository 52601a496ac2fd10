package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TextMessageDatabase;

/** J29: the schedule screen lists the Schedule rows, and shows its empty view when there are none. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_SMSScheduleActivityTest {

    @Test
    public void listsTheScheduledMessages() {
        TextMessageDatabase database = new TextMessageDatabase(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"Ann", "Bob"}) {
            AGMG_TextScheduleModel schedule = new AGMG_TextScheduleModel();
            schedule.setThread_id("1");
            schedule.setName(name);
            schedule.setNumber("5550101");
            schedule.setMessage("hi " + name);
            schedule.setTime("1767261600000");
            schedule.setType(1);
            database.insertSchedule(schedule);
        }
        AGMG_SMSScheduleActivity activity = Robolectric.buildActivity(AGMG_SMSScheduleActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("hi Ann", ((TextView) list.getChildAt(0).findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void showsTheEmptyViewWithoutSchedules() {
        AGMG_SMSScheduleActivity activity = Robolectric.buildActivity(AGMG_SMSScheduleActivity.class).setup().get();
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
        assertTrue(activity.binding.emptyView.isShown());
    }
}
