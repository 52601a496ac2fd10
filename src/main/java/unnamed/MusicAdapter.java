package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.activity.AGMG_PickMusicActivity;

import java.util.ArrayList;

/** Placeholder (helper H owns the music picker): the song list as ClickHandler2 kind 13 reads it. */
public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static class Host {
        public Object context;
    }

    public static MediaPlayer currentPlayer;
    public int selectedPosition = -1;
    public ArrayList items;
    public AGMG_PickMusicActivity context;
    public Host host;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
