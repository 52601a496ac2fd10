/*
 * Holds the pinned strip's item view; its binding field is null until something assigns it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of the inbox's pinned strip (item_pinlay). */
public final class PinViewHolder extends RecyclerView.ViewHolder {
    public ConversationClickListener binding;

    public PinViewHolder(View itemView) {
        super(itemView);
    }
}
