package unnamed;

/** Placeholder for the BannerFailListener ad-callback switchboard: holds its target and kind. */
public class BannerFailListener implements AdLoadCallback {
    public final Object target;
    public final int type;

    public BannerFailListener(Object target, int type) {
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
}
