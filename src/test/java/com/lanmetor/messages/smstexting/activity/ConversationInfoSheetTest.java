/*
 * Tests of the info sheet that the thread screen's info button opens. Each test opens a thread
 * through AGMG_TextMessageActivityTest.openThread and clicks the static
 * AGMG_TextMessageActivity.binding.infoButton. It then idles the main looper so the DialogFragment
 * tagged "info" is attached, and works through that fragment's ViewPager: page 0 is the summary
 * with its switches or member list, and page 1 is one contact's card. Results are checked on the
 * views, on the vCard written to the cache directory, on TextMessageDatabase columns and on the
 * notification shadow.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.service.AGMG_NotificationService;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TextMessageDatabase;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ConversationInfoSheetTest {

    /** The vCard share caches FileProvider's roots of this test's folders; later tests build their own. */
    @After
    public void clearProviderRoots() throws Exception {
        AttachmentRowsTest.clearProviderRoots();
    }

    /**
     * The thread's header and its info sheet show the saved name; the info card shows the
     * number, its "Message" closes the sheet onto the thread's input, and the shared vCard names
     * the contact.
     */
    @Test
    public void infoButtonShowsContactNameAndNumber() throws Exception {
        // The roots are cleared before the share as well, so any roots cached by an earlier test
        // are not reused here.
        AttachmentRowsTest.clearProviderRoots();
        // The fake contacts provider gives the first inserted row lookup key "0". A phone lookup
        // whose last path segment matches its number returns that row.
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        ContentValues contact = new ContentValues();
        contact.put("display_name", "Ann Lee");
        contact.put("data1", "+15550100123");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contact);
        AGMG_MessageModel model = new AGMG_MessageModel();
        // The model carries only the bare number as its name, so the header's contact name can
        // only come from the phone lookup against the fake provider.
        model.setName("+15550100123");
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread(model);
        assertEquals("Ann Lee", AGMG_TextMessageActivity.binding.contactName.getText().toString());

        AGMG_TextMessageActivity.binding.infoButton.performClick();
        // Idling runs the posted fragment transaction; before that, findFragmentByTag("info")
        // finds nothing and requireView would fail.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("info");
        View sheet = info.requireView();
        ViewPager pager = sheet.findViewById(R.id.viewpager);
        // Pages are read by child index. This relies on the ViewPager's default offscreen limit of
        // one page, which keeps both pages built, with child 0 as the summary and child 1 as the
        // card.
        View page0 = pager.getChildAt(0);
        assertEquals("Ann Lee", ((TextView) page0.findViewById(R.id.name)).getText().toString());

        page0.findViewById(R.id.info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        View page1 = pager.getChildAt(1);
        assertEquals("Ann Lee", ((TextView) page1.findViewById(R.id.name)).getText().toString());
        assertEquals("+15550100123", ((TextView) page1.findViewById(R.id.number)).getText().toString());

        page1.findViewById(R.id.share_contact).performClick();
        // The card is read straight from the activity's cache directory after the click. The fake
        // provider's own card has only "\n" line ends and no "N:" line, so the CRLF "N:" and "FN:"
        // lines asserted here must come from the app writing its own card.
        String card = new String(Files.readAllBytes(new File(activity.getCacheDir(), "5550100.vcf").toPath()));
        assertTrue(card.contains("N:Ann Lee\r\nFN:Ann Lee\r\n"));

        // The sheet is opened afresh and page 1 is reached again from page 0's info button. The
        // card's message button must then dismiss the sheet (isAdded false) and leave focus in the
        // thread's input.
        AGMG_TextMessageActivity.binding.infoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("info");
        pager = info.requireView().findViewById(R.id.viewpager);
        pager.getChildAt(0).findViewById(R.id.info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(1).findViewById(com.karumi.dexter.R.id.message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isAdded());
        assertTrue(AGMG_TextMessageActivity.binding.messageInput.hasFocus());
    }

    /** The sheet's hide-alerts switch stores the thread's hidden alert (1, not a pin), and a new message in it posts no notification; the block switch stores the block as pin 3. */
    @Test
    public void hideAlertsSwitchSilencesThread() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AGMG_MainActivity.instance = null; // no inbox under this thread (an earlier test's may be left)
        TextMessageDatabase db = new TextMessageDatabase(app);
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setThreadId(7L);
        model.setName("5550100");
        model.setSorted(1L);
        db.insertConversation(model);
        // The model takes the row id the database assigned, so that the sheet's switches write to
        // this conversation's row, which is then read back by thread id 7.
        model.setId(db.getConversationId(7L));
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread(model);
        AGMG_TextMessageActivity.binding.infoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page0 = ((ViewPager) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("info")).requireView().findViewById(R.id.viewpager)).getChildAt(0);

        ((SwitchButton) page0.findViewById(R.id.hide_alert)).toggle(false);
        // Hiding alerts sets the alert column to 1 and leaves the pin column at 0.
        assertEquals(1, db.getConversationAlert(7L));
        assertEquals(0, db.getConversationPin(7L));
        // A message for thread 7 is delivered to the notification service. With the alert hidden,
        // the notification manager's shadow must record nothing.
        Intent incoming = new Intent(app, AGMG_NotificationService.class).putExtra("message_data", 7L).putExtra("title", "5550100").putExtra("body", "Are you coming?");
        Robolectric.buildService(AGMG_NotificationService.class, incoming).create().startCommand(0, 1);
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        ((SwitchButton) page0.findViewById(R.id.block_switch)).toggle(false);
        // Blocking writes pin 3 and leaves the alert value from the previous switch untouched.
        assertEquals(3, db.getConversationPin(7L));
        assertEquals(1, db.getConversationAlert(7L));
    }

    /** A thread with two addresses opens the group sheet; tapping a member shows that member's page. */
    @Test
    public void groupInfoOpensTappedMember() throws Exception {
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setName("Ann,Bob");
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread(model);
        // The address is set only after the activity is set up, so the two comma-separated
        // addresses are seen by the sheet built on the click, not by the screen's setup.
        activity.messageModel.setAddress("5550101,5550102");

        AGMG_TextMessageActivity.binding.infoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("info")).requireView();
        ViewPager pager = sheet.findViewById(R.id.viewpager);
        RecyclerView members = pager.getChildAt(0).findViewById(R.id.contact_recycler);
        assertEquals(2, members.getAdapter().getItemCount());
        // Tapping the second member moves the pager to page 1. The card pairs the second name of
        // "Ann,Bob" with the second address of "5550101,5550102", so position 1 gives "Bob" and
        // "5550102".
        members.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        View page1 = pager.getChildAt(1);
        assertEquals("Bob", ((TextView) page1.findViewById(R.id.name)).getText().toString());
        assertEquals("5550102", ((TextView) page1.findViewById(R.id.number)).getText().toString());
    }
}
