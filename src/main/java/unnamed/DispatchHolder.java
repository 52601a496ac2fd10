package unnamed;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity;

/** Placeholder for the first-commit switchboard DispatchHolder.kt (in src/pending): its target and kind, with the ad-callback kinds the build uses. */
public class DispatchHolder implements ResponseHandler, NativeAdListener {
    public final Object target;
    public final int type;

    public DispatchHolder(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // --- interstitial ads: the loading dialog reports here; the switchboard's work waits for it ---
    @Override
    public void startImageLoading() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(String error) {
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
        android.util.Log.e("AdsTAG-Native-Preload-Google", error);
    }

    public void notifyMessage(String message) {
        android.util.Log.e("AdsTAG-Native-Preload-Google", message);
    }
}
