// Stand-in for the Google Mobile Ads SDK (not served here): a plain blank ad, no network.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/** A blank native ad: no texts, no icon, no rating (the callers hide those views). */
public class NativeAd {
    private final MediaContent mediaContent = new MediaContent() { };

    public String getHeadline() {
        // A fixed empty headline; the real ad returns the served one.
        return "";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
