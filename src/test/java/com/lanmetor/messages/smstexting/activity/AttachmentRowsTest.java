/*
 * Robolectric tests for the conversation screen's attachment rows. Each test opens a thread
 * through AGMG_TextMessageActivityTest.openThread, then either reads a row the thread already
 * holds or appends one with addRow, lays out the RecyclerView so the row is bound, and clicks it.
 * It then checks the drawables, the state of the shared static ContactRepository.mediaPlayer, or
 * the intent that was started. The tests change static state: the PartProvider parts and bytes,
 * ThreadStore.mmsId, FileProvider's root cache and the player. releasePlayer puts all of it back
 * after every test, so the tests don't depend on their run order.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.Constants;
import unnamed.ContactRepository;

/** Attachment rows of the conversation screen (a picture shows and opens the viewer, audio plays inline, a document opens). */
@RunWith(RobolectricTestRunner.class)
public class AttachmentRowsTest {

    /**
     * Appends a model with the given id, box type, media kind and body, notifies the adapter of an
     * insertion at the last index, and returns the bound row's itemView. Tests use box "1" for a
     * received message and "2" for a sent one. After openThread the new row lands at position 3.
     */
    static View addRow(AGMG_TextMessageActivity activity, String id, String box, String kind, String body) {
        AGMG_TextSMSModel model = new AGMG_TextSMSModel();
        model.setId(id);
        model.setType(box);
        model.setMediaType(kind);
        model.setBody(body);
        activity.messages.add(model);
        // Without this notification the adapter would not bind the new row, and
        // findViewHolderForAdapterPosition below would return null.
        activity.adapter.notifyItemInserted(activity.messages.size() - 1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Robolectric does not lay out the list by itself. Measuring exactly at 1080x4000 and
        // calling layout makes the RecyclerView create view holders for every row, including the
        // new one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(activity.messages.size() - 1).itemView;
    }

    static void clearProviderRoots() throws Exception {
        // Reflects into FileProvider's static sCache field and clears its map. The next
        // FileProvider lookup then rebuilds its roots from the current storage directories instead
        // of reusing the roots an earlier test resolved.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map) roots.get(null)).clear();
    }

    @After
    public void releasePlayer() throws Exception {
        // Puts the static fixtures back to their defaults so the next test starts with no MMS id
        // and the default PNG part list with empty bytes.
        AGMG_TextMessageActivityTest.ThreadStore.mmsId = 0;
        InfoSheetPhotoGridTest.PartProvider.parts = InfoSheetPhotoGridTest.PartProvider.PNG_PART;
        InfoSheetPhotoGridTest.PartProvider.bytes = new byte[0];
        clearProviderRoots();
        // The player is released before it is nulled so its resources are freed. Setting the field
        // to null then lets the next test start with no player.
        if (ContactRepository.mediaPlayer != null) {
            ContactRepository.mediaPlayer.release();
            ContactRepository.mediaPlayer = null;
        }
    }

    /** A received audio MMS: its clip is copied from the MMS part to the app folder, plays on its button's tap (playing state shown); a second tap pauses it. */
    @Test
    public void audioRowPlaysAndPauses() throws Exception {
        // Serves the "mms" authority from PartProvider. The thread then holds one audio/amr part
        // whose content is the amr bytes below.
        Robolectric.setupContentProvider(InfoSheetPhotoGridTest.PartProvider.class, "mms");
        InfoSheetPhotoGridTest.PartProvider.parts = new String[][]{{"43", "audio/amr", null}};
        byte[] amr = {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3};
        InfoSheetPhotoGridTest.PartProvider.bytes = amr;
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        // Expected destination of the copied clip. Its name carries the row id 9 that is passed to
        // addRow below.
        File file = new File(Constants.audioDir, "a_9.3gp");
        Uri clip = Uri.fromFile(file);
        DataSource source = DataSource.toDataSource(activity, clip);
        // ShadowMediaPlayer only prepares data sources it has media info for. The info registers a
        // 4000 ms duration with no preparation delay, so the clip plays at once.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(4000, 0));
        ImageView play = addRow(activity, "9", "1", "audio", null).findViewById(R.id.receive_audio_play);

        play.performClick();
        // The first tap must have copied the part byte-for-byte before playback began.
        assertArrayEquals(amr, Files.readAllBytes(file.toPath()));
        assertTrue(ContactRepository.mediaPlayer.isPlaying());
        assertEquals(source, shadowOf(ContactRepository.mediaPlayer).getDataSource());
        // While the clip plays, the button shows iv_audio_play.
        assertEquals(R.drawable.iv_audio_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        // A second tap on the same button pauses the shared player instead of restarting it. The
        // button switches to iv_audio_puase.
        play.performClick();
        assertFalse(ContactRepository.mediaPlayer.isPlaying());
        assertEquals(R.drawable.iv_audio_puase, shadowOf(play.getDrawable()).getCreatedFromResId());
    }


    /** A sent audio row spans the list, so its bubble lies on the sent (right) side. */
    @Test
    public void sentAudioRowLiesOnSentSide() throws Exception {
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        View row = addRow(activity, "12", "2", "audio", null);
        // The row fills the list's full 1080 width. The bubble's container starting past x=540,
        // the list's midpoint, places it on the right half.
        assertEquals(1080, row.getWidth());
        assertTrue(((View) row.findViewById(R.id.send_audio_layout).getParent()).getLeft() > 540);
    }

    /** When the bar reaches the clip's end the row rewinds and shows the paused state; the played-out player is stopped and a fresh one is ready. */
    @Test
    public void audioRowResetsAtClipEnd() throws Exception {
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        Uri clip = Uri.fromFile(new File(Constants.audioDir, "a_11.3gp"));
        // The clip is registered with a 65000 ms duration, the value the seek bar is later pushed
        // to.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, clip), new ShadowMediaPlayer.MediaInfo(65000, 0));
        View row = addRow(activity, "11", "2", "audio", null);
        ImageView play = row.findViewById(R.id.send_audio_play);
        play.performClick();
        MediaPlayer first = ContactRepository.mediaPlayer;

        android.widget.SeekBar bar = row.findViewById(R.id.send_audio_seekbar);
        // Setting progress to 65000 puts the bar at the clip's end. Idling the main looper runs
        // the handlers the row posts, so the reset is visible before the asserts.
        bar.setProgress(65000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bar.getProgress());
        assertEquals(R.drawable.iv_audio_puase, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The player that played out is kept in first. It must end STOPPED, while the field now
        // holds a different player already PREPARED.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(ContactRepository.mediaPlayer).getState());
    }
    /**
     * A received picture MMS with a caption is a picture row: its part is copied to the app folder
     * and shown; a tap opens the app's viewer on it, which shows it too.
     */
    @Test
    public void pictureMmsShowsPictureAndOpensViewer() throws Exception {
        Robolectric.setupContentProvider(InfoSheetPhotoGridTest.PartProvider.class, "mms");
        // Two parts: a PNG image part and a text part whose third value is the caption shown under
        // the picture.
        InfoSheetPhotoGridTest.PartProvider.parts = new String[][]{{"41", "image/png", null}, {"42", "text/plain", "Our new garden"}};
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        InfoSheetPhotoGridTest.PartProvider.bytes = png.toByteArray();
        // Makes the opened thread contain the MMS with id 31. The viewer later receives "31" as
        // its path extra.
        AGMG_TextMessageActivityTest.ThreadStore.mmsId = 31;
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();

        // Position 3 follows the three rows openThread loads. The image and text parts merge into
        // one picture row.
        AGMG_TextSMSModel picture = (AGMG_TextSMSModel) activity.messages.get(3);
        assertEquals("image", picture.getMediaType());
        assertEquals("Our new garden", picture.getBody());
        View row = ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(3).itemView;
        assertTrue(shown(row.findViewById(R.id.receive_image)));
        TextView caption = row.findViewById(R.id.receive_image_caption);
        assertEquals(View.VISIBLE, caption.getVisibility());
        assertEquals("Our new garden", caption.getText().toString());
        // a picture sent alone carries the "Multi Media" marker, not a caption
        assertEquals(View.GONE, addRow(activity, "32", "2", "image", "Multi Media").findViewById(R.id.send_image_caption).getVisibility());

        row.findViewById(R.id.receive_image_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AGMG_DisplayImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("31", started.getStringExtra("path"));
        // The viewer is built from the exact intent the tap started. Its pager is then measured
        // and laid out so its first page exists and can be checked.
        AGMG_DisplayImageActivity viewer = Robolectric.buildActivity(AGMG_DisplayImageActivity.class, started).setup().get();
        viewer.pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        viewer.pager.layout(0, 0, 480, 800);
        assertTrue(shown(viewer.pager.getChildAt(0)));
    }

    /** Select all marks a picture row as selected, as it marks a text row. */
    @Test
    public void selectAllMarksPictureRow() throws Exception {
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        addRow(activity, "33", "2", "image", "Multi Media");
        // binding is static on the activity class. The list is laid out again after the click so
        // the rows are rebound and show the selection marker.
        AGMG_TextMessageActivity.binding.selectAllButton.performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.send_selected).getVisibility());
        // Selection mode is closed before the test ends because the static binding would otherwise
        // carry it into later tests.
        AGMG_TextMessageActivity.binding.closeSelectionButton.performClick();
    }

    /** Waits for Glide to set the picture. */
    static boolean shown(View image) throws InterruptedException {
        // Polls up to 300 times at 10 ms each, about 3 seconds in all. Each pass idles the main
        // looper so Glide's main-thread callback can set the drawable. The method returns false if
        // the drawable never arrives.
        for (int i = 0; i < 300 && ((ImageView) image).getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((ImageView) image).getDrawable() != null;
    }

    /** A sent text document, its part only in the phone's store: a bubble tap opens a copy of the part in a viewer through the app's file provider. */
    @Test
    public void documentRowOpensFile() throws Exception {
        // Robolectric keeps the external storage root (external-cache) apart from the public Download
        // folder (external-files/Download) the app folder lies in; line them up as on a device and
        // drop FileProvider's roots cached by earlier tests (and after this one, see releasePlayer)
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.appFolder).getParentFile().getParentFile().toPath());
        // The cache is cleared after the storage root changes, so FileProvider resolves its roots
        // against the new directory.
        clearProviderRoots();
        // Puts an application/text part holding "milk, eggs" in the phone's store. The app folder
        // has no copy until the tap.
        MessagePopupTest.storePart("application/text", "milk, eggs".getBytes());
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        // The "a_text" kind makes this a document row, and its body is the shown file name.
        View row = addRow(activity, "10", "2", "a_text", "notes.txt");
        // Drains every intent started while the thread opened, so the next call returns only the
        // one the tap starts.
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        row.findViewById(R.id.send_text_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("text/*", started.getType());
        // The data URI must come from the app's own provider, whose authority is the package name
        // plus ".provider".
        assertEquals(activity.getPackageName() + ".provider", started.getData().getAuthority());
        // The copy is named after the message id 10: o_10.text.
        assertTrue(started.getData().getPath().endsWith("o_10.text"));
        // Opening the URI through the content resolver proves that the provider maps it to the
        // copied file and that the bytes match the stored part.
        try (java.io.InputStream opened = activity.getContentResolver().openInputStream(started.getData())) {
            assertEquals("milk, eggs", new String(opened.readAllBytes()));
        }
    }
}
