/*
 * Builds the schedule activity and gives MultiTypeAdapter one scheduled text addressed to three
 * comma-separated numbers. It then lays out a RecyclerView so the row is really created and bound,
 * and checks the bound row. The row must show the message text, and its AttachmentPanel must show
 * only the avatar group that matches the recipient count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.activity.AGMG_SMSScheduleActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {
    /** Schedule rows: a message to three numbers shows the three-avatar group only, with its text. */
    @Test
    public void scheduleRowShowsTheGroupOfItsRecipientCount() {
        AGMG_SMSScheduleActivity activity = Robolectric.buildActivity(AGMG_SMSScheduleActivity.class).setup().get();
        AGMG_TextScheduleModel model = new AGMG_TextScheduleModel();
        model.setName("Ann, Bo, Cy");
        model.setNumber("+111,+222,+333");
        model.setMessage("meet at 6");
        model.setTime("1700000000000");
        ArrayList items = new ArrayList();
        items.add(model);
        // The activity is passed twice, once as context and once as the third argument. The cast
        // to ScheduleHolder below only holds if this argument set makes the adapter build that
        // holder for position 0.
        MultiTypeAdapter adapter = new MultiTypeAdapter(activity, items, activity, 9);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // RecyclerView creates and binds holders only during layout. Without this fixed 480x800
        // measure and layout, findViewHolderForAdapterPosition(0) would return null and the cast
        // would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);

        ScheduleViews views = ((ScheduleHolder) holder).views;
        assertEquals("meet at 6", ((AGMG_CustomTextView) views.message).getText().toString());
        AttachmentPanel panel = (AttachmentPanel) views.profile;
        // The number string "+111,+222,+333" splits into three entries, so thirdAction is the
        // visible group. The first and seventh groups prove the other counts stay hidden.
        assertEquals(View.VISIBLE, panel.thirdAction.getVisibility());
        assertEquals(View.GONE, panel.firstAction.getVisibility());
        assertEquals(View.GONE, panel.seventhAction.getVisibility());
    }
}
