// Stand-in for Facebook Audience Network (not served here): a plain blank ad, no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Does nothing here; the real call starts the SDK's initialization.
     */
    public static void initialize(Context context) {
    }
}
