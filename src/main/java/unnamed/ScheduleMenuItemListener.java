package unnamed;

import com.lanmetor.messages.smstexting.activity.AGMG_SMSScheduleActivity;

/** Placeholder (helper G owns the schedule screen): handles the schedule row's popup items. */
public class ScheduleMenuItemListener {
    public final AGMG_SMSScheduleActivity activity;
    public final int position;

    public ScheduleMenuItemListener(AGMG_SMSScheduleActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
