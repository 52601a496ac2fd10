/*
 * Keeps the row view for the list. Its binding stays null until it is assigned after construction,
 * so it must be set before use.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A pinned-strip row of ChatAdapter (mode 1): avatar, selection mark, title, unpin and unread views. */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public TaggedHolder binding;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
