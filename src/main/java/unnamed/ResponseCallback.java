package unnamed;

/**
 * Callback for a received response.
 */
public interface ResponseCallback {
    /**
     * Called when a response has been received.
     */
    void onResponse(Object response);
}
