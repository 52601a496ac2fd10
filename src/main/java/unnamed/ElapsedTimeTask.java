/*
 * Runs on the timer's thread and measures the time since the activity's startUptime. It stores
 * that time in the activity, formats it as minutes and seconds, and posts the text to the UI
 * thread.
 */
package unnamed;

import android.os.SystemClock;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class ElapsedTimeTask
extends TimerTask {
    public final AGMG_TextMessageActivity activity;

    public ElapsedTimeTask(AGMG_TextMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Object[] objectArray = new Object[2];
        long now = SystemClock.uptimeMillis();
        AGMG_TextMessageActivity activity = this.activity;
        // elapsedMillis is written here on the timer thread, then read back for the split below.
        long elapsed = activity.elapsedMillis = now - activity.startUptime;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // minutes and seconds within the current hour
        objectArray[0] = timeUnit.toMinutes(elapsed) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(activity.elapsedMillis));
        objectArray[1] = timeUnit.toSeconds(activity.elapsedMillis) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(activity.elapsedMillis));
        // Example: 3,725,000 ms is 62 min 5 s, so minutes become 62 - 60 = 2 and seconds 3725 -
        // 3720 = 5, giving "02:05"; whole hours are dropped.
        String formatted = String.format("%02d:%02d", objectArray);
        // runOnUiThread moves the formatted text off the timer thread.
        activity.runOnUiThread(new DispatchRunnable(formatted, 7));
    }
}
