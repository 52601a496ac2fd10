/*
 * Covers the language screen in its two entry modes and the language picker. The "come" extra
 * picks the mode. With "splash", the onboarding bar's action saves the choice to "textMessaging",
 * applies the locale, sets "lang" in "prefFile" and starts the intro. With "privacy", that bar is
 * hidden. The picker marks the saved language and saves a new pick before finishing, while shared
 * statics and the JVM default locale are reset around each test.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.lanmetor.messages.smstexting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import unnamed.AppPreferences;

/** The onboarding language screen and the language picker. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_LanguageActivityTest {
    /**
     * Taken when the test instance is made, before any test changes the default, and put back
     * after each test so a German or Italian locale cannot leak into later tests.
     */
    private final Locale saved = Locale.getDefault();

    @Before
    public void freshPrefs() {
        // One fresh store is used for all three statics, so values left by an earlier test cannot
        // decide the flow.
        AGMG_SplashActivity.appPrefs = AGMG_SplashActivity.splashState = AGMG_SplashActivity.prefsManager = new AppPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    /**
     * Mode 0 is private mode; these are the same files the app writes, read back here.
     */
    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    @Test
    public void pickingALanguageSavesAndAppliesItThenOpensIntro() {
        AGMG_LanguageActivity activity = Robolectric.buildActivity(AGMG_LanguageActivity.class,
                new Intent().putExtra("come", "splash")).setup().get();
        // Runs posted work so the language list has its rows before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.languageList.getChildAt(7).performClick(); // German
        // The action text confirms the highlighted row.
        activity.binding.actionText.performClick();

        assertEquals("German", prefs("textMessaging").getString("AppLanguage", null));
        assertEquals("de", prefs("textMessaging").getString("AppLanguageCode", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        // Both the default locale and the activity's resource configuration must change, so text
        // loaded afterwards comes out in German.
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(prefs("prefFile").getBoolean("lang", false));
        assertEquals(AGMG_IntroScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextWithoutAChoiceWarnsAndStays() {
        AGMG_LanguageActivity activity = Robolectric.buildActivity(AGMG_LanguageActivity.class,
                new Intent().putExtra("come", "splash")).setup().get();
        // Clicked with no row chosen.
        activity.binding.actionText.performClick();
        assertEquals(activity.getString(R.string.please_select_language), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused confirm writes nothing.
        assertFalse(prefs("textMessaging").contains("AppLanguage"));
    }

    @Test
    public void privacyVariantHidesTheOnboardingBar() {
        AGMG_LanguageActivity activity = Robolectric.buildActivity(AGMG_LanguageActivity.class,
                new Intent().putExtra("come", "privacy")).setup().get();
        assertEquals(View.GONE, activity.binding.nextLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.privacyTitleText.getVisibility());
    }

    @Test
    public void pickerMarksTheSavedLanguageAndSavesANewOne() {
        // Seeds French as the saved choice before the picker opens.
        prefs("textMessaging").edit().putString("AppLanguage", "French").putString("AppLanguageCode", "fr").commit();
        AGMG_LanguageSelectActivity activity = Robolectric.buildActivity(AGMG_LanguageSelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Entry 0 carries the mark for the saved language.
        assertTrue(activity.languages.get(0).isTrue());
        activity.binding.languageList.getChildAt(9).performClick(); // Italian
        activity.binding.root.findViewById(R.id.actionText).performClick();

        assertEquals("Italian", prefs("textMessaging").getString("AppLanguage", null));
        assertEquals("it", prefs("textMessaging").getString("AppLanguageCode", null));
        // Picking another language takes the mark off entry 0.
        assertFalse(activity.languages.get(0).isTrue());
        assertTrue(activity.isFinishing());
    }
}
