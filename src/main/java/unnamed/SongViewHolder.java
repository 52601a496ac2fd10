/*
 * Holds one song row view; views stays null until assigned after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A song row (item_song) with its views, as SongAdapter builds it. */
public class SongViewHolder extends RecyclerView.ViewHolder {
    public TaggedHolder views;

    public SongViewHolder(View itemView) {
        super(itemView);
    }
}
