/*
 * Gives the chips list a typed handle on its ChipView row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one chip row of the chips list. */
public final class ChipViewHolder extends RecyclerView.ViewHolder {
    public final ChipView chipView;

    public ChipViewHolder(View view) {
        super(view);
        // Throws ClassCastException for any item view that is not a ChipView.
        this.chipView = (ChipView) view;
    }
}
