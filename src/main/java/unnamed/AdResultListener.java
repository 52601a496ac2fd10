/*
 * Drives a native ad on the language screens. A load report calls NativeAdManager.showNativeAd
 * with this object as the show callback, so show outcomes come back here as well. Errors from
 * either the load path or the show path hide the screen's ad area. host is cast per kind to that
 * screen's activity.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageSelectActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

/**
 * The listener a native-ad load on a screen reports to: the screen and the kind of screen (4 the
 * language screen, 5 the language picker). A loaded ad is shown in the screen's frame; an error or
 * nothing to show hides the screen's ad container.
 */
public class AdResultListener implements StatusListener, AdShowCallback {
    public final Object host;
    public final int kind;

    public AdResultListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    // --- native ads: the load listeners report "loaded" under three names ---
    public void notifyLoaded(String message) {
        Log.e("AGMG_LanguageActivity", "onAdLoaded: " + message);
        // Kind 4 uses AGMG_LanguageActivity; every other kind is cast to
        // AGMG_LanguageSelectActivity, and a host of any other type makes the cast throw
        // ClassCastException.
        FrameLayout frame = kind == 4 ? ((AGMG_LanguageActivity) host).binding.adContainer
                : ((AGMG_LanguageSelectActivity) host).binding.adFrame;
        // Both small layouts are passed here; showNativeAd decides which one it inflates.
        AGMG_SplashActivity.nativeAdManager.showNativeAd((Context) host, frame, R.layout.ad_native_google_small,
                R.layout.ad_native_facebook_small, this);
    }

    public void onLoaded(String message) {
        notifyLoaded(message);
    }

    public void onSuccess(String message) {
        notifyLoaded(message);
    }

    @Override
    public void reportError(String error) {
        Log.e("AGMG_LanguageActivity", "onAdFailed: " + error);
        hideAd();
    }

    @Override
    public void notifyMessage(String message) {
        Log.e("AGMG_LanguageActivity", message);
    }

    @Override
    public void shown(String message) {
        Log.e("AGMG_LanguageActivity", "onAdShowed: " + message);
    }

    @Override
    public void showFailed() {
        Log.e("AGMG_LanguageActivity", "onAdFailedToShow: The native ad failed to show because of a null object.");
        hideAd();
    }

    private void hideAd() {
        // This hides a different view from the frame the ad is shown in: adLayout rather than
        // adContainer for kind 4, and adContainer rather than adFrame otherwise.
        View container = kind == 4 ? ((AGMG_LanguageActivity) host).binding.adLayout
                : ((AGMG_LanguageSelectActivity) host).binding.adContainer;
        container.setVisibility(View.GONE);
    }
}
