package unnamed;

import android.util.Log;
import android.view.View;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Placeholder for the first-commit mixed class CallbackAdapter.java, which waits in src/pending:
 * only its native-ad part, the load listener of the intro pager's full-screen native ad page. The
 * first-commit file implements AdResultListener as an interface; in the build it is a class, so
 * this extends it and takes its onAdLoaded/onAdFailed under the class's names
 * notifyLoaded/reportError. The full class replaces it.
 */
public class CallbackAdapter extends AdResultListener {
    public final int mode;
    public Object delegate;

    public CallbackAdapter(Object delegate, int type) {
        super(delegate, type);
        mode = type;
        this.delegate = delegate;
    }

    // --- the intro pager's full-screen native ad, from the first-commit file ---
    @Override
    public void reportError(String s) {
        AdHolder adHolder = (AdHolder) delegate;
        // 8 is View.GONE and 0 is View.VISIBLE. On failure the ad container and placeholder are
        // hidden and the dots indicator is shown.
        adHolder.adContainer.setVisibility(View.GONE);
        ((SpringDotsIndicator) adHolder.indicatorHolder.indicatorView).setVisibility(View.VISIBLE);
        adHolder.placeholderView.setVisibility(View.GONE);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onAdFailed: ");
        stringBuilder.append(s);
        Log.e("ViewPagerAdapterWithNat", stringBuilder.toString());
    }

    @Override
    public void notifyLoaded(String str) {
        Log.e("ViewPagerAdapterWithNat", "onAdLoaded: ".concat(str));
        NativeAdManager nativeAdManager = AGMG_SplashActivity.nativeAdManager;
        AdHolder adHolder = (AdHolder) delegate;
        // A Google ad fills the page with the full layout; a Facebook ad takes the Facebook native layout.
        nativeAdManager.showNativeAd(adHolder.activity, adHolder.adContainer, R.layout.ad_native_google_full, R.layout.ad_native_facebook_small, new AdListenerAdapter(this));
    }
    // --- end intro ad page ---
}
