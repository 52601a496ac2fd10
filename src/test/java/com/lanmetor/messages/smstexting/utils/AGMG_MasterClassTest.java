/*
 * Checks the state that AGMG_MasterClass sets up when it starts. The static editor and preferences
 * both use the "messages" shared-preferences file. The night mode follows the system on a fresh
 * install, or follows the saved dark flag when the "system" flag is false. appOpenAdManager keeps
 * track of the activity that is currently running.
 */
package com.lanmetor.messages.smstexting.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process starts the Application named in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_MasterClassTest {

    @Test
    public void startSetsUpPrefsNightModeAndTheOpenAdManager() {
        // Robolectric creates the manifest's Application and runs its onCreate, so this cast
        // holds.
        AGMG_MasterClass app = (AGMG_MasterClass) RuntimeEnvironment.getApplication();

        // commit writes synchronously, so the next line's read sees "Large".
        AGMG_MasterClass.editor.putString("fontSize", "Large").commit();
        assertEquals("Large", app.getSharedPreferences("messages", Context.MODE_PRIVATE).getString("fontSize", null));
        assertEquals("Large", AGMG_MasterClass.preferences.getFontSize());
        // A fresh install follows the system theme.
        assertTrue(AGMG_MasterClass.isSystemTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // setup takes the activity through create, start and resume, after which the manager
        // should hold it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, AGMG_MasterClass.appOpenAdManager.currentActivity);
    }

    @Test
    public void savedThemeChoiceSetsTheNightModeOnStart() {
        AGMG_MasterClass app = (AGMG_MasterClass) RuntimeEnvironment.getApplication();

        // Turning "system" off makes the saved dark flag decide the mode.
        AGMG_MasterClass.editor.putBoolean("system", false).commit();
        AGMG_MasterClass.setDarkTheme(true);
        // onCreate is called again by hand, so the start logic reads the newly saved flag.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AGMG_MasterClass.setDarkTheme(false);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
