package unnamed;

import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_ThankYouActivity;

/**
 * Placeholder for the switchboard DispatchRunnable.kt (still pending, brought in whole later):
 * kind 8, the thank-you screen closing its task; kinds 4 and 5, the info pages hiding the location
 * progress once the wait is over.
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
        if (kind == 4) ((View) ((ListenerContext) target).revealLayout).setVisibility(View.GONE);
        if (kind == 5) ((View) ((GroupCard) target).revealLayout).setVisibility(View.GONE);
    }
}
