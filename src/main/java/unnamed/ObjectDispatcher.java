/*
 * One class serves several roles chosen by kind, with target doubling as the preferences object.
 * The preference getters assume a SharedPreferences and onAdFailedToShow assumes an emotion or
 * show activity. onCommitContent assumes an AGMG_CustomEditText, so a wrong pairing of kind and
 * target ends in a ClassCastException. onAdLoaded does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ShowActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomEditText;

/**
 * Placeholder for the first-commit switchboard ObjectDispatcher.kt (in src/pending: its other kinds
 * are minified library internals): kind 6 is the "prefFile" ad switch, kinds 3/8 the banner callbacks of the fun tools,
 * kind 2 AGMG_CustomEditText's keyboard-content callback.
 */
public class ObjectDispatcher implements AdLoadCallback, InputConnectionCompat.OnCommitContentListener {
    public final Object preferences;
    public final Object target;
    public final int kind;

    public ObjectDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        // preferences and target always refer to the same object; the getters cast one or the
        // other.
        this.preferences = target;
    }

    public ObjectDispatcher(Context context) {
        // Opens the private "prefFile" preferences and tags the instance kind 6.
        this(context.getSharedPreferences("prefFile", Context.MODE_PRIVATE), 6);
    }

    // --- info sheets' pictures (MediaListAdapter type 0): item_photo's binding, copied from the first-commit file ---
    public ObjectDispatcher(com.google.android.material.circularreveal.CircularRevealLinearLayout layout,
                            com.lanmetor.messages.smstexting.customwidget.AGMG_SquareImageView b) {
        // The layout argument is ignored; the square image view becomes target, with kind 20.
        this(b, 20);
    }

    public boolean isAppAds() {
        // An absent key means no app ads, because the default is false.
        return ((SharedPreferences) preferences).getBoolean("isAppAds", false);
    }

    public String getBannerAdsThree() {
        // When the key is unset, callers get the key's own name back rather than null.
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
        // Kind 3 hides the emotion screen's layout; every other kind, 8 included, is cast to
        // AGMG_ShowActivity.
        if (kind == 3) {
            ((View) ((AGMG_EmotionActivity) target).binding.adLayout).setVisibility(View.GONE);
        } else {
            ((View) ((AGMG_ShowActivity) target).binding.getAdLayout()).setVisibility(View.GONE);
        }
    }

    // --- AGMG_CustomEditText (kind 2): keyboard content, copied from the first-commit file ---
    @Override
    public boolean onCommitContent(InputContentInfoCompat xt, int i, Bundle bundle) {
        // On API 25 and above, when bit 0 of i is set, the read permission must be granted first;
        // any exception rejects the content with false.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((i & 1) != 0) {
                try {
                    xt.requestPermission();
                } catch (Exception e) {
                    return false;
                }
            }
        }

        // Valid only for kind 2 instances; any other target throws here, possibly after permission
        // was already requested.
        AGMG_CustomEditText b = (AGMG_CustomEditText) target;

        // Returns true on the first accepted MIME type even when no listener is set. imgTypeString
        // must be non-null or this throws.
        for (String s : b.imgTypeString) {
            if (xt.getDescription().hasMimeType(s)) {
                // The listener receives the content info itself, after any read permission was
                // granted above.
                DropListener i1 = b.keyBoardInputCallbackListener;
                if (i1 != null) {
                    i1.onCommitContent(xt);
                }
                return true;
            }
        }
        return false;
    }
}
