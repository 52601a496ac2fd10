/*
 * Parses a two-part ad code, loads the primary native unit through the Facebook or Google SDK, and
 * on failure retries once with the secondary unit. load checks the code and starts the primary;
 * request picks the network and wires the SDK callbacks; failed chooses between the fallback and
 * reporting. The full code travels as fallbackCode while the primary loads and becomes null for
 * the secondary, which caps the chain at two attempts. Results go only to the given
 * NativeAdListener.
 */
package unnamed;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * The single native-ad load of the list screens (inbox, contact picker, text art, fonts, decorations,
 * emotions, the home hub): one native ad through the network the code names, handed to the screen's
 * listener, which puts it in its list (a Facebook ad comes as onFacebookAdLoaded).
 */
public class AdLoader {
    public final int kind;

    public AdLoader(int kind) {
        this.kind = kind;
    }

    public void load(Activity activity, String adCode, NativeAdListener listener) {
        // The code is "network#unit#status@network#unit#status", read as NativeAdManager reads it:
        // the primary unit is loaded when its status is "true"; when it fails, the secondary unit is
        // tried if its status is "true".
        String[] halves = adCode.split("@");
        // Each half needs at least three '#' fields. For example, "google#a#true@facebook#b" fails
        // because its second half has only two. A code with a third '@' part still passes, since
        // only the first two halves are checked.
        if (!adCode.contains("#") || !adCode.contains("@") || halves.length < 2
                || halves[0].split("#").length < 3 || halves[1].split("#").length < 3) {
            listener.onAdError("The native ad code is invalid.");
            return;
        }
        String[] primary = adCode.split("@")[0].split("#");
        // parseBoolean is true only for "true" in any letter case, so "yes", "1" or an empty
        // status all count as false.
        if (!Boolean.parseBoolean(primary[2])) {
            listener.onAdError("Primary native ad status is false.");
            return;
        }
        // The whole code is passed along so that a failed primary can still reach the secondary
        // half.
        request(activity, primary, adCode, listener);
    }

    /** Loads unit[1] through network unit[0] ("facebook", else Google); fallbackCode is null for the secondary. */
    private void request(Activity activity, String[] unit, String fallbackCode, NativeAdListener listener) {
        // This is an exact, case-sensitive match: any other network name, including "Facebook",
        // takes the Google path.
        if ("facebook".equals(unit[0])) {
            com.facebook.ads.NativeAd ad = new com.facebook.ads.NativeAd(activity, unit[1]);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new com.facebook.ads.NativeAdListener() {
                @Override
                public void onAdLoaded(Ad loaded) {
                    listener.onFacebookAdLoaded(ad, "Native ad has loaded.");
                }

                @Override
                public void onError(Ad failed, AdError error) {
                    failed(activity, error.getErrorMessage(), fallbackCode, listener);
                }

                @Override
                public void onMediaDownloaded(Ad media) {
                }

                @Override
                public void onAdClicked(Ad clicked) {
                }

                @Override
                public void onLoggingImpression(Ad shown) {
                }
            }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
            return;
        }
        new com.google.android.gms.ads.AdLoader.Builder(activity, unit[1])
                .forNativeAd(ad -> listener.onAdLoaded(ad, "Native ad has loaded."))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        failed(activity, error.getMessage(), fallbackCode, listener);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** A failed primary goes on to the secondary unit when its status allows; a failed secondary is reported. */
    private void failed(Activity activity, String error, String fallbackCode, NativeAdListener listener) {
        // A null fallbackCode marks the secondary attempt, so its failure is reported instead of
        // starting another retry.
        if (fallbackCode == null) {
            listener.onAdError(error);
            return;
        }
        // Trace: for "google#a#true@facebook#b#false", unit a fails, this reads
        // ["facebook","b","false"], and the listener gets the status-false message without a
        // second load.
        String[] secondary = fallbackCode.split("@")[1].split("#");
        if (Boolean.parseBoolean(secondary[2])) {
            request(activity, secondary, null, listener);
        } else {
            listener.onAdError("Secondary native ad status is false.");
        }
    }
}
