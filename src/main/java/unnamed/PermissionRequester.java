package unnamed;

/** Placeholder for the PermissionRequester ad-callback switchboard: holds its target and kind. */
public class PermissionRequester implements ResponseHandler {
    public final Object target;
    public final int type;

    public PermissionRequester(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // --- ads (S4): the interstitial loading dialog reports here; the switchboard's work waits for it ---
    @Override
    public void startImageLoading() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(String error) {
    }

    // S2 switchboard: ClickHandler2 kinds 2, 3 and 14 (and ClickHandler.kt kind 2) build one this way
    // and call request; the permission-row owner writes what it does.
    public PermissionRequester(int type, boolean flag) {
        this(null, type);
    }

    public void request(android.app.Activity activity, String value, Object listener) {
    }
}
