// Stand-in for the Google Mobile Ads SDK (not served here): a plain blank ad, no network.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
