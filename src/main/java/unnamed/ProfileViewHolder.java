/*
 * Keeps only the item view. binding starts null, so code that reads it must run after it is
 * assigned.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A photo-grid row holder; ClickHandler2 reads only its adapter position. */
public class ProfileViewHolder extends RecyclerView.ViewHolder {
    /** item_photo's binding (MediaListAdapter type 0): its target is the image. */
    public ObjectDispatcher binding;

    public ProfileViewHolder(View itemView) {
        super(itemView);
    }
}
