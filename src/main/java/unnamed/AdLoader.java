package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * The single native-ad load of the list screens (inbox, contact picker, text art, fonts): one
 * Google native ad for the given unit, handed to the screen's listener, which puts it in its list.
 */
public class AdLoader {
    public final int kind;

    public AdLoader(int kind) {
        this.kind = kind;
    }

    public void load(Activity activity, String adUnitId, NativeAdListener listener) {
        new com.google.android.gms.ads.AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> listener.onAdLoaded(ad, "Native ad has loaded."))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdError(error.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Listeners of another shape (the decoration list's PickerHost kind 3) are not in the build yet: nothing is delivered. */
    public void load(Activity activity, String adUnitId, Object listener) {
    }
}
