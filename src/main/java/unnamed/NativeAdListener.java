package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Callback for native ad loads. Exactly one of these methods reports each outcome.
 */
public interface NativeAdListener {
    void onAdLoaded(NativeAd ad, String adId);
    void onAdError(String error);
}
