/*
 * Steps the onboarding intro through its four pages using each shown page's own Next button. The
 * last Next must store the "onBording" flag, start the set-default screen with "From" set to true,
 * and finish. nextOf finds the shown page by its title because the pager keeps neighbouring pages
 * as children too.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.IntroPagerAdapter;

/** Next walks the four intro pages; the last one marks onboarding done and routes on. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_IntroScreenActivityTest {

    /** The Next button of the page now shown. */
    private static View nextOf(AGMG_IntroScreenActivity activity) {
        // The pager holds more than one page view, so the current one is told apart by its title
        // text.
        ViewGroup pager = activity.binding.pagerView;
        String title = activity.getString(IntroPagerAdapter.TITLES[activity.currentPage]);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.contentEquals(((TextView) page.findViewById(R.id.txtTitle)).getText())) {
                return page.findViewById(R.id.btnNext);
            }
        }
        // No child carried the expected title, so the page for currentPage was never created.
        throw new AssertionError("page not shown: " + activity.currentPage);
    }

    @Test
    public void lastPageMarksOnboardingDoneAndOpensSetDefault() {
        // The splash and permission screens share one fresh preference store through their
        // statics, so the test reads what the intro writes.
        AGMG_SplashActivity.appPrefs = AGMG_PermissionActivity.appPrefs = new AppPreferences(RuntimeEnvironment.getApplication());
        AGMG_IntroScreenActivity activity = Robolectric.buildActivity(AGMG_IntroScreenActivity.class).setup().get();
        for (int page = 0; page < 3; page++) {
            nextOf(activity).performClick();
            // Lets the page change posted by the click run before currentPage is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page + 1, activity.currentPage);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Three clicks reach page 3 without setting the flag; only the fourth click sets it.
        assertFalse(AGMG_SplashActivity.appPrefs.preferences.getBoolean("onBording", false));
        nextOf(activity).performClick();

        assertTrue(AGMG_SplashActivity.appPrefs.preferences.getBoolean("onBording", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AGMG_SetDefaultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("From", false));
        assertTrue(activity.isFinishing());
    }
}
