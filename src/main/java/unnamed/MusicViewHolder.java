package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder: a song row holder with its views (ClickHandler2 kind 13). */
public class MusicViewHolder extends RecyclerView.ViewHolder {
    public MusicItemViewHolder itemHolder;

    public MusicViewHolder(View itemView) {
        super(itemView);
    }
}
