/*
 * Serves two roles, picked by which constructor builds it. Built with a screen and kind 8, it is
 * the share-contacts screen's interstitial listener: startImageLoading hands itself to a
 * DelayedAction, and that action's outcome comes back through onAdShown or onAdFailedToShow. Both
 * callbacks load the next interstitial with the same code. Built with only a kind, it has no
 * target and serves request, which hands a text to ChatTextHelper for sharing.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.lanmetor.messages.smstexting.activity.AGMG_ShareContactsActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

import java.util.Objects;

/** Placeholder for the PermissionRequester ad-callback switchboard: holds its target and kind (8: the share-contacts screen's interstitial). */
public class PermissionRequester implements ResponseHandler {
    public final Object target;
    public final int type;

    public PermissionRequester(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // --- interstitial ads: kind 8, the share-contacts screen's listener (the first-commit
    // MultiCallbackHandler.kt kind 8): after the loading dialog the held interstitial is shown
    // (DelayedAction kind 13); shown or not, the next one is loaded for the screen ---
    @Override
    public void startImageLoading() {
        // run() is called at once on the caller's thread. Passing this as the listener sends the
        // result to the two callbacks below, and target must be an Activity here.
        new DelayedAction(AGMG_SplashActivity.interstitialLoader, (Activity) target, this, 13).run();
    }

    /** The shown ad clears the shared interstitial flag and counter, then the next interstitial is loaded. */
    @Override
    public void onAdShown() {
        Log.e("AGMG_ShareContactsActivity", "onAdShowed: ");
        AGMG_SplashActivity.interstitialFlag = false;
        AGMG_SplashActivity.interstitialCount = 0;
        // Only a shown ad resets the shared flag and counter; a failed show leaves both as they
        // were and only reloads. target must be an AGMG_ShareContactsActivity, or the cast throws.
        AGMG_SplashActivity.interstitialLoader.loadInterstitialAd((AGMG_ShareContactsActivity) target, interstitialCode(), new AdStatusReporter(27));
    }

    @Override
    public void onAdFailedToShow(String error) {
        Log.e("AGMG_ShareContactsActivity", "onAdFailedToShow: " + error);
        AGMG_SplashActivity.interstitialLoader.loadInterstitialAd((AGMG_ShareContactsActivity) target, interstitialCode(), new AdStatusReporter(27));
    }

    /** The backup screens' interstitial code, read as the share-messages screen reads it (the key falls back to itself). */
    private static String interstitialCode() {
        // The default is the key itself, so with nothing stored the literal key text becomes the
        // ad code.
        return Objects.requireNonNull(AGMG_SplashActivity.adPrefs.preferences.getString("interstitialAdsFour", "interstitialAdsFour"));
    }

    // ClickHandler2 kinds 2, 3 and 14 (and ClickHandler.kt kind 2) build one this way and call
    // request with a text row's text.
    public PermissionRequester(int type, boolean flag) {
        // flag is not kept and target stays null. Such an instance can serve request but not the
        // ad callbacks, which cast target.
        this(null, type);
    }

    /**
     * A text row's tap: the screen is marked first (ActionHandler, or AdCallbackWrapper.setLoaded on
     * the emotion screen) so that coming back from the share sheet shows no app-open ad, then the
     * text is shared as plain text.
     */
    public void request(android.app.Activity activity, String value, LoadStateCallback listener) {
        listener.setLoaded();
        new ChatTextHelper(activity, false).handleSecondary(value);
    }
}
