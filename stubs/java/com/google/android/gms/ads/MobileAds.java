// Stand-in for the Google Mobile Ads SDK (not served here): a plain blank ad, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status carries no adapter states, unlike the real SDK's.
        MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
