/*
 * One listener type serves two screens, and the role depends on what host is. As the emotion
 * screen's interstitial listener, it shows the held ad through DelayedAction and then loads the
 * next one. As the decoration list's native-ad listener, it gives a loaded ad to the list's
 * adapter. kind is never checked, so host must match the role: an Activity for the interstitial
 * calls, a DecorationPickerFragment for the native ones.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

import java.util.Objects;

/** Placeholder: holds the picker screen (ClickHandler2 kind 0 reads host). */
public class PickerHost implements ResponseHandler, NativeAdListener {
    public final Object host;
    public final int kind;

    public PickerHost(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    // --- fun tools: kind 4, the emotion screen's interstitial listener: after the loading dialog the
    // held interstitial is shown (DelayedAction kind 13); shown or not, the next one is loaded for the screen ---
    @Override
    public void startImageLoading() {
        new DelayedAction(AGMG_SplashActivity.interstitialLoader, (Activity) host, this, 13).run();
    }

    @Override
    public void onAdShown() {
        Log.e("ContentValues", "onAdShowed: ");
        // Unlike PermissionRequester, a shown ad here resets no shared interstitial flag or
        // counter. Both paths reload with the same code: a shown ad reports 27 and a failure
        // reports 28.
        AGMG_SplashActivity.interstitialLoader.loadInterstitialAd((Activity) host,
                Objects.requireNonNull(AGMG_SplashActivity.adConfig.preferences.getString("interstitialAdsFour", "interstitialAdsFour")),
                new AdStatusReporter(27));
    }

    @Override
    public void onAdFailedToShow(String error) {
        Log.e("ContentValues", "onAdFailedToShow: " + error);
        AGMG_SplashActivity.interstitialLoader.loadInterstitialAd((Activity) host,
                Objects.requireNonNull(AGMG_SplashActivity.adConfig.preferences.getString("interstitialAdsFour", "interstitialAdsFour")),
                new AdStatusReporter(28));
    }

    // --- native ads: kind 3, the decoration list's native-ad listener (AdLoader); as the other text
    // lists' listeners (ObjectWrapper kind 2, ObjectAdapter kind 3, DispatchHolder kind 4) do ---
    @Override
    public void onAdLoaded(NativeAd nativeAd, String s) {
        Log.e("ContentValues", "onAdLoaded: " + s);
        PermissionHost adapter = ((DecorationPickerFragment) host).adapter;
        adapter.nativeAd = nativeAd;
        // notifyDataSetChanged rebinds every row, so the row that draws the ad picks it up.
        adapter.notifyDataSetChanged();
    }

    /** A Facebook ad goes to the same list, whose first row draws it in the Facebook layout. */
    @Override
    public void onFacebookAdLoaded(com.facebook.ads.NativeAd ad, String s) {
        Log.e("ContentValues", "onAdLoaded: " + s);
        PermissionHost adapter = ((DecorationPickerFragment) host).adapter;
        adapter.facebookAd = ad;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(String error) {
        // A failed native load is only logged. The list keeps whatever ad it already had, and
        // nothing here retries.
        AdLogHelper.log("onAdFailed: ", error, "ContentValues");
    }
}
