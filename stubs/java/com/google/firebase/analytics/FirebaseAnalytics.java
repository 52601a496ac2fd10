// Stand-in for Firebase (not served here): nothing is sent or logged anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Analytics that records nothing: events are dropped. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }
}
