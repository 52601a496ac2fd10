/*
 * Adds no fields or behaviour to RecyclerView.ViewHolder beyond holding the row view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of the chips list's edit-text row. */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
