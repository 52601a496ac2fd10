package unnamed;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanmetor.messages.smstexting.activity.AGMG_ContactPickActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;

/**
 * Placeholder for the first-commit switchboard ObjectWrapper.java, which waits in src/pending: only
 * the wrapper the splash hands SplashDataResponseHandler, and the list screens' native-ad listener.
 * The full class replaces it.
 */
public class ObjectWrapper implements NativeAdListener {
    public final int kind;
    public Object target;

    public ObjectWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    // --- the native-ad listener's target: kind 1 the contact picker, 2 the text-art list, others the inbox ---
    public ObjectWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // --- the native-ad listener of the list screens (AdLoader), from the first-commit file ---
    @Override
    public void onAdError(String errorMessage) {
        // Every kind logs the same message.
        switch (kind) {
            case 1: {
                AdLogHelper.logWithTag("onAdFailed: ", errorMessage, "ContentValues");

                break;
            }
            case 2: {
                AdLogHelper.logWithTag("onAdFailed: ", errorMessage, "ContentValues");

                break;
            }
            default: {
                AdLogHelper.logWithTag("onAdFailed: ", errorMessage, "ContentValues");

                break;
            }
        }
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd, String sourceData) {
        // Each kind hands the ad to a different screen's adapter and refreshes the whole list.
        switch (kind) {
            case 1: {
                String TAG = "ContentValues";
                Log.e(TAG, "onAdLoaded: ".concat(sourceData));
                AGMG_ContactPickActivity activity = (AGMG_ContactPickActivity) (target);
                ContactAdapter adapter = activity.contactAdapter;
                adapter.nativeAd = nativeAd;
                adapter.notifyDataSetChanged();

                break;
            }
            case 2: {
                String TAG = "ContentValues";
                Log.e(TAG, "onAdLoaded: ".concat(sourceData));

                ChatFragment binding = (ChatFragment) target;
                PermissionHost adapter = (PermissionHost) binding.binding;
                adapter.nativeAd = nativeAd;
                adapter.notifyDataSetChanged();

                break;
            }
            default: {
                String TAG = "ContentValues";
                Log.e(TAG, "onAdLoaded: ".concat(sourceData));
                AGMG_MainActivity activity = (AGMG_MainActivity) (target);
                MessagesAdapter adapter = activity.messagesAdapter;
                adapter.nativeAd = nativeAd;
                adapter.notifyDataSetChanged();

                break;
            }
        }
    }

    /** Kind 2's text-art list draws a Facebook ad in its first row (the Facebook layout); the other screens draw only Google ads. */
    @Override
    public void onFacebookAdLoaded(com.facebook.ads.NativeAd ad, String sourceData) {
        if (kind == 2) {
            Log.e("ContentValues", "onAdLoaded: ".concat(sourceData));
            PermissionHost adapter = (PermissionHost) ((ChatFragment) target).binding;
            adapter.facebookAd = ad;
            adapter.notifyDataSetChanged();
        } else {
            NativeAdListener.super.onFacebookAdLoaded(ad, sourceData);
        }
    }
    // --- end native-ad listener ---
}
