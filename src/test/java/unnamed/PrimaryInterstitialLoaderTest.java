/*
 * Exercises PrimaryInterstitialLoader, BannerAds and the open ad on a bare BaseActivity screen and
 * on the share screen. Loads report through Host, which records load counts, the last error text
 * and the dialog handover. Ad codes are "@"-joined platform#unit#status entries, and per-loader
 * failure counters stop a platform after six failures. The first test runs in a fixed order: load,
 * pause-time open ad preload, loading dialog, interstitial show and dismissal, then the open ad on
 * return.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.lanmetor.messages.smstexting.activity.AGMG_ShareMessagesActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A screen with ads on shows its banner in place of the shimmer; interstitial load, loading dialog and
 * show through the stand-in; the open ad shows when the app comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimaryInterstitialLoaderTest {

    /**
     * Adds nothing to BaseActivity, so the open ad preload seen on pause comes from
     * BaseActivity.onPause itself.
     */
    public static class Screen extends BaseActivity {
    }

    /**
     * Collects the loader's callbacks. Because loaded is a counter, a duplicate load shows up as
     * 2. error keeps only the most recent message, and startImageLoading is how the dialog's close
     * is observed.
     */
    static class Host implements AdLoadCallback, ResponseHandler {
        int loaded;
        String error;
        boolean dialogClosed;

        @Override public void onAdLoaded() { loaded++; }
        @Override public void onAdError(String e) { error = e; }
        @Override public void startImageLoading() { dialogClosed = true; }
        @Override public void onAdShown() { }
        @Override public void onAdFailedToShow(String e) { }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsShowsAndHandsBackToTheOpenAd() {
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        PrimaryInterstitialLoader loader = new PrimaryInterstitialLoader();
        Host host = new Host();
        String code = "google#ca-inter-1#true@facebook#fb-inter-1#true";
        loader.loadInterstitialAd(screen.get(), code, host);
        loader.loadInterstitialAd(screen.get(), code, host); // still loading: ignored
        idle();
        // One load after two calls shows the second call returned while the first was still
        // loading.
        assertEquals(1, host.loaded);
        assertNull(host.error);
        assertNotNull(loader.getPrimaryGoogleAd());

        // Leaving the screen preloads the open ad (BaseActivity.onPause).
        AdCodeHolder.openAdsCode = "google#ca-open-1#true";
        // With openAdsCode set just before, the pause preloads the open ad, and the main looper is
        // idled so the load completes.
        screen.pause();
        idle();
        OpenAdManager openAds = AGMG_MasterClass.appOpenAdManager;
        assertTrue(openAds.isAdAvailable());

        // The loading dialog closes after a second and hands over to the screen, which shows the ad.
        loader.showProgressDialog(screen.get(), host);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is set to close after one second, so idling exactly 1000 ms fires the close
        // and the handover to host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(host.dialogClosed);
        assertFalse(dialog.isShowing());
        // Turned off before the interstitial shows; the dismissal turns it back on, which the
        // assertion below checks.
        OpenAdManager.appOpenEnabled = false;
        loader.getPrimaryGoogleAd().show(screen.get());
        idle();
        assertTrue(OpenAdManager.appOpenEnabled); // dismissed: the open ad may show again

        // The app comes back to the foreground: the open ad is shown once and dropped when dismissed.
        screen.resume();
        openAds.onStart(ProcessLifecycleOwner.get());
        // isShowing is true right after onStart and false only after the dismissal runs when the
        // looper idles. After that, the slot is empty.
        assertTrue(openAds.isShowing);
        idle();
        assertFalse(openAds.isShowing);
        assertFalse(openAds.isAdAvailable());
    }

    /** Rules of the ad code "platform#unit#status@platform#unit#status" and the six-failure cap. */
    @Test
    public void codeStatusAndFailureCountersDecideWhatLoads() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        PrimaryInterstitialLoader loader = new PrimaryInterstitialLoader();
        Host host = new Host();

        // The first entry's status is false, so the load stops with this error even though the
        // Facebook entry is enabled.
        loader.loadInterstitialAd(screen, "google#a#false@facebook#b#true", host);
        assertEquals("Primary interstitial ad status is false.", host.error);
        // Without "#" and "@" separators the code does not parse and is rejected as invalid.
        loader.loadInterstitialAd(screen, "google-a-true", host);
        assertEquals("The interstitial ad code is invalid.", host.error);

        // Six Google failures: a Google-only code stops, a Google+Facebook code goes straight to Facebook.
        loader.setGoogleAttempts(6);
        loader.loadInterstitialAd(screen, "google#a#true@google#b#true", host);
        assertEquals("Primary interstitial ad is loading frequently.", host.error);
        host.error = null;
        // With Google at the cap, this Google+Facebook code loads Facebook only, so no Google ad
        // object exists and no error is set.
        loader.loadInterstitialAd(screen, "google#a#true@facebook#b#true", host);
        idle();
        assertNull(host.error);
        assertEquals(1, host.loaded);
        assertNull(loader.getPrimaryGoogleAd());
        assertTrue(loader.getFacebookAd().isAdLoaded());

        // A loaded Google ad is not requested again.
        loader.setGoogleAttempts(0);
        loader.loadInterstitialAd(screen, "google#a#true@google#b#true", host);
        idle();
        loader.loadInterstitialAd(screen, "google#a#true@google#b#true", host);
        assertEquals("Primary interstitial ad object is not null.", host.error);
    }

    @Test
    public void googleBannerPastItsFailCapGivesWayToTheFacebookBanner() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        FrameLayout shimmer = new FrameLayout(screen);
        FrameLayout strip = new FrameLayout(screen);
        Host host = new Host();
        BannerAds ads = new BannerAds();
        // The same six-failure cap on the banner sends the load straight to the Facebook entry.
        ads.googleFailCount = 6;
        ads.loadBanner(screen, "google#ca-banner#true@facebook#fb-banner#true", shimmer, strip, host);
        idle();
        assertTrue(strip.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(1, host.loaded);
        // Once the banner is added, the shimmer is hidden.
        assertEquals(View.GONE, shimmer.getVisibility());
    }

    @Test
    public void bannerReplacesTheShimmerWithAdsOnAndIsHiddenWithAdsOff() {
        // The share screen reads isAppAds and bannerAdsFour from prefFile. adSettings is cleared
        // so those values are read again, not taken from an earlier test.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0).edit().putBoolean("isAppAds", true)
                .putString("bannerAdsFour", "google#ca-banner-4#true@facebook#fb-banner-4#true").commit();
        AGMG_SplashActivity.adSettings = null;
        AGMG_ShareMessagesActivity screen = Robolectric.buildActivity(AGMG_ShareMessagesActivity.class,
                new Intent().putExtra("chooserMode", "restore")).setup().get();
        // On this screen minPosition is the shimmer frame, state is the banner frame, and adLayout
        // and topView wrap the ad area.
        FrameLayout shimmer = (FrameLayout) screen.binding.minPosition;
        idle();
        // After the banner loads, the shimmer is emptied as well as hidden.
        assertEquals(0, shimmer.getChildCount());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertTrue(((FrameLayout) screen.binding.state).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, ((View) screen.binding.adLayout).getVisibility());

        // Ads off: the banner strip is hidden and nothing is loaded into it.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0).edit().putBoolean("isAppAds", false).commit();
        // Cleared again so the newly stored false flag is read by the second screen.
        AGMG_SplashActivity.adSettings = null;
        AGMG_ShareMessagesActivity off = Robolectric.buildActivity(AGMG_ShareMessagesActivity.class,
                new Intent().putExtra("chooserMode", "restore")).setup().get();
        idle();
        assertEquals(View.GONE, ((View) off.binding.topView).getVisibility());
        assertEquals(0, ((FrameLayout) off.binding.state).getChildCount());
    }
}
