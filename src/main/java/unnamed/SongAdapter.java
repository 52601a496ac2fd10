package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.activity.AGMG_PickMusicActivity;

import java.util.ArrayList;

/** Placeholder (helper H owns the music picker; pending): the song list as ClickHandler2 kind 13 reads it. */
public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static MediaPlayer player;
    public AGMG_PickMusicActivity activity;
    public int playingPosition = -1;
    public ArrayList songs;
    public SelectionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
