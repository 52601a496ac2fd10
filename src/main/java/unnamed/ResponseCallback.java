package unnamed;

import com.android.volley.Response;

/**
 * Callback for a received response (Volley's Response.Listener).
 */
public interface ResponseCallback<T> extends Response.Listener<T> {
    /**
     * Called when a response has been received.
     */
    void onResponse(T response);
}
