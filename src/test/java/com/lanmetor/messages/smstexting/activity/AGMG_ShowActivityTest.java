package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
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

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import unnamed.AdAdapterHolder;
import unnamed.OpenAdManager;

/**
 * Home 6 opens the text repeater (Repeat builds the text N times, Copy puts it on the clipboard),
 * also after the screen is recreated;
 * Home 2 previews the typed text in every decoration style; with screen ads on, the font list's
 * interstitial after its loading dialog, the splash's first, then the next one each show loads.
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

    /** Recreated (a rotation), the repeater and the spaced-letters transform come back in their own modes. */
    @Test
    public void recreatedScreenShowsItsFragmentAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_ShowActivity.class).putExtra("Home", 6);
        AGMG_ShowActivity activity = Robolectric.buildActivity(AGMG_ShowActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.csf_ed_ff)).setText("hi");
        ((EditText) activity.findViewById(R.id.number)).setText("2");
        activity.findViewById(R.id.button).performClick();
        assertEquals("hihi", ((TextView) activity.findViewById(R.id.csf_txt_pev)).getText().toString());

        intent.putExtra("Home", 9);
        activity = Robolectric.buildActivity(AGMG_ShowActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((AdAdapterHolder) activity.getSupportFragmentManager().findFragmentById(R.id.showFragment)).mode);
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
     * Screen ads on in the served config, in a fresh process: the first font list shows the
     * interstitial the splash loaded, after its loading dialog; each show loads the next from the
     * screens' code, which the emotion screen and then a second font list show. Each screen goes on.
     */
    @Test
    public void fontListShowsTheSplashsInterstitialAfterTheLoadingDialogAndEachShowLoadsTheNext() throws Exception {
        AGMG_SplashActivity.adSettings = null;
        AGMG_SplashActivity.interstitialLoader.setPrimaryGoogleAd(null); // nothing held yet, as in a fresh process
        AGMG_SplashAdTest splash = new AGMG_SplashAdTest();
        splash.launch("true", "true", "google#i1#true@google#i2#true");
        splash.stopServer();
        // A banner code, so the list's banner loads and its shimmer stops.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0).edit()
                .putString("bannerAdsThree", "google#b3#true@google#b3b#true").commit();
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd held = AGMG_SplashActivity.interstitialLoader.getPrimaryGoogleAd();
        assertNotNull(held);
        OpenAdManager.appOpenEnabled = false;

        typesInto(fontListAfterItsLoadingDialog());
        assertTrue(OpenAdManager.appOpenEnabled); // set back by the interstitial's dismissal
        held = shownAndNext(held, 1);

        AGMG_EmotionActivity emotion = Robolectric.buildActivity(AGMG_EmotionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(emotion.isFinishing());
        held = shownAndNext(held, 2);

        typesInto(fontListAfterItsLoadingDialog());
        shownAndNext(held, 3);
    }

    /** Nothing held (the splash went on without a config): the show fails, the list goes on, and the next one is loaded. */
    @Test
    public void aFailedShowLetsTheFontListGoOnAndLoadsTheNext() {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0).edit().putBoolean("isAppAds", true)
                .putBoolean("isScreenAds", true).putString("bannerAdsThree", "google#b3#true@google#b3b#true")
                .putString("interstitialAdsFour", "google#i4#true@google#i4b#true").commit();
        AGMG_SplashActivity.adSettings = null;
        Robolectric.buildActivity(AGMG_SplashActivity.class).setup();
        AGMG_SplashActivity.interstitialLoader.setPrimaryGoogleAd(null);

        typesInto(fontListAfterItsLoadingDialog());
        assertTrue(ShadowLog.getLogsForTag("AdsTAG-Interstitial-Both").stream()
                .anyMatch(item -> item.msg.equals("Primary interstitial ad failed to show because of a null object.")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AGMG_SplashActivity.interstitialLoader.getPrimaryGoogleAd());
    }

    /** The held ad was shown (the count-th show) and another one, loaded after it, is held now. */
    private static InterstitialAd shownAndNext(InterstitialAd shown, int count) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, ShadowLog.getLogsForTag("AdsTAG-Interstitial-Google").stream()
                .filter(item -> item.msg.equals("Primary interstitial ad impression has been logged.")).count());
        InterstitialAd next = AGMG_SplashActivity.interstitialLoader.getPrimaryGoogleAd();
        assertNotNull(next);
        assertNotSame(shown, next);
        return next;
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
