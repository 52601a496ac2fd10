package unnamed;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DelayedAction implements Runnable {
    public final int index;

    public DelayedAction(int i) {
        this.index = i;
    }

    private final void noOp() {
    }

    @Override
    public final void run() {
        // Index 0 hides the overlay through the static activity binding. Index 1 only reads a
        // static field. Indices outside 0–3 do nothing.
        switch (this.index) {
            case 0:
                AGMG_TextMessageActivity.activityBinding.overlayView.setVisibility(8);
                return;
            case 1:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 2:
                throw null;
            case 3:
                throw null;
        }
    }

    public DelayedAction(TaskSource source, int i) {
        this.index = i;
    }
}
