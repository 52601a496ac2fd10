/*
 * Carries the activity and the row position captured when a popup opens, so a later menu choice
 * acts on the row it was opened for.
 */
package unnamed;

import com.lanmetor.messages.smstexting.activity.AGMG_SMSScheduleActivity;

/** Which schedule row's popup is open: AdCallbackWrapper kind 27 acts on the tapped item for it. */
public class ScheduleMenuListener {
    public final AGMG_SMSScheduleActivity activity;
    public final int position;

    public ScheduleMenuListener(AGMG_SMSScheduleActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
