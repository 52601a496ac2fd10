/*
 * RecyclerView row holder whose FileItemViews binding is assigned after construction.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public FileItemViews binding;

    public ItemViewHolder4(View view) {
        super(view);
    }
}
