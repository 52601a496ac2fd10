/*
 * onCreate fills the shared static Constants.musicItems from MediaStore and then builds the
 * adapter on that same list, so adapter positions are indices into it. The action view reads the
 * song at selectedPosition from that list and returns its file. onDestroy releases SongAdapter's
 * static player so that a preview does not outlive the screen.
 */
package com.lanmetor.messages.smstexting.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_UserMusicModel;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.Constants;
import unnamed.SelectionListener;
import unnamed.SongAdapter;

/**
 * Lists the device's music (MediaStore audio); a tap previews a song (ClickHandler2 kind 13) and the
 * action view returns the chosen file to the host (105) as the result's data uri, like the system audio picker.
 */
public class AGMG_PickMusicActivity extends BaseActivity {
    public View emptyView;
    /**
     * -1 means nothing chosen yet; the action view indexes Constants.musicItems with this value,
     * so it has to hold a valid row before that view is tapped.
     */
    public int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_music);
        emptyView = findViewById(R.id.selectSong);
        // Loading runs before the adapter takes the list, so the first layout already has the
        // rows.
        loadSongs();
        SongAdapter adapter = new SongAdapter();
        adapter.activity = this;
        adapter.playingPosition = -1;
        adapter.songs = Constants.musicItems;
        adapter.listener = new SelectionListener(this, 13);
        RecyclerView list = findViewById(R.id.rvSongs);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        emptyView.setOnClickListener(v -> {
            AGMG_UserMusicModel song = (AGMG_UserMusicModel) Constants.musicItems.get(selectedPosition);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(song.getData()))));
            finish();
        });
    }

    /** The music rows, as MainDataLoadTask mode 0 reads them into Constants.musicItems. */
    private void loadSongs() {
        // The list is static and shared, so it is cleared first to stop rows from an earlier load
        // doubling up.
        Constants.musicItems.clear();
        String[] projection = {"_id", "artist", "title", "_data", "_display_name", "duration", "album_id"};
        // Only rows with is_music non-zero are read, in the provider's default order;
        // try-with-resources closes the cursor, and a null cursor leaves the list empty.
        try (Cursor query = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "is_music != 0", null, null)) {
            while (query != null && query.moveToNext()) {
                AGMG_UserMusicModel song = new AGMG_UserMusicModel();
                song.setId(query.getString(0));
                song.setArtist(query.getString(1));
                song.setTitle(query.getString(2));
                song.setData(query.getString(3));
                song.setDisplay_name(query.getString(4));
                song.setDuration(query.getString(5));
                // The album id is stored as text in photo, for example album 42 gives "42".
                song.setPhoto(String.valueOf(query.getLong(6)));
                Constants.musicItems.add(song);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is static and so outlives the adapter; nulling it after release stops a later
        // screen from using a released player.
        if (SongAdapter.player != null) {
            SongAdapter.player.release();
            SongAdapter.player = null;
        }
    }
}
