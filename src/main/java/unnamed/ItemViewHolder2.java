/*
 * A RecyclerView view holder whose constructor only passes the item view up; binding starts null
 * and is set separately.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2
extends RecyclerView.ViewHolder {
    public AudioItemViews binding;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
