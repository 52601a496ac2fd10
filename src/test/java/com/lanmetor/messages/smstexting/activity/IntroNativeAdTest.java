/*
 * Checks the full-screen native ad page of the intro pager under four setups: ads on with Google
 * codes, ads on with Facebook codes, ads off, and a Google code that ends in a failed load. Each
 * test first resets the shared preferences and the splash's nativeAdManager. It then writes the
 * isAppAds switch and the nativeAdsOne codes before the activity is built, so the values are in
 * place during setup. walkToAdPage presses Next on each shown page until AD_PAGE is reached, and
 * shown finds the visible page by its title, so every check reads the page the pager is on.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanmetor.messages.smstexting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.IntroPagerAdapter;

/** The intro pager's full-screen native ad page (third page), with the splash's ad switch on or off, Google or Facebook codes. */
@RunWith(RobolectricTestRunner.class)
public class IntroNativeAdTest {
    @Before
    public void freshPrefs() {
        // Both activities' static appPrefs point at one fresh AppPreferences, and nativeAdManager
        // is cleared, so no ad or setting from an earlier test carries over.
        AGMG_SplashActivity.appPrefs = AGMG_PermissionActivity.appPrefs = new AppPreferences(RuntimeEnvironment.getApplication());
        AGMG_SplashActivity.nativeAdManager = null;
    }

    private static AGMG_IntroScreenActivity open(boolean ads, String code) {
        // commit() writes synchronously, so both keys are stored before the activity below is set
        // up.
        AGMG_SplashActivity.appPrefs.preferences.edit().putBoolean("isAppAds", ads).putString("nativeAdsOne", code).commit();
        return Robolectric.buildActivity(AGMG_IntroScreenActivity.class).setup().get();
    }

    /** The page of the pager now shown. */
    private static View shown(AGMG_IntroScreenActivity activity) {
        ViewGroup pager = activity.binding.pagerView;
        // The pager keeps neighbouring pages as children too, so the current page is found by
        // matching its title string rather than by its child index.
        String title = activity.getString(IntroPagerAdapter.TITLES[activity.currentPage]);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.contentEquals(((TextView) page.findViewById(R.id.txtTitle)).getText())) {
                return page;
            }
        }
        // If no child carries the current page's title, the pager has not shown that page.
        throw new AssertionError("page not shown: " + activity.currentPage);
    }

    private static View walkToAdPage(AGMG_IntroScreenActivity activity) {
        // After each Next the main looper is idled so the page change settles before the next
        // shown lookup.
        for (int page = 0; page < IntroPagerAdapter.AD_PAGE; page++) {
            shown(activity).findViewById(R.id.btnNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown(activity);
    }

    @Test
    public void adsOnCoverTheThirdPageWithTheNativeAd() {
        // Two codes are joined by @, each with three #-separated fields. Both are Google codes
        // here.
        AGMG_IntroScreenActivity activity = open(true, "google#unit1#true@google#unit2#true");
        ViewGroup ad = walkToAdPage(activity).findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(1, ad.getChildCount());
        NativeAdView adView = (NativeAdView) ad.getChildAt(0);
        assertTrue(adView.getHeadlineView() instanceof TextView);
        // While the ad covers the page, the dot indicator is hidden.
        assertEquals(View.GONE, activity.binding.indicatorView.getVisibility());
        // The user swipes past the ad page: the dots are back, and the last page's Next still routes on.
        activity.binding.pagerView.setCurrentItem(3);
        assertEquals(View.VISIBLE, activity.binding.indicatorView.getVisibility());
        shown(activity).findViewById(R.id.btnNext).performClick();
        // Next on this last page leaves the intro for the set-default screen.
        assertEquals(AGMG_SetDefaultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void facebookCodesShowTheFacebookAdOnTheAdPage() {
        // The same shape of code string as the Google test, with facebook as the first field of
        // each code.
        AGMG_IntroScreenActivity activity = open(true, "facebook#fb1#true@facebook#fb2#true");
        ViewGroup ad = walkToAdPage(activity).findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(1, ad.getChildCount());
        assertEquals(View.VISIBLE, ad.getChildAt(0).findViewById(R.id.native_ad_title).getVisibility());
        // The Facebook layout shows its title view and a call-to-action reading "Open".
        assertEquals("Open", ((TextView) ad.getChildAt(0).findViewById(R.id.native_ad_call_to_action)).getText().toString());
    }

    @Test
    public void adsOffKeepTheAdPageHiddenAndNextWalksOn() {
        AGMG_IntroScreenActivity activity = open(false, "google#unit1#true@google#unit2#true");
        View page = walkToAdPage(activity);
        assertEquals(View.GONE, page.findViewById(R.id.adContainer).getVisibility());
        // With ads off, neither the ad container nor its placeholder covers the page.
        assertEquals(View.GONE, page.findViewById(R.id.adPlaceholder).getVisibility());
        assertEquals(View.VISIBLE, activity.binding.indicatorView.getVisibility());
        page.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Next on the ad page still advances, to index 3.
        assertEquals(3, activity.currentPage);
    }

    @Test
    public void failedLoadUncoversThePageAndShowsTheDots() {
        // This differs from the first test only in the third field of the first code (false
        // instead of true). The page then ends up the same as with ads off: no container, no
        // placeholder, dots shown.
        AGMG_IntroScreenActivity activity = open(true, "google#unit1#false@google#unit2#true");
        View page = walkToAdPage(activity);
        assertEquals(View.GONE, page.findViewById(R.id.adContainer).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.adPlaceholder).getVisibility());
        assertEquals(View.VISIBLE, activity.binding.indicatorView.getVisibility());
    }
}
