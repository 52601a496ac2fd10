/*
 * Robolectric tests build the contacts-share screen in its "view", "restore" and "delete" chooser
 * modes over a backup folder the test fills itself. The tests then tap rows and check the started
 * intents, the FileProvider URI and the files left on disk. backupFolder() moves the external
 * storage root so AGMG_MasterClass's backup path resolves inside it. open() then writes two .vcf
 * files and a .txt file before starting the activity. Restore and delete run through
 * AGMG_ShareMessagesActivityTest.grantRole, because the app starts without the SMS role.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;

/**
 * The share screen lists the contact backups and sends the picked one through the FileProvider;
 * a restore tap before the app is the default SMS app hands the vCard on once the role is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class AGMG_ShareContactsActivityTest {

    @After
    public void clearProviderRoots() throws Exception {
        // FileProvider keeps the roots it read first; each test has its own storage directory.
        AttachmentRowsTest.clearProviderRoots();
    }

    private static File backupFolder() {
        // On a device Downloads lies under the external storage root; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The backup path is read only after the storage root has moved, so the folder lands under
        // the new root.
        File folder = new File(AGMG_MasterClass.getInstance().getBackupPath(), "Contacts_Backup");
        // mkdirs does nothing when the folder exists, so a test may call backupFolder() again
        // before open() without harm.
        folder.mkdirs();
        return folder;
    }

    private AGMG_ShareContactsActivity open(String mode) throws Exception {
        File folder = backupFolder();
        for (String name : new String[]{"Contacts_Backup-2026-01-01-10-00.vcf", "Contacts_Backup-2026-02-01-10-00.vcf", "notes.txt"}) {
            try (FileWriter writer = new FileWriter(new File(folder, name))) {
                // All three files get the same minimal vCard body; only their names differ, which
                // is what the listing filters on.
                writer.write("BEGIN:VCARD\nEND:VCARD\n");
            }
        }
        // The chooserMode extra selects what a row tap does: share, restore or delete.
        Intent start = new Intent().putExtra("chooserMode", mode);
        return Robolectric.buildActivity(AGMG_ShareContactsActivity.class, start).setup().get();
    }

    @Test
    public void listsBackupsAndSharesThePickedFile() throws Exception {
        AGMG_ShareContactsActivity activity = open("view");
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        // Two rows for three files: notes.txt is left out of the list.
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 turns out to be the file whose name sorts last, as the path check below shows.
        list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must carry the app's FileProvider authority, so a plain file URI would fail
        // here.
        assertEquals("com.lanmetor.messages.smstexting.provider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith("Contacts_Backup/Contacts_Backup-2026-02-01-10-00.vcf"));
    }

    /** A folder inside the backup folder is listed first and a tap lists what it holds. */
    @Test
    public void subfolderRowOpensTheFolder() throws Exception {
        File older = new File(backupFolder(), "Older");
        older.mkdirs();
        new FileWriter(new File(older, "Contacts_Backup-2025-01-01-10-00.vcf")).close();
        AGMG_ShareContactsActivity activity = open("view");
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        // Three rows: the subfolder plus the two vCards, with the folder first so row 0 below is
        // the folder.
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void restoreTapHandsTheVCardOnOnceTheRoleIsGranted() throws Exception {
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        // The role is made available but not held, so the tap must first request it.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_SMS);
        AGMG_ShareContactsActivity activity = open("restore");
        ((RecyclerView) activity.binding.recyclerView).getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        AGMG_ShareMessagesActivityTest.grantRole(activity, shadowOf(activity).getNextStartedActivityForResult());

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The vCard is handed on by ACTION_VIEW with the text/x-vcard type, pointing at the same
        // file the share test picked.
        assertEquals("text/x-vcard", view.getType());
        assertTrue(view.getData().getPath(), view.getData().getPath().endsWith("Contacts_Backup/Contacts_Backup-2026-02-01-10-00.vcf"));
    }

    @Test
    public void deleteTapDeletesTheFileOnceTheRoleIsGranted() throws Exception {
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_SMS);
        AGMG_ShareContactsActivity activity = open("delete");
        ((RecyclerView) activity.binding.recyclerView).getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        AGMG_ShareMessagesActivityTest.grantRole(activity, shadowOf(activity).getNextStartedActivityForResult());
        // The tapped file goes on to the delete confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // currentDir is the folder the screen is listing, so the check looks where the tap took
        // place.
        assertFalse(new File(activity.currentDir, "Contacts_Backup-2026-02-01-10-00.vcf").exists());
        // One row is left: the other vCard.
        assertEquals(1, ((RecyclerView) activity.binding.recyclerView).getAdapter().getItemCount());
    }
}
