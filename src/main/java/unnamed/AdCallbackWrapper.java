package unnamed;

/** Placeholder for the AdCallbackWrapper ad-callback switchboard: holds its target and kind. */
public class AdCallbackWrapper implements AdLoadCallback, StatusListener {
    public final Object target;
    public final int type;

    public AdCallbackWrapper(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // --- ads (S4): a banner load reports here; the switchboard's work waits for it ---
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdError(String error) {
    }

    // --- native ads (w8): NativeAdManager's loads (kind 26) report failures to the screen's listener ---
    public void fail(String error) {
        reportError(error);
    }

    @Override
    public void reportError(String error) {
        ((StatusListener) target).reportError(error);
    }

    @Override
    public void notifyMessage(String message) {
        ((StatusListener) target).notifyMessage(message);
    }
}
