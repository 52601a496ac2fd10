package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J42: the customise hub opens the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_HomeActivityTest {

    @Test
    public void settingsButtonOpensSettings() {
        AGMG_HomeActivity home = Robolectric.buildActivity(AGMG_HomeActivity.class).setup().get();
        home.binding.settingsButton.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AGMG_SettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
