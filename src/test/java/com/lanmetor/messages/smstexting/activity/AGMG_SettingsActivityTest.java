/*
 * Robolectric tests tap the settings screen's rows through its view binding and check what each
 * choice writes: the shared prefs held by AGMG_MasterClass, AppCompatDelegate's night mode, the
 * alarm manager and the other open screens. Each test builds its own screen with open(). Where a
 * row pops a dialog, the test fetches it with latestDialog(), which first idles the main looper so
 * posted work has run. Prefs written in one activity stay readable within the test, so a later
 * open() shows that a choice is read back on start. The bubble and font tests also build
 * AGMG_TextMessageActivityTest's thread and AGMG_MainActivity to see a choice take effect there.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.service.AGMG_AlarmReceiverBroadcastReceiver;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen (first-commit SettingsViewBinding) and what each of its rows saves. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_SettingsActivityTest {

    /**
     * Robolectric's setup() drives the activity through create, start, resume and visible, so the
     * binding is inflated and attached before a test clicks on it.
     */
    private AGMG_SettingsActivity open() {
        return Robolectric.buildActivity(AGMG_SettingsActivity.class).setup().get();
    }

    /**
     * Idling first runs whatever a click queued on the main looper, so the dialog it opens is
     * registered before ShadowDialog reports the latest one.
     */
    private Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsShowsItsRows() {
        AGMG_HomeActivity home = Robolectric.buildActivity(AGMG_HomeActivity.class).setup().get();
        home.binding.settingsButton.performClick();
        Intent fromHome = shadowOf(home).getNextStartedActivity();
        // The screen is started with the intent the home button actually fired, so the route from
        // home is covered along with the screen.
        AGMG_SettingsActivity settings = Robolectric.buildActivity(AGMG_SettingsActivity.class, fromHome).setup().get();
        // The rows are on screen below the app bar, and a tap on one acts.
        assertTrue(settings.binding.sectionOne.getGlobalVisibleRect(new Rect()));
        // getGlobalVisibleRect returns false when a view has no visible area, so this fails if the
        // rows end up off screen or hidden.
        assertTrue(settings.binding.sectionFour.getGlobalVisibleRect(new Rect()));
        settings.binding.sectionFour.performClick();
        // Row four hands over to the system notification settings, checked only by the started
        // intent's action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        // Group messaging defaults to one SMS per recipient.
        assertEquals(settings.getString(R.string.group_sms), settings.binding.infoThree.getText().toString());
        // Back is the toolbar's navigation button.
        ArrayList<View> back = new ArrayList<>();
        // The navigation button is found by matching the toolbar's navigation content description;
        // back.get(0) takes the first view that matches.
        settings.binding.toolbar.findViewsWithText(back, settings.binding.toolbar.getNavigationContentDescription(),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void choosingDarkSavesThePrefsAndSetsNightMode() {
        AGMG_SettingsActivity settings = open();
        settings.binding.sectionThree.performClick();
        // sectionThree opens the theme dialog, and onLayout is the option this test expects to
        // turn dark on.
        latestDialog().findViewById(R.id.onLayout).performClick();
        assertTrue(AGMG_MasterClass.isDarkTheme());
        // Both flags are checked because choosing dark must also stop the app from following the
        // system theme.
        assertFalse(AGMG_MasterClass.isSystemTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void darkSwitchLeavesTheSystemThemeAndSwitchesBack() {
        AGMG_SettingsActivity settings = open();
        // Starting from the default state, one toggle of switchPrimary turns dark on, and the
        // second toggle below turns it off again.
        settings.binding.switchPrimary.toggle(false);
        assertTrue(AGMG_MasterClass.isDarkTheme());
        assertFalse(AGMG_MasterClass.isSystemTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        settings.binding.switchPrimary.toggle(false);
        assertFalse(AGMG_MasterClass.isDarkTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void chosenBubbleColourAndFontSizeShowInAConversationsSentBubble() throws Exception {
        AGMG_SettingsActivity settings = open();
        settings.binding.sectionOne.performClick();
        RecyclerView list = latestDialog().findViewById(R.id.colorListView);
        // A RecyclerView has no children until it is measured and laid out, so the dialog's list
        // is given a 400 by 2000 box first, which makes index 3 exist.
        list.measure(0, 0);
        list.layout(0, 0, 400, 2000);
        // The expected colours are read from the activity's gradientStartColors and
        // gradientEndColors at the same index, 3, so the test holds whatever those arrays contain.
        list.getChildAt(3).performClick();
        // The row's preview shows the picked gradient.
        assertEquals(settings.gradientStartColors[3],
                ((GradientDrawable) settings.binding.iconImage.getBackground()).getColors()[0]);
        settings.binding.sectionTwo.performClick();
        latestDialog().findViewById(R.id.largeLayout).performClick();

        // The thread is opened after both choices are saved, so its bubble is drawn from the
        // stored colour and font size.
        RecyclerView thread = AGMG_TextMessageActivityTest.openThread().findViewById(R.id.recyclerView);
        // Row 1 is the thread's sent message: the picked gradient, and its _14sdp text one step up.
        TextView sent = thread.getChildAt(1).findViewById(R.id.send_msg);
        int[] colors = ((GradientDrawable) sent.getBackground()).getColors();
        assertEquals(settings.gradientStartColors[3], colors[0]);
        assertEquals(settings.gradientEndColors[3], colors[1]);
        // getDimension returns pixels as a float, so the comparison allows 0.01 for rounding.
        assertEquals(settings.getResources().getDimension(R.dimen._16sdp), sent.getTextSize(), 0.01f);
    }

    @Test
    public void choosingLargeSavesFontSizeAndTextViewsReadIt() {
        AGMG_SettingsActivity settings = open();
        settings.binding.sectionTwo.performClick();
        latestDialog().findViewById(R.id.largeLayout).performClick();
        // The choice is stored as the string "Large" under fontSize; the null default makes a
        // missing key fail rather than match.
        assertEquals("Large", AGMG_MasterClass.prefs.getString("fontSize", null));
        // The screen inflated after the choice shows its _16sdp title at _18sdp.
        TextView title = open().findViewById(R.id.tvPageTitle);
        assertEquals(settings.getResources().getDimension(R.dimen._18sdp), title.getTextSize(), 0.01f);
    }

    @Test
    public void choosingAFontSizeRemakesTheOpenInbox() {
        // The inbox and the hub are built before the font choice so the test can see them torn
        // down by it.
        AGMG_MainActivity inbox = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        AGMG_HomeActivity hub = Robolectric.buildActivity(AGMG_HomeActivity.class).setup().get();
        AGMG_SettingsActivity settings = open();
        settings.binding.sectionTwo.performClick();
        latestDialog().findViewById(R.id.largeLayout).performClick();
        // Idling runs the queued work that the choice starts; afterwards both old screens report
        // destroyed, while the static AGMG_MainActivity.instance is still set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(inbox.isDestroyed());
        assertTrue(hub.isDestroyed());
        assertNotNull(AGMG_MainActivity.instance);
    }

    @Test
    public void groupSwitchAndNumberDialogSaveTheirPrefs() {
        AGMG_SettingsActivity settings = open();
        settings.binding.sectionRelative.performClick();
        latestDialog().findViewById(R.id.massMMS).performClick();
        // Reading with a default of true means this only passes if false was actually written.
        assertFalse(AGMG_MasterClass.prefs.getBoolean("groupSMS", true));
        assertEquals(settings.getString(R.string.group_mms), settings.binding.infoThree.getText().toString());

        // sectionFive opens the phone-number dialog; the blank entry below must be rejected before
        // a valid one is saved.
        settings.binding.sectionFive.performClick();
        Dialog numberDialog = latestDialog();
        ((TextView) numberDialog.findViewById(R.id.edtPhoneNumber)).setText("");
        numberDialog.findViewById(R.id.okButton).performClick();
        // A blank number shows the error and keeps the dialog open.
        assertEquals(View.VISIBLE, numberDialog.findViewById(R.id.phoneError).getVisibility());
        assertTrue(numberDialog.isShowing());
        ((TextView) numberDialog.findViewById(R.id.edtPhoneNumber)).setText("+15550001111");
        // Typing takes the error away again (TextWatcherAdapter kind 5).
        assertEquals(View.GONE, numberDialog.findViewById(R.id.phoneError).getVisibility());
        numberDialog.findViewById(R.id.okButton).performClick();
        // A null default makes the comparison fail if nothing was stored under enteredOhone.
        assertEquals("+15550001111", AGMG_MasterClass.prefs.getString("enteredOhone", null));
        assertFalse(numberDialog.isShowing());
        // The row shows the saved number, now and when the screen opens again.
        assertEquals("+15550001111", settings.binding.infoTwo.getText().toString());
        // A fresh screen reads the saved number on start, not only the row updated by the dialog.
        assertEquals("+15550001111", open().binding.infoTwo.getText().toString());
    }

    /** Switched on before a restart, so no alarm is set: turning it off sets none either. */
    @Test
    public void deleteOtpSwitchTurnedOffWithNoAlarmSetsNone() {
        // commit() writes synchronously, so the flag is already stored when the activity reads it
        // during setup.
        AGMG_MasterClass.prefs.edit().putBoolean("deleteotp", true).commit();
        AGMG_SettingsActivity settings = open();
        settings.binding.switchSecondary.toggle(false);
        assertFalse(AGMG_MasterClass.prefs.getBoolean("deleteotp", true));
        // A null next alarm shows that turning the switch off schedules nothing.
        assertNull(shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void deleteOtpSwitchSchedulesTheAlarmAndCancelsItWhenTurnedAgain() {
        AGMG_SettingsActivity settings = open();
        settings.binding.switchSecondary.toggle(false);
        assertTrue(AGMG_MasterClass.prefs.getBoolean("deleteotp", false));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        // ShadowAlarmManager.getNextScheduledAlarm removes the alarm it returns from the shadow's
        // list, which is why the re-armed alarm below is fetched with peek.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm's PendingIntent targets the receiver class, read from the intent Robolectric
        // saved for it.
        assertEquals(AGMG_AlarmReceiverBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The alarm fires and the receiver sets the next day's one; switching off cancels that one.
        new AGMG_AlarmReceiverBroadcastReceiver().onReceive(settings, new Intent());
        // peek leaves the receiver's new alarm scheduled, so only the switch-off can account for
        // the null next alarm below.
        PendingIntent rearmed = alarms.peekNextScheduledAlarm().operation;
        settings.binding.switchSecondary.toggle(false);
        assertFalse(AGMG_MasterClass.prefs.getBoolean("deleteotp", true));
        assertNull(alarms.getNextScheduledAlarm());
        assertTrue(shadowOf(rearmed).isCanceled());
        // With FLAG_NO_CREATE, getBroadcast returns null when no matching PendingIntent exists.
        // This shows that request code 1 to the receiver was cancelled outright, not just removed
        // from the schedule.
        assertNull(PendingIntent.getBroadcast(settings, 1, new Intent(settings, AGMG_AlarmReceiverBroadcastReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE));
    }
}
