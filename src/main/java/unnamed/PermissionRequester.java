package unnamed;

/** Placeholder for the PermissionRequester ad-callback switchboard: holds its target and kind. */
public class PermissionRequester implements ResponseHandler {
    public final Object target;
    public final int type;

    public PermissionRequester(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // --- interstitial ads: the loading dialog reports here; the switchboard's work waits for it ---
    @Override
    public void startImageLoading() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(String error) {
    }

    // ClickHandler2 kinds 2, 3 and 14 (and ClickHandler.kt kind 2) build one this way and call
    // request with a text row's text.
    public PermissionRequester(int type, boolean flag) {
        this(null, type);
    }

    /**
     * A text row's tap: the screen is marked first (ActionHandler, or AdCallbackWrapper.setLoaded on
     * the emotion screen) so that coming back from the share sheet shows no app-open ad, then the
     * text is shared as plain text.
     */
    public void request(android.app.Activity activity, String value, LoadStateCallback listener) {
        listener.setLoaded();
        new ChatTextHelper(activity, false).handleSecondary(value);
    }
}
