package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Callback for native ad loads. Exactly one of these methods reports each outcome.
 */
public interface NativeAdListener {
    void onAdLoaded(NativeAd ad, String adId);
    void onAdError(String error);

    /** A Facebook native ad has loaded (AdLoader, for a code naming facebook); a list that draws only Google ads gets none. */
    default void onFacebookAdLoaded(com.facebook.ads.NativeAd ad, String adId) {
        onAdLoaded(null, adId);
    }
}
