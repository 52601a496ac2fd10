/*
 * Opens the language screen as if launched from splash and checks what ends up in its native ad
 * container. Before each open, the app-ads flag and the language-screen native code are written to
 * shared preferences. The code holds two platform#unit#status entries joined by "@", and each test
 * varies the platform, the first status or the ads flag. freshPrefs rebuilds the static
 * preferences and drops the static native ad manager before every test, so no loaded ad or setting
 * carries over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Native ads: the language screen's ad container gets the loaded native ad, or hides. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
    @Before
    public void freshPrefs() {
        // Both statics point at the same new AppPreferences, so code reading either one sees the
        // values this test writes.
        AGMG_SplashActivity.appPrefs = AGMG_SplashActivity.splashState = new AppPreferences(RuntimeEnvironment.getApplication());
        AGMG_SplashActivity.nativeAdManager = null;
    }

    private AGMG_LanguageActivity open(boolean ads, String code) {
        // commit() writes synchronously, so the flag and code are stored before the activity's
        // setup reads them.
        AGMG_SplashActivity.appPrefs.preferences.edit().putBoolean("isAppAds", ads)
                .putString("nativeAdsLanguageScreenOne", code).commit();
        AGMG_LanguageActivity activity = Robolectric.buildActivity(AGMG_LanguageActivity.class,
                new Intent().putExtra("come", "splash")).setup().get();
        // Ad results arrive through queued main-looper work; idling here lets them run before the
        // container is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void adsOnFillsTheContainerWithTheNativeAd() {
        AGMG_LanguageActivity activity = open(true, "google#unit1#true@google#unit2#true");
        assertEquals(View.VISIBLE, activity.binding.adLayout.getVisibility());
        assertEquals(1, activity.binding.adContainer.getChildCount());
        assertTrue(activity.binding.adContainer.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void facebookAdFillsTheContainerWithItsLayout() {
        AGMG_LanguageActivity activity = open(true, "facebook#place1#true@facebook#place2#true");
        View ad = activity.binding.adContainer.getChildAt(0);
        assertEquals(1, activity.binding.adContainer.getChildCount());
        // The Facebook entry inflates its own layout rather than a NativeAdView, so the check
        // reads the call-to-action view inside it.
        assertEquals("Open", ((TextView) ad.findViewById(R.id.native_ad_call_to_action)).getText().toString());
    }

    @Test
    public void adsOffHidesTheContainer() {
        AGMG_LanguageActivity activity = open(false, "google#unit1#true@google#unit2#true");
        assertEquals(View.GONE, activity.binding.adLayout.getVisibility());
        assertEquals(0, activity.binding.adContainer.getChildCount());
    }

    @Test
    public void primaryOffReportsFailureAndHidesTheContainer() {
        // The first entry's status is false, so the screen treats it as a failure and hides the
        // container. The enabled second entry does not take its place.
        AGMG_LanguageActivity activity = open(true, "google#unit1#false@google#unit2#true");
        assertEquals(View.GONE, activity.binding.adLayout.getVisibility());
    }
}
