package unnamed;

import android.view.View;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.lanmetor.messages.smstexting.activity.AGMG_ShareContactsActivity;

/** Placeholder for the BannerFailListener ad-callback switchboard: holds its target and kind. */
public class BannerFailListener implements AdLoadCallback {
    public final Object target;
    public final int type;

    public BannerFailListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // --- banner ads: a banner load reports here; the switchboard's work waits for it ---
    @Override
    public void onAdLoaded() {
    }

    // A failed banner: kind 6 is the share-contacts screen, whose ad layout the first-commit
    // CallbackHolder.kt onAdFailedToShow (its else kind) hides.
    @Override
    public void onAdError(String error) {
        ((CircularRevealLinearLayout) ((AGMG_ShareContactsActivity) target).binding.layoutAds).setVisibility(View.GONE);
    }
}
