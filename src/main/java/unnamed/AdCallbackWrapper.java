package unnamed;

/** Placeholder for the AdCallbackWrapper ad-callback switchboard: holds its target and kind. */
public class AdCallbackWrapper implements AdLoadCallback {
    public final Object target;
    public final int type;

    public AdCallbackWrapper(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // --- w5 info sheet: the bottom sheet's view binding (kind 21), its pager is the target ---
    public AdCallbackWrapper(com.google.android.material.circularreveal.CircularRevealRelativeLayout layout, com.lanmetor.messages.smstexting.customwidget.AGMG_CustomViewPager viewPager) {
        this(viewPager, 21);
    }

    // --- ads (S4): a banner load reports here; the switchboard's work waits for it ---
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdError(String error) {
    }
}
