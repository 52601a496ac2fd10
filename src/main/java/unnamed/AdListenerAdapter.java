package unnamed;

import android.util.Log;
import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Placeholder (ads) for the first-commit mixed class AdListenerAdapter, which waits in
 * src/pending: only its native-ad part, what showNativeAd reports for the intro pager's
 * full-screen native ad page (onNativeAdFailed/onAdShowed under main's AdShowCallback names
 * showFailed/shown). The full class replaces it.
 */
public final class AdListenerAdapter implements AdShowCallback {
    public Object target;

    public AdListenerAdapter(Object corrector) {
        this.target = corrector;
    }

    public AdListenerAdapter() {
    }

    // --- ads: from the first-commit file ---
    @Override
    public void showFailed() {
        // target must be a CallbackAdapter whose delegate is an AdHolder; the ad and loader are
        // hidden and the dots indicator is shown instead.
        AdHolder viewHolderImages = (AdHolder) ((CallbackAdapter) target).delegate;
        viewHolderImages.placeholderView.setVisibility(View.GONE);
        SpringDotsIndicator springDotsIndicator = (SpringDotsIndicator) viewHolderImages.indicatorHolder.indicatorView;
        springDotsIndicator.setVisibility(View.VISIBLE);
        viewHolderImages.adContainer.setVisibility(View.GONE);
        Log.e("ViewPagerAdapterWithNat", "onAdFailedToShow: The native ad failed to show because of a null object.");
    }

    @Override
    public void shown(String string) {
        Log.e("ViewPagerAdapterWithNat", "onAdShowed: ".concat(string));
    }
    // --- end ads ---
}
