/*
 * Seeds a provider-backed SMS store with one received message, presses the backup button and
 * confirms its dialog, then checks the CSV written to the app folder's Messages_Backup directory
 * and the screen opened next. AsyncTask work is forced inline and the main looper drained, so the
 * backup has finished before any assertion runs.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

/** "Backup now" and the confirmation write the provider's messages to Messages_Backup. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_MessagesBackupActivityTest {

    @Test
    public void backupWritesTheProvidersMessagesAndOpensTheRestoreList() throws Exception {
        Robolectric.setupContentProvider(FakeSmsProvider.class, "sms");
        // Any AsyncTask started from here runs on the calling thread during the click instead of
        // on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ContentValues sms = new ContentValues();
        sms.put("thread_id", 3);
        sms.put("address", "5550100");
        sms.put("body", "see you at \"noon\", ok");
        sms.put("date", 1000L);
        sms.put("type", 1);
        AGMG_MessagesBackupActivity activity = Robolectric.buildActivity(AGMG_MessagesBackupActivity.class).setup().get();
        // The row is inserted after setup, so the backup has to read the provider when it is
        // triggered, not when the screen launches.
        activity.getContentResolver().insert(Uri.parse("content://sms"), sms);

        activity.binding.backupButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File[] backups = new File(AGMG_MasterClass.getAppFolderPath(), "Messages_Backup").listFiles();
        assertEquals(1, backups.length);
        String csv = new String(Files.readAllBytes(backups[0].toPath()));
        // Every field is quoted and the body's inner quotes are doubled, so see you at "noon", ok
        // is written as "see you at ""noon"", ok"; startsWith allows later columns, and csv as the
        // message shows the whole file on failure.
        assertTrue(csv, csv.startsWith("\"1\",\"3\",\"5550100\",\"\",\"1000\",\"see you at \"\"noon\"\", ok\",\"1\""));
        // After a finished backup the screen hands off to the share screen in restore mode.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AGMG_ShareMessagesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("restore", next.getStringExtra("chooserMode"));
    }
}
