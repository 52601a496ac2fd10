package unnamed;

import com.lanmetor.messages.smstexting.activity.AGMG_ThankYouActivity;

/**
 * Placeholder for the switchboard DispatchRunnable.kt (still pending, brought in whole later):
 * only kind 8, the thank-you screen closing its task.
 */
public class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) ((AGMG_ThankYouActivity) target).finishAffinity();
    }
}
