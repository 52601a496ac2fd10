package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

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

    // --- on-screen interstitial: kind 13 shows it when a screen's loading dialog closes ---
    private PrimaryInterstitialLoader interstitials;
    private Activity screen;
    private ResponseHandler listener;

    public DelayedAction(PrimaryInterstitialLoader interstitials, Activity screen, ResponseHandler listener, int i) {
        this.index = i;
        this.interstitials = interstitials;
        this.screen = screen;
        this.listener = listener;
    }

    public DelayedAction(int i) {
        this.index = i;
    }

    private final void noOp() {
    }

    @Override
    public final void run() {
        // Index 0 hides the overlay through the static activity binding. Index 1 only reads a
        // static field. Index 13 is a screen's interstitial, 14 the splash's. Other indices do nothing.
        switch (this.index) {
            case 0:
                AGMG_TextMessageActivity.activityBinding.overlayView.setVisibility(View.GONE);
                return;
            case 1:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 2:
                throw null;
            case 3:
                throw null;
            case 13: {
                // The loading dialog goes; the held Google interstitial is shown, else a loaded
                // Facebook one, each once. With neither, the slots are cleared and the screen hears
                // the failure. isPrimaryAdStatus only picks the wording.
                String which = interstitials.isPrimaryAdStatus() ? "Primary" : "Secondary";
                InterstitialAd googleAd = interstitials.getPrimaryGoogleAd();
                interstitials.dismissProgressDialog();
                if (googleAd != null) {
                    googleAd.show(screen);
                    interstitials.setPrimaryGoogleAd(null);
                    Log.e("AdsTAG-Interstitial-Google", which + " interstitial ad was shown.");
                    listener.onAdShown();
                    return;
                }
                com.facebook.ads.InterstitialAd facebookAd = interstitials.getFacebookAd();
                if (facebookAd == null || !facebookAd.isAdLoaded() || facebookAd.isAdInvalidated()) {
                    interstitials.setFacebookAd(null);
                    String error = which + " interstitial ad failed to show because of a null object.";
                    Log.e("AdsTAG-Interstitial-Both", error);
                    listener.onAdFailedToShow(error);
                    return;
                }
                facebookAd.show();
                interstitials.setFacebookAd(null);
                Log.e("AdsTAG-Interstitial-Facebook", which + " interstitial ad was shown.");
                listener.onAdShown();
                return;
            }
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
