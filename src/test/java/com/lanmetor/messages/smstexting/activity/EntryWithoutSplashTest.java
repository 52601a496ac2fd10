/*
 * Runs the app as if Android had started a fresh process straight into the widget, a notification
 * or a restored screen, with no splash screen first. The NewProcess Application clears the splash
 * activity's static preference holders before the app's own Application code runs. Every path must
 * therefore work without the splash having set them. @Before builds a phone with granted SMS
 * permissions, the SMS role held and one SIM as subscription 1, and it registers
 * TestTelephonyProvider for "sms". Each test follows one entry point and asserts what the
 * SmsManager shadows or the shared preferences record.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.service.AGMG_NotificationService;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.lang.reflect.Field;
import java.util.Locale;

import unnamed.AppPreferences;
import unnamed.MessageComposeFragment;
import unnamed.MessageComposeFragmentTest;
import unnamed.TextMessageDatabase;

/** A process Android starts for the widget, a notification or a restored screen runs no splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EntryWithoutSplashTest.NewProcess.class)
public class EntryWithoutSplashTest {
    /** The app started in a new process: the splash's prefs holders are unset until the Application starts. */
    public static class NewProcess extends AGMG_MasterClass {
        /**
         * The constructor runs before the Application's own startup, so the holders are already
         * null when the app starts. getFields returns only public fields. Every public
         * AppPreferences-typed field must be static, because set(null, null) on an instance field
         * throws, and a final field makes set throw IllegalAccessException.
         */
        public NewProcess() throws IllegalAccessException {
            for (Field f : AGMG_SplashActivity.class.getFields()) {
                if (AppPreferences.class.isAssignableFrom(f.getType())) f.set(null, null);
            }
        }
    }

    /**
     * The default locale is captured when the test object is built and restored in reset, because
     * the language test can change it.
     */
    private final Locale saved = Locale.getDefault();
    private Application app;
    /**
     * The inbox controller is kept in a field so that reset can take the inbox through pause, stop
     * and destroy after each test that opened one.
     */
    private ActivityController<AGMG_MainActivity> inbox;

    /** A phone with one SIM (subscription 1), the app the default SMS app. */
    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "sms");
    }

    @After
    public void reset() {
        // The inbox listens for message events until it is destroyed.
        if (inbox != null) inbox.pause().stop().destroy();
        TestTelephonyProvider.db = null;
        Locale.setDefault(saved);
    }

    /**
     * The shadow keeps only the latest multipart send on subscription 1's SmsManager and returns
     * null when nothing was sent through it; the SIM test relies on that null.
     */
    private static ShadowSmsManager.TextMultipartParams lastSms() {
        return shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams();
    }

    /** The widget's "new" button opens the inbox with the compose sheet, which sends. */
    @Test
    public void widgetNewMessageOpensTheSheetThatSends() throws Exception {
        // The compose sheet reads from both the "mms-sms" and the contacts authorities, so both
        // are served by MessageComposeFragmentTest.Store.
        Robolectric.setupContentProvider(MessageComposeFragmentTest.Store.class, "mms-sms");
        Robolectric.setupContentProvider(MessageComposeFragmentTest.Store.class, "com.android.contacts");
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int id = shadowOf(widgets).createWidget(AGMG_MessageWidgetService.class, R.layout.message_widget);
        // Clicking the widget's button does not launch anything under Robolectric. The intent is
        // recorded, and the next line takes it so the inbox is built from exactly what the widget
        // asked for.
        shadowOf(widgets).getViewFor(id).findViewById(R.id.new_conversation).performClick();
        Intent fromWidget = shadowOf(app).getNextStartedActivity();
        inbox = Robolectric.buildActivity(AGMG_MainActivity.class, fromWidget).setup();
        AGMG_MainActivity main = inbox.get();
        ShadowLooper.idleMainLooper();

        // The first fragment in the inbox's manager is taken to be the compose sheet.
        MessageComposeFragment sheet = (MessageComposeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The chips' filterable list is filled off the main thread, so this polls up to 200 times
        // at 10 ms each, about 2 seconds, before typing.
        for (int i = 0; i < 200 && sheet.binding.chipsInput.filterableList == null; i++) Thread.sleep(10);
        // A new conversation: the widget's type 1 prefills no recipient.
        assertEquals(0, sheet.getArguments().getInt("type"));
        assertTrue(sheet.binding.chipsInput.getSelectedChipList().isEmpty());
        sheet.binding.chipsInput.getEditText().setText("5550100");
        // The message field's focus handler is run by hand with hasFocus true, the step a real tap
        // into the field would trigger.
        sheet.binding.messageEditText.getOnFocusChangeListener().onFocusChange(sheet.binding.messageEditText, true);
        sheet.binding.messageEditText.setText("From the widget");
        sheet.binding.sendButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("5550100", lastSms().getDestinationAddress());
        // The sent parts are joined, because a body may be split into several parts; this short
        // body makes one.
        assertEquals("From the widget", String.join("", lastSms().getParts()));
    }

    /** A notification's tap opens the inbox; its conversation opens, takes the second SIM from the picker and sends through it. */
    @Test
    public void notificationOpensTheInboxWhoseConversationSends() throws Exception {
        // A second SIM is added for this test only: subscription 2 in slot index 1, beside the
        // default subscription 1 from @Before.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "mms-sms");
        ContentValues row = new ContentValues();
        row.put("thread_id", 9);
        row.put("address", "5550100");
        row.put("body", "Are you there?");
        row.put("date", 1000);
        // The message row goes into the fake telephony store under thread 9. The same thread goes
        // into the app's own database below so the inbox lists it.
        app.getContentResolver().insert(Uri.parse("content://sms"), row);
        AGMG_MessageModel conversation = new AGMG_MessageModel();
        conversation.setThreadId(9L);
        conversation.setAddress("5550100");
        conversation.setName("5550100");
        conversation.setBody("Are you there?");
        conversation.setSorted(1L);
        new TextMessageDatabase(app).insertConversation(conversation);
        Robolectric.buildService(AGMG_NotificationService.class, new Intent(app, AGMG_NotificationService.class)
                .putExtra("message_data", 9L).putExtra("title", "5550100").putExtra("body", "Are you there?")).create().startCommand(0, 1);
        // The notification is looked up under id 9, the thread id passed to the service as
        // message_data.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(9);

        // Sending the content intent only records the start; the next line builds the inbox from
        // the recorded intent.
        notification.contentIntent.send();
        inbox = Robolectric.buildActivity(AGMG_MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AGMG_MainActivity main = inbox.get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.binding.recyclerView;
        // The list is measured and laid out at 480 by 2000 pixels by hand, so its first row exists
        // as child 0 to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.getChildAt(0).findViewById(R.id.drag_item).performClick();
        AGMG_TextMessageActivity thread = Robolectric.buildActivity(AGMG_TextMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AGMG_TextMessageActivity.binding.simIcon.performClick();
        // The latest dialog is the SIM picker opened by the SIM icon; its rlSim2 row picks the
        // second SIM.
        ShadowDialog.getLatestDialog().findViewById(R.id.rlSim2).performClick();
        ShadowLooper.idleMainLooper();
        // The choice is saved and the SIM icon (SimIconDismissListener) shows it.
        assertEquals("1", AGMG_SplashActivity.preferences.getSimSlot());
        assertEquals(R.drawable.iv_sim2_selected,
                shadowOf(AGMG_TextMessageActivity.binding.simIcon.getDrawable()).getCreatedFromResId());
        AGMG_TextMessageActivity.binding.messageInput.setText("Yes");
        thread.findViewById(R.id.sendButton).performClick();
        ShadowLooper.idleMainLooper();

        // The reply goes out through the second SIM, not the default one.
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(2)).getLastSentMultipartTextMessageParams();
        assertEquals("5550100", sent.getDestinationAddress());
        assertEquals("Yes", String.join("", sent.getParts()));
        assertNull(lastSms());
    }

    /** The language screen Android restores (no splash before it) saves the chosen language. */
    @Test
    public void restoredLanguageScreenSavesTheChoice() {
        // An empty Bundle passed to setup stands for restored state, so the screen is created as
        // if Android brought it back. The "come" extra still names the splash.
        AGMG_LanguageActivity activity = Robolectric.buildActivity(AGMG_LanguageActivity.class,
                new Intent(app, AGMG_LanguageActivity.class).putExtra("come", "splash")).setup(new Bundle()).get();
        ShadowLooper.idleMainLooper();
        // The row is picked by its position in the language list.
        activity.binding.languageList.getChildAt(7).performClick(); // German
        activity.binding.actionText.performClick();

        // The choice lands in two preference files: the language code under AppLanguageCode in
        // "textMessaging", and the "lang" flag in "prefFile".
        assertEquals("de", app.getSharedPreferences("textMessaging", 0).getString("AppLanguageCode", null));
        assertTrue(app.getSharedPreferences("prefFile", 0).getBoolean("lang", false));
    }
}
