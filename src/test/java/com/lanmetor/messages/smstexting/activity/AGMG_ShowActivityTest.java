package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AdStatusReporter;
import unnamed.OpenAdManager;
import unnamed.PrimaryInterstitialLoader;

/**
 * Home 6 opens the text repeater (Repeat builds the text N times, Copy puts it on the clipboard);
 * Home 2 previews the typed text in every decoration style; with screen ads on, the font list's
 * interstitial after its loading dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AGMG_ShowActivityTest {

    @Test
    public void repeaterRepeatsAndCopies() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_ShowActivity.class)
                .putExtra("Home", 6);
        AGMG_ShowActivity activity = Robolectric.buildActivity(AGMG_ShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.csf_ed_ff)).setText("hi");
        ((EditText) activity.findViewById(R.id.number)).setText("3");
        activity.findViewById(R.id.button).performClick();
        assertEquals("hihihi", ((TextView) activity.findViewById(R.id.csf_txt_pev)).getText().toString());

        ((SwitchCompat) activity.findViewById(R.id.nLine)).setChecked(true);
        activity.findViewById(R.id.button).performClick();
        activity.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi\nhi\nhi\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Share first marks the screen so coming back restores the default flag.
        activity.findViewById(R.id.imgShare).performClick();
        assertTrue(activity.resumedFromSettings);
    }

    @Test
    public void decorationPreviewFillsEveryStyleAndARowCopies() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_ShowActivity.class).putExtra("Home", 2);
        AGMG_ShowActivity activity = Robolectric.buildActivity(AGMG_ShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.csf_ed_ff)).setText("abc");
        RecyclerView list = activity.findViewById(R.id.csf_rec_v_f);
        assertEquals(99, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals("abc", ((TextView) list.getChildAt(4).findViewById(R.id.rowText)).getText().toString());
        list.getChildAt(4).findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Screen ads on in the stored config (read as the splash starts): the font list's loading dialog
     * hands over to the held interstitial; after its dismissal, and after a show that fails for want
     * of an ad, the list still answers typing.
     */
    @Test
    public void fontListShowsItsInterstitialAfterTheLoadingDialogAndGoesOnAfterDismissalOrFailure() {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0).edit().putBoolean("isAppAds", true)
                .putBoolean("isScreenAds", true).putString("bannerAdsThree", "google#b3#true@google#b3b#true").commit();
        AGMG_SplashActivity.adSettings = null;
        Robolectric.buildActivity(AGMG_SplashActivity.class).setup();
        AGMG_SplashActivity.interstitialLoader = new PrimaryInterstitialLoader();
        AGMG_SplashActivity.interstitialLoader.loadInterstitialAd(RuntimeEnvironment.getApplication(),
                "google#i1#true@google#i2#true", new AdStatusReporter(0));
        shadowOf(Looper.getMainLooper()).idle();
        OpenAdManager.appOpenEnabled = false;

        AGMG_ShowActivity shown = fontListAfterItsLoadingDialog();
        assertNull(AGMG_SplashActivity.interstitialLoader.getPrimaryGoogleAd());
        assertTrue(OpenAdManager.appOpenEnabled); // set back by the interstitial's dismissal
        typesInto(shown);

        // Nothing is held any more: the show fails and the screen goes on.
        typesInto(fontListAfterItsLoadingDialog());
    }

    private static AGMG_ShowActivity fontListAfterItsLoadingDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_ShowActivity.class).putExtra("Home", 1);
        AGMG_ShowActivity activity = Robolectric.buildActivity(AGMG_ShowActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(loading.isShowing());
        return activity;
    }

    private static void typesInto(AGMG_ShowActivity activity) {
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.csf_ed_ff)).setText("Ab");
        RecyclerView list = activity.findViewById(R.id.csf_rec_v_f);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals("\uD835\uDC00\uD835\uDC1B", ((TextView) list.getChildAt(1).findViewById(R.id.rowText)).getText().toString());
    }
}
