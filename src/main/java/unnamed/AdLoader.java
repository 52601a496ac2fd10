package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * The single native-ad load of the list screens (inbox, contact picker, text art, fonts, decorations,
 * emotions): one Google native ad for the code's primary unit, handed to the screen's listener, which
 * puts it in its list.
 */
public class AdLoader {
    public final int kind;

    public AdLoader(int kind) {
        this.kind = kind;
    }

    public void load(Activity activity, String adCode, NativeAdListener listener) {
        // The code is "network#unit#status@network#unit#status", read as NativeAdManager reads it:
        // the primary unit is loaded when its status is "true".
        if (!adCode.contains("#") || !adCode.contains("@")) {
            listener.onAdError("The native ad code is invalid.");
            return;
        }
        String[] primary = adCode.split("@")[0].split("#");
        if (!Boolean.parseBoolean(primary[2])) {
            listener.onAdError("Primary native ad status is false.");
            return;
        }
        new com.google.android.gms.ads.AdLoader.Builder(activity, primary[1])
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
}
