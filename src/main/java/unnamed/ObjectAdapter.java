/*
 * Each ad callback casts target to FontFragment, stores the ad in its EmotionAdapter2 and redraws
 * the whole list. An error is only logged and leaves the list unchanged.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Placeholder (fun tools) for the first-commit switchboard ObjectAdapter.kt, which waits in
 * src/pending: only kind 3, the font tool's native-ad listener, which hands the ad to its list.
 */
public class ObjectAdapter implements NativeAdListener {
    public final int kind;
    public Object target;

    public ObjectAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd, String s) {
        Log.e("ContentValues", "onAdLoaded: " + s);
        // Throws ClassCastException unless target is a FontFragment, and NullPointerException if
        // its adapter is still null.
        EmotionAdapter2 adapter = ((FontFragment) target).adapter;
        adapter.nativeAd = nativeAd;
        adapter.notifyDataSetChanged();
    }

    /** A Facebook ad goes to the same list, whose first row draws it in the Facebook layout. */
    @Override
    public void onFacebookAdLoaded(com.facebook.ads.NativeAd ad, String s) {
        Log.e("ContentValues", "onAdLoaded: " + s);
        EmotionAdapter2 adapter = ((FontFragment) target).adapter;
        // The Google ad field is left as it is, so both ads may be held at once.
        adapter.facebookAd = ad;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(String s) {
        Log.e("ContentValues", "onAdFailed: " + s);
    }
}
