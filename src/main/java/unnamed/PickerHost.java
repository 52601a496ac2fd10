package unnamed;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

/** Placeholder: holds the picker screen (ClickHandler2 kind 0 reads host). */
public class PickerHost implements ResponseHandler, NativeAdListener {
    public final Object host;
    public final int kind;

    public PickerHost(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    // --- fun tools: the emotion screen's interstitial reports here; the switchboard's work waits ---
    @Override
    public void startImageLoading() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(String error) {
    }

    // --- native ads: kind 3, the decoration list's native-ad listener (AdLoader); as the other text
    // lists' listeners (ObjectWrapper kind 2, ObjectAdapter kind 3, DispatchHolder kind 4) do ---
    @Override
    public void onAdLoaded(NativeAd nativeAd, String s) {
        Log.e("ContentValues", "onAdLoaded: " + s);
        PermissionHost adapter = ((DecorationPickerFragment) host).adapter;
        adapter.nativeAd = nativeAd;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(String error) {
        AdLogHelper.log("onAdFailed: ", error, "ContentValues");
    }
}
