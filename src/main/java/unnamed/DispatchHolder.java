package unnamed;

/** Placeholder for the DispatchHolder ad-callback switchboard: holds its target and kind. */
public class DispatchHolder implements ResponseHandler {
    public final Object target;
    public final int type;

    public DispatchHolder(Object target, int type) {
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

    // --- native ads (w8): the native preload (GoogleAdListener variant 2, NativeAdLambda) reports here ---
    public void reportError(String error) {
        android.util.Log.e("AdsTAG-Native-Preload-Google", error);
    }

    public void notifyMessage(String message) {
        android.util.Log.e("AdsTAG-Native-Preload-Google", message);
    }
}
