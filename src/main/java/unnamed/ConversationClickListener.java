/*
 * Dispatches on an int kind fixed at construction, and target must match that kind because the ad
 * callbacks cast it to Activity. The ad path shows the held interstitial through DelayedAction
 * kind 13. Whether showing succeeds or fails, it requests the next interstitial with the value
 * stored under interstitialAdsFour, reporting through AdStatusReporter 27 or 28. The two-argument
 * View constructor instead builds a pinned-strip holder with kind -1.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import java.util.Objects;

/**
 * Placeholder for the missing mixed switchboard ConversationClickListener (no first-commit file):
 * only the kinds the build uses. Kind 8 is the conversation rows' attachment callback, 7
 * AGMG_ShowActivity's interstitial listener, 9 the inbox's pin callback; it also holds the pinned
 * strip's binding.
 */
public final class ConversationClickListener implements AttachmentCallback, ResponseHandler {
    public final Object target;
    public final int kind;

    public ConversationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * No kind does any work before opening.
     */
    @Override
    public void onBeforeOpen() {
    }

    // --- fun tools: kind 7 is AGMG_ShowActivity's interstitial listener: after the loading dialog the
    // held interstitial is shown (DelayedAction kind 13); shown or not, the next one is loaded for the screen ---
    @Override
    public void startImageLoading() {
        // run() is called directly rather than posted, so DelayedAction's work starts on the
        // calling thread. A target that is not an Activity throws ClassCastException here.
        new DelayedAction(AGMG_SplashActivity.interstitialLoader, (Activity) target, this, 13).run();
    }

    @Override
    public void onAdShown() {
        Log.e("ContentValues", "onAdShowed: ");
        // If the key is absent, getString returns the key name itself as the default, and that
        // string is passed on as the ad id.
        AGMG_SplashActivity.interstitialLoader.loadInterstitialAd((Activity) target,
                Objects.requireNonNull(AGMG_SplashActivity.adConfig.preferences.getString("interstitialAdsFour", "interstitialAdsFour")),
                new AdStatusReporter(27));
    }

    /**
     * Uses the same reload as a successful show, so the next interstitial is requested either way;
     * only the reporter code differs.
     */
    @Override
    public void onAdFailedToShow(String error) {
        Log.e("ContentValues", "onAdFailedToShow: " + error);
        AGMG_SplashActivity.interstitialLoader.loadInterstitialAd((Activity) target,
                Objects.requireNonNull(AGMG_SplashActivity.adConfig.preferences.getString("interstitialAdsFour", "interstitialAdsFour")),
                new AdStatusReporter(28));
    }

    // --- inbox rows: the pinned strip's binding (item_pinlay) and the inbox's pin callback ---
    public View root;
    public RecyclerView pinRecycler;

    public ConversationClickListener(View root, RecyclerView pinRecycler) {
        // root also becomes target, and a View is never an AGMG_MainActivity, so insertItem has no
        // effect on this holder.
        this(root, -1);
        this.root = root;
        this.pinRecycler = pinRecycler;
    }

    /** A row was pinned (action 0) or unpinned: the inbox target re-reads its lists. */
    public void insertItem(int action, AGMG_MessageModel model) {
        // Only an AGMG_MainActivity target reacts; every other target leaves the call without
        // effect.
        if (target instanceof AGMG_MainActivity) {
            ((AGMG_MainActivity) target).updatePinState(action, model);
        }
    }
}
