package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder: a list row holder; ClickHandler2 reads only its adapter position. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
