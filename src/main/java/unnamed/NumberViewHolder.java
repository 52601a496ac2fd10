/*
 * Holds a row view and a binding field that the constructor leaves null, to be assigned after
 * creation.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A numbered text row of ChatAdapter (mode 0). */
public final class NumberViewHolder extends RecyclerView.ViewHolder {
    public DialogViewBinding binding;

    public NumberViewHolder(View itemView) {
        super(itemView);
    }
}
