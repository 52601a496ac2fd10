/*
 * Holds one colour row for the bubble-colour list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A bubble colour row of BubbleColorAdapter. */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned after construction; it stays null until the adapter sets it.
     */
    public ColorItemBinding binding;

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
