/*
 * Wraps a RecyclerView row view and carries a mutable DocItemViews slot for its bound state.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public DocItemViews viewState;
    public ItemViewHolder5(View itemView) {
        super(itemView);
    }
}
