/*
 * RecyclerView holder for one row view; the constructor leaves binding null.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageItemViews binding;

    public ItemViewHolder3(View view) {
        super(view);
    }
}
