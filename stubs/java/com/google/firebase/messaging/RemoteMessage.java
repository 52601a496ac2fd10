// Stand-in for Firebase (not served here): nothing is sent or logged anywhere.
package com.google.firebase.messaging;

import java.util.Map;

/** A push message: its data payload. */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
