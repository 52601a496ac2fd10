package unnamed;

import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DelayedAction implements Runnable {
    public final int index;
    // --- splash ad: kind 14 continues the splash after its loading dialog ---
    private SecondaryInterstitialLoader loader;
    private AGMG_SplashActivity activity;
    private AdCallbackWrapper callback;

    public DelayedAction(SecondaryInterstitialLoader loader, AGMG_SplashActivity activity, AdCallbackWrapper callback, int i) {
        this.index = i;
        this.loader = loader;
        this.activity = activity;
        this.callback = callback;
    }

    public DelayedAction(int i) {
        this.index = i;
    }

    private final void noOp() {
    }

    @Override
    public final void run() {
        // Index 0 hides the overlay through the static activity binding. Index 1 only reads a
        // static field. Index 14 is the splash's. Other indices do nothing.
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
            case 14:
                // The loading dialog goes; a loaded splash interstitial is shown once, then the
                // splash goes on, and without one it goes on at once.
                loader.dismissProgressDialog();
                InterstitialAd ad = loader.getInterstitialAd();
                if (ad == null) {
                    activity.onInterstitialUnavailable();
                    return;
                }
                loader.setInterstitialAd(null);
                ad.show(activity);
                activity.onShowAdComplete();
                return;
        }
    }

    public DelayedAction(TaskSource source, int i) {
        this.index = i;
    }
}
