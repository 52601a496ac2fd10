package unnamed;

/** Placeholder: holds the picker screen (ClickHandler2 kind 0 reads host). */
public class PickerHost implements ResponseHandler {
    public final Object host;
    public final int kind;

    public PickerHost(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    // --- fun tools (S10): the emotion screen's interstitial reports here; the switchboard's work waits ---
    @Override
    public void startImageLoading() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(String error) {
    }
}
