/*
 * Tests AGMG_ShareMessagesActivity, the list of message backup files, under Robolectric. setUp
 * registers FakeSmsProvider for "sms", runs AsyncTasks inline, makes the SMS role held and writes
 * one CSV backup. Each test opens the screen with a chooserMode extra and taps the first row.
 * openAndPick covers the case where the role is already held and a confirmation dialog follows.
 * The role tests remove the held role so the tap asks for it, and grantRole answers that request.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTelephony;

import java.io.File;
import java.io.FileWriter;

/**
 * As the default SMS app, a backup file row restores its messages or deletes the file; not yet
 * the default app, a restore tap asks for the role and restores once it is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class AGMG_ShareMessagesActivityTest {
    /**
     * The single backup file written by setUp; some tests overwrite it or check that it is gone.
     */
    File backup;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(FakeSmsProvider.class, "sms");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_SMS);
        // The role must be both available and held for the screen to act as the default SMS app
        // without asking.
        shadowOf(roles).addHeldRole(RoleManager.ROLE_SMS);
        File folder = new File(AGMG_MasterClass.getAppFolderPath(), "Messages_Backup");
        folder.mkdirs();
        backup = new File(folder, "Messages_Backup-2026-01-02-03-04.csv");
        try (FileWriter writer = new FileWriter(backup)) {
            // One row of seven quoted fields. The address is third, the body sixth and the type
            // seventh. The body holds a comma and doubled quotes, so restore must honour quoting
            // to yield hello, "there".
            writer.write("\"7\",\"2\",\"5550100\",\"\",\"1000\",\"hello, \"\"there\"\"\",\"1\"\n");
        }
    }

    private AGMG_ShareMessagesActivity openAndPick(String mode) {
        Intent intent = new Intent().putExtra("chooserMode", mode);
        AGMG_ShareMessagesActivity activity = Robolectric.buildActivity(AGMG_ShareMessagesActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.binding.bottomView;
        // Child 0 is the only row, since the folder holds just this one file.
        list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-thread callbacks the inline task posted once it finished.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void restoreInsertsTheBackedUpMessages() {
        AGMG_ShareMessagesActivity activity = openAndPick("restore");
        // Reads back through the fake provider that restore inserted into.
        try (Cursor c = activity.getContentResolver().query(Uri.parse("content://sms"), new String[]{"address", "body", "type"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("5550100", c.getString(0));
            // The comma stays inside the body and each doubled quote becomes one quote.
            assertEquals("hello, \"there\"", c.getString(1));
        }
    }

    @Test
    public void restoredSentMessageStaysSent() throws Exception {
        try (FileWriter writer = new FileWriter(backup)) {
            // Same layout with type 2 in the seventh field.
            writer.write("\"8\",\"2\",\"5550100\",\"\",\"2000\",\"on my way\",\"2\"\n");
        }
        AGMG_ShareMessagesActivity activity = openAndPick("restore");
        try (Cursor c = activity.getContentResolver().query(Uri.parse("content://sms"), new String[]{"body", "type"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("on my way", c.getString(0));
            // Type 2 is kept as stored rather than replaced by a received-message type.
            assertEquals(2, c.getInt(1));
        }
    }

    @Test
    public void restoreTapAsksForTheRoleAndRestoresOnceItIsGranted() {
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        // With the role not held, the tap starts a role request for a result instead of showing a
        // dialog.
        shadowOf(roles).removeHeldRole(RoleManager.ROLE_SMS);
        AGMG_ShareMessagesActivity activity = Robolectric.buildActivity(AGMG_ShareMessagesActivity.class,
                new Intent().putExtra("chooserMode", "restore")).setup().get();
        ((RecyclerView) activity.binding.bottomView).getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        grantRole(activity, request);
        // No dialog click here; granting the role alone leads on to the restore.
        try (Cursor c = activity.getContentResolver().query(Uri.parse("content://sms"), new String[]{"body"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("hello, \"there\"", c.getString(0));
        }
    }

    /** A folder inside the backup folder is listed first and a tap lists what it holds. */
    @Test
    public void subfolderRowOpensTheFolder() throws Exception {
        // A folder beside the backup file; it is expected to be listed first, so child 0 is its
        // row.
        File older = new File(backup.getParentFile(), "Older");
        older.mkdirs();
        File inside = new File(older, "Messages_Backup-2025-01-02-03-04.csv");
        try {
            // An empty file is enough, since the row shows only the name.
            new FileWriter(inside).close();
            AGMG_ShareMessagesActivity activity = Robolectric.buildActivity(AGMG_ShareMessagesActivity.class,
                    new Intent().putExtra("chooserMode", "restore")).setup().get();
            RecyclerView list = (RecyclerView) activity.binding.bottomView;
            list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
            list.measure(0, 0);
            // The tap changes the list's contents; measuring and laying out binds fresh children,
            // so child 0 is the new first row.
            list.layout(0, 0, 1080, 1920);
            // Only the subfolder's file is listed, not the outer backup.
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(inside.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.TextView01)).getText().toString());
        } finally {
            // The file goes before the folder because File.delete fails on a non-empty directory;
            // this leaves later tests with only the one backup.
            inside.delete();
            older.delete();
        }
    }

    @Test
    public void titleAndFileRowsShowAtTheirDeclaredSizes() {
        AGMG_ShareMessagesActivity activity = Robolectric.buildActivity(AGMG_ShareMessagesActivity.class,
                new Intent().putExtra("chooserMode", "restore")).setup().get();
        TextView title = activity.findViewById(R.id.txtTitle);
        TextView row = ((RecyclerView) activity.binding.bottomView).getChildAt(0).findViewById(R.id.TextView01);
        // getDimension returns a float in pixels, so sizes are compared with a small tolerance.
        assertEquals(activity.getResources().getDimension(R.dimen._16sdp), title.getTextSize(), 0.01f);
        assertEquals(activity.getResources().getDimension(R.dimen._12sdp), row.getTextSize(), 0.01f);
    }

    /** The user grants the role: the host makes the app the default SMS package and answers RESULT_OK. */
    static void grantRole(Activity activity, ShadowActivity.IntentForResult request) {
        // The role is held and the default package is set before the result arrives, so the
        // activity's result handling sees the app as default.
        shadowOf(activity.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(activity.getPackageName());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Runs the work the result handling posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteTapAsksForTheRoleAndDeletesTheFileOnceItIsGranted() {
        // Without the role, the delete tap asks for it first, like the restore tap.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).removeHeldRole(RoleManager.ROLE_SMS);
        AGMG_ShareMessagesActivity activity = Robolectric.buildActivity(AGMG_ShareMessagesActivity.class,
                new Intent().putExtra("chooserMode", "delete")).setup().get();
        ((RecyclerView) activity.binding.bottomView).getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        grantRole(activity, shadowOf(activity).getNextStartedActivityForResult());
        // The tapped file goes on to the delete confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The file itself is removed from disk, not just from the list.
        assertFalse(backup.exists());
        assertTrue(activity.binding.rightView.isShown());
    }
}
