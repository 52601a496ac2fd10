// Stand-in for the Google Mobile Ads SDK (not served here): a plain blank ad, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A blank banner: loadAd reports onAdLoaded (then onAdImpression) on the main looper. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Always reports success, even with no unit ID or size set, where the real view throws
        // IllegalStateException.
        MobileAds.MAIN.post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    public void destroy() {
    }
}
