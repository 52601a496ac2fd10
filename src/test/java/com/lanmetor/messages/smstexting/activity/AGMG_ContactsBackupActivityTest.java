/*
 * Runs AGMG_ContactsBackupActivity under Robolectric against a fake contacts provider. Each test
 * taps the backup button, confirms the dialog and idles the main looper. It then checks what
 * reached the disk, the stored last-backup preference and the next started activity. Both tests
 * register the provider and make AsyncTask work run inline before the activity is built, and they
 * insert contacts only after setup.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

/** The contacts backup writes every contact's vCard to one .vcf and opens the restore list; a failed one reports nothing done. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_ContactsBackupActivityTest {

    @Test
    public void backupWritesAVcfWithTheContacts() throws Exception {
        // Registers FakeContactsProvider under the contacts authority, so the activity's contact
        // queries read the rows inserted below.
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        // AsyncTask work runs on the calling thread, so the backup is done by the time the dialog
        // click returns and no waiting is needed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AGMG_ContactsBackupActivity activity = Robolectric.buildActivity(AGMG_ContactsBackupActivity.class).setup().get();
        // Two contacts, so the single-file check below proves both land in one file and not one
        // file each.
        for (String[] contact : new String[][]{{"Ann", "5550101"}, {"Bob", "5550102"}}) {
            ContentValues values = new ContentValues();
            values.put("display_name", contact[0]);
            // data1 carries the phone number, display_name the name shown as FN.
            values.put("data1", contact[1]);
            activity.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
        }

        activity.binding.backupButton.performClick();
        // The backup starts only from the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Delivers the main-thread callbacks posted by the finished task, which store the date and
        // start the restore list.
        shadowOf(Looper.getMainLooper()).idle();

        File[] backups = new File(AGMG_MasterClass.getAppFolderPath(), "Contacts_Backup").listFiles();
        assertEquals(1, backups.length);
        assertTrue(backups[0].getName().endsWith(".vcf"));
        String vcf = new String(Files.readAllBytes(backups[0].toPath()));
        // The message argument prints the whole file on failure; each contact is expected as an FN
        // line followed directly by its TEL line.
        assertTrue(vcf, vcf.contains("FN:Ann\nTEL:5550101") && vcf.contains("FN:Bob\nTEL:5550102"));
        // The date preference is written only after a backup succeeds.
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("strLastBackupDateContacts", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AGMG_ShareContactsActivity.class.getName(), next.getComponent().getClassName());
        // These extras make the next screen list contacts backups in restore mode.
        assertEquals("contacts", next.getStringExtra("backupFileType"));
        assertEquals("restore", next.getStringExtra("chooserMode"));
    }

    /** The backup folder can't be made (a file stands in its place): no backup date, no restore list. */
    @Test
    public void backupThatCannotBeWrittenIsNotReportedAsDone() throws Exception {
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AGMG_ContactsBackupActivity activity = Robolectric.buildActivity(AGMG_ContactsBackupActivity.class).setup().get();
        ContentValues values = new ContentValues();
        values.put("display_name", "Ann");
        values.put("data1", "5550101");
        activity.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
        new File(AGMG_MasterClass.getAppFolderPath()).mkdirs();
        // A plain file at the folder's path keeps the directory from being made; createNewFile
        // returns false if the path already exists, so this also fails when a folder was left
        // behind.
        assertTrue(new File(AGMG_MasterClass.getAppFolderPath(), "Contacts_Backup").createNewFile());

        activity.binding.backupButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The null default tells "never stored" apart from any stored date.
        assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("strLastBackupDateContacts", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
