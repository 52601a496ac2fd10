/*
 * Serves one song from a fake MediaStore provider, checks it is listed by title, taps it to
 * preview with the shared media player, then presses attach and expects the song's file returned
 * as the activity result.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import unnamed.SongAdapter;

@RunWith(RobolectricTestRunner.class)
public class AGMG_PickMusicActivityTest {

    @Test
    public void previewsAMediaStoreSongAndReturnsItsFile() {
        Application app = RuntimeEnvironment.getApplication();
        // The fake provider answers for the MediaStore authority, so the song list reads the
        // inserted row.
        Robolectric.setupContentProvider(FakeRowsProvider.class, MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put("artist", "Band");
        values.put("title", "Song");
        values.put("_data", "/sdcard/Music/song.mp3");
        values.put("_display_name", "song.mp3");
        values.put("duration", "1000");
        values.put("album_id", 7L);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        Uri file = Uri.fromFile(new File("/sdcard/Music/song.mp3"));
        // ShadowMediaPlayer needs info for a source before it can prepare and play: a 1000 ms
        // duration and no preparation delay, keyed by the bare path string.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("/sdcard/Music/song.mp3")), new ShadowMediaPlayer.MediaInfo(1000, 0));

        AGMG_PickMusicActivity activity = Robolectric.buildActivity(AGMG_PickMusicActivity.class).setup().get();
        RecyclerView songs = activity.findViewById(R.id.rvSongs);
        assertEquals("Song", ((android.widget.TextView) songs.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Tapping the first row starts the preview and reveals the attach button.
        songs.getChildAt(0).performClick();
        // The player is a static field on the adapter, so the test reaches it without the
        // activity.
        assertTrue(SongAdapter.player.isPlaying());
        View attach = activity.findViewById(R.id.selectSong);
        assertEquals(View.VISIBLE, attach.getVisibility());
        attach.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is a file Uri built from the _data path, not a content Uri for the MediaStore
        // row.
        assertEquals(file, shadowOf(activity).getResultIntent().getData());
    }
}
