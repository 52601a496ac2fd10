/*
 * Checks that a banner failing to load hides the ad layout of four screens. Before each test the
 * splash activity's static ad holders are reset, so every screen reads its ad settings from the
 * shared preferences written by bannerCode. Each screen is built through setup with the same
 * view-mode intent, and the looper is idled so the failing load reports back before any visibility
 * is checked.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A banner that fails to load hides its screen's ad layout (text tools, emotions, share messages, share contacts). */
@RunWith(RobolectricTestRunner.class)
public class FailedBannerTest {
    /**
     * The splash's static ad fields outlive a single test, so they are cleared to make each screen
     * reload its settings.
     */
    @Before
    public void freshAdState() {
        AGMG_SplashActivity.adSettings = null;
        AGMG_SplashActivity.prefsHelper = null;
        AGMG_SplashActivity.bannerAds = null;
        AGMG_SplashActivity.interstitialEnabled = false;
    }

    private static void bannerCode(String code) {
        // One code is written under both banner keys with isAppAds set true, so the same code is
        // found whichever key a screen reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0).edit().putBoolean("isAppAds", true)
                .putString("bannerAdsThree", code).putString("bannerAdsFour", code).commit();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling lets the banner's failure callback run before the layout's visibility is read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aFailedBannerHidesTheScreensAdLayout() {
        // The primary banner is switched off in its code, so the load fails at once; the emotion
        // screen reads its banner under an empty key, which is no code at all.
        bannerCode("google#b1#false@google#b2#true");
        Intent view = new Intent().putExtra("chooserMode", "view").putExtra("Home", 6);
        View[] adLayouts = {
                (View) open(AGMG_ShowActivity.class, view).binding.getAdLayout(),
                (View) open(AGMG_EmotionActivity.class, view).binding.adLayout,
                open(AGMG_ShareMessagesActivity.class, view).binding.adLayout,
                open(AGMG_ShareContactsActivity.class, view).binding.adLayout};
        for (View adLayout : adLayouts) {
            assertEquals(View.GONE, adLayout.getVisibility());
        }
    }
}
