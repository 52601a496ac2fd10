/*
 * Checks that the contact sheet opened from the conversation screen fills its photo grid from the
 * activity's media list and that tapping a cell opens the image viewer for that message.
 * PartProvider answers the "mms" authority. Every query returns the rows in its static parts
 * table, and every file open writes the static bytes to a fresh temporary file and returns it
 * read-only. The parts and bytes fields are static and shared, so any test that changes them must
 * put them back afterwards.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

/** The contact sheet's photo grid (MediaListAdapter type 0) shows the thread's MMS pictures; a tap opens the viewer on it. */
@RunWith(RobolectricTestRunner.class)
public class InfoSheetPhotoGridTest {

    /** content://mms/part: the same parts ({_id, ct, text}) for every message; a file part's content is bytes. */
    public static class PartProvider extends ContentProvider {
        static final String[][] PNG_PART = {{"5", "image/png", null}};
        /**
         * Mutable and shared across tests: MessagePopupTest swaps in other rows through storePart
         * and restores PNG_PART after each test.
         */
        static String[][] parts = PNG_PART;
        static byte[] bytes = new byte[0];
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "ct", "_data", "text"});
            // A row whose third entry (text) is null is a file part and gets _data "PART_" plus
            // its id. For example, {"5","image/png",null} gives _data "PART_5" and text null,
            // while a row with text gets null _data.
            for (String[] part : parts) c.addRow(new Object[]{part[0], part[1], part[2] == null ? "PART_" + part[0] : null, part[2]});
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Each call writes a new temporary file, so every reader gets the bytes as they
                // are now, even if they changed since the last open. An empty array gives an empty
                // file.
                File file = File.createTempFile("part", ".bin");
                Files.write(file.toPath(), bytes);
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so a write failure is rethrown as
                // one, keeping its message.
                throw new FileNotFoundException(e.getMessage());
            }
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void photoGridShowsPicturesAndOpensTappedOne() throws Exception {
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setName("5550100");
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread(model);
        // The provider is registered before the sheet opens, so the grid's picture loads read the
        // single PNG_PART row.
        Robolectric.setupContentProvider(PartProvider.class, "mms");
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_SMS");
        for (String id : new String[]{"21", "22"}) {
            AGMG_TextSMSModel picture = new AGMG_TextSMSModel();
            picture.setId(id);
            // Two pictures, ids 21 then 22, are added straight to the activity's media list. The
            // grid should show one cell for each.
            activity.mediaItems.add(picture);
        }

        AGMG_TextMessageActivity.binding.infoButton.performClick();
        // Runs the queued main-thread work so the dialog fragment is attached and has a view
        // before it is looked up by its "info" tag.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("info")).requireView();
        // The grid lives inside the first child of the sheet's ViewPager.
        RecyclerView photos = ((ViewPager) sheet.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.image_recycler);
        photos.measure(0, 0);
        // Measuring and laying out by hand, 1080 wide and 400 tall, is what makes the RecyclerView
        // create its cells here.
        photos.layout(0, 0, 1080, 400);
        assertEquals(2, photos.getChildCount());

        // The sheet shows the newest first (the list is reversed), so the first cell is message 22.
        photos.getChildAt(0).findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(AGMG_DisplayImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer is handed the message id, not a file path, under the "path" extra.
        assertEquals("22", viewer.getStringExtra("path"));
    }
}
