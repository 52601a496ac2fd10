// Stand-in for Facebook Audience Network (not served here): a plain blank ad, no network.
package com.facebook.ads;

/** A blank native ad: empty texts, a plain call to action. */
public abstract class NativeAdBase implements Ad {
    private boolean loaded;

    public enum MediaCacheFlag { NONE, ALL }

    public NativeLoadAdConfigBuilder buildLoadAdConfig() {
        return new NativeLoadAdConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        AudienceNetworkAds.MAIN.post(() -> {
            loaded = true;
            if (config.listener == null) return;
            config.listener.onMediaDownloaded(this);
            config.listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    // A served ad always carries a call to action (the app's renderer capitalises its first letter).
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        // A fixed word; the real text comes from the served ad.
        return "open";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeLoadAdConfigBuilder {
        private NativeAdListener listener;

        public NativeLoadAdConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            // The flag is ignored here; the real SDK uses it to choose which media to prefetch.
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
