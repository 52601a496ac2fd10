/*
 * Routes ad callbacks for several screens through one class, choosing behaviour by type and
 * casting target to the screen it expects. Type 9 serves the share-messages interstitial:
 * startImageLoading runs DelayedAction kind 13 on the shared interstitial loader. Both a shown ad
 * and a failed show then load the next interstitial, using the interstitialAdsFour preference as
 * the ad id. Type 4 serves native ads for the emotion screen. For other types the native-ad
 * callbacks go to target, which must then implement NativeAdListener. The two preload logging
 * methods ignore type.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ShareMessagesActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

import java.util.Objects;

/** Placeholder for the first-commit switchboard DispatchHolder.kt (in src/pending): its target and kind, with the ad-callback kinds the build uses (4 the emotion list's native ad, 9 the share-messages interstitial). */
public class DispatchHolder implements ResponseHandler, NativeAdListener {
    public final Object target;
    public final int type;

    public DispatchHolder(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // --- interstitial ads: kind 9, the share-messages screen's listener, from the first-commit file
    // (onAdShowedFullScreenContent/onAdFailedToShow): after the loading dialog the held interstitial is
    // shown (DelayedAction kind 13); shown or not, the next one is loaded for the screen ---
    @Override
    public void startImageLoading() {
        // Whatever type was given, target must be an Activity here or the cast throws.
        new DelayedAction(AGMG_SplashActivity.interstitialLoader, (Activity) target, this, 13).run();
    }

    /** After an ad shows, the shared pending flag and counter are reset before the next interstitial is preloaded. */
    @Override
    public void onAdShown() {
        // Only type 9 acts; every other type leaves the shared flag, counter and loader untouched.
        switch (type) {
            case 9:
                Log.e("AGMG_ShareMessagesActivity", "onAdShowed: ");
                AGMG_SplashActivity.adPending = false;
                AGMG_SplashActivity.adCounter = 0;
                // The reload after a shown ad passes AdStatusReporter code 27, and the reload
                // after a failed show passes 28, so the two reloads can be told apart.
                AGMG_SplashActivity.interstitialLoader.loadInterstitialAd((AGMG_ShareMessagesActivity) target,
                        Objects.requireNonNull(AGMG_SplashActivity.adConfig.preferences.getString("interstitialAdsFour", "interstitialAdsFour")),
                        new AdStatusReporter(27));
                break;
        }
    }

    /** A failed show preloads another interstitial so the next attempt has one; the ad id falls back to the key itself. */
    @Override
    public void onAdFailedToShow(String error) {
        // Unlike onAdShown, a failed show leaves adPending and adCounter as they were.
        switch (type) {
            case 9:
                Log.e("AGMG_ShareMessagesActivity", "onAdFailedToShow: " + error);
                AGMG_SplashActivity.interstitialLoader.loadInterstitialAd((AGMG_ShareMessagesActivity) target,
                        Objects.requireNonNull(AGMG_SplashActivity.adConfig.preferences.getString("interstitialAdsFour", "interstitialAdsFour")),
                        new AdStatusReporter(28));
                break;
        }
    }

    // --- native ads: kind 4, the emotion screen's native-ad listener (NativeAdLoader), from the first-commit file ---
    @Override
    public void onAdError(String error) {
        switch (type) {
            // Kind 4 only logs failures; every other kind forwards to the target listener.
            case 4:
                AdLogHelper.log("onAdFailed: ", error, "ContentValues");
                break;
            default:
                ((NativeAdListener) target).onAdError(error);
        }
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd, String str) {
        switch (type) {
            case 4: {
                Log.e("ContentValues", "onAdLoaded: " + str);
                // Hands the loaded native ad to the adapter and redraws the whole list.
                PermissionHost emotionChooseAdapter = ((AGMG_EmotionActivity) target).adapter;
                emotionChooseAdapter.nativeAd = nativeAd;
                emotionChooseAdapter.notifyDataSetChanged();
                break;
            }
            default:
                ((NativeAdListener) target).onAdLoaded(nativeAd, str);
        }
    }
    // --- end native ads ---

    // --- native ads: the native preload (GoogleAdListener variant 2, NativeAdLambda) reports here ---
    public void reportError(String error) {
        // Both preload methods log at error level under one tag, whatever the type or target.
        android.util.Log.e("AdsTAG-Native-Preload-Google", error);
    }

    public void notifyMessage(String message) {
        android.util.Log.e("AdsTAG-Native-Preload-Google", message);
    }
}
