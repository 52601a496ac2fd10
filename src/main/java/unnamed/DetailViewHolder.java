/*
 * Adds nothing to RecyclerView.ViewHolder; the given itemView becomes the holder's row view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder: a list row holder; ClickHandler2 reads only its adapter position. */
public class DetailViewHolder extends RecyclerView.ViewHolder {
    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
