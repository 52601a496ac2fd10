package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ShowActivity;

/**
 * Placeholder for the ObjectDispatcher switchboard (pending: its other kinds are minified library
 * internals): kind 6 is the "prefFile" ad switch, kinds 3/8 the banner callbacks of the fun tools.
 */
public class ObjectDispatcher implements AdLoadCallback {
    public final Object preferences;
    public final Object target;
    public final int kind;

    public ObjectDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.preferences = target;
    }

    public ObjectDispatcher(Context context) {
        this(context.getSharedPreferences("prefFile", Context.MODE_PRIVATE), 6);
    }

    // --- w11 (MediaListAdapter type 0): item_photo's binding, copied from the first-commit file ---
    public ObjectDispatcher(com.google.android.material.circularreveal.CircularRevealLinearLayout layout,
                            com.lanmetor.messages.smstexting.customwidget.AGMG_SquareImageView b) {
        this(b, 20);
    }

    public boolean isAppAds() {
        return ((SharedPreferences) preferences).getBoolean("isAppAds", false);
    }

    public String getBannerAdsThree() {
        return ((SharedPreferences) target).getString("bannerAdsThree", "bannerAdsThree");
    }

    public String getNativeAdsFour() {
        return ((SharedPreferences) target).getString("nativeAdsFour", "nativeAdsFour");
    }

    @Override
    public void onAdLoaded() {
    }

    /** A failed banner (kinds 3 and 8) hides the screen's ad layout: the first-commit onAdFailedToShow. */
    @Override
    public void onAdError(String error) {
        onAdFailedToShow(error);
    }

    /** kind selects which screen's ad layout is hidden. */
    public void onAdFailedToShow(String error) {
        if (kind == 3) {
            ((View) ((AGMG_EmotionActivity) target).binding.adLayout).setVisibility(View.GONE);
        } else {
            ((View) ((AGMG_ShowActivity) target).binding.getAdLayout()).setVisibility(View.GONE);
        }
    }
}
