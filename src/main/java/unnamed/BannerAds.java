package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/** Placeholder for BannerAds.kt (pending): loads nothing. */
public class BannerAds {
    public void loadBanner(Activity context, String adCode, FrameLayout shimmerFrame, FrameLayout adsFrameLayout, Object callback) {
    }
}
