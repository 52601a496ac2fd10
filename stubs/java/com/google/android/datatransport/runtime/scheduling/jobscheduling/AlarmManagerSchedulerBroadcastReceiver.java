// Stand-in for the Google datatransport runtime (not served here): only the static field DelayedAction reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    /**
     * Empty here; the real receiver runs the scheduled transport upload job.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
