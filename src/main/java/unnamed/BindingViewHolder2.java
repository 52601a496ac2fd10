/*
 * RecyclerView view holder whose binding field starts null and is assigned after construction.
 */
package unnamed;

import android.view.View;

public final class BindingViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemBinding binding;

    public BindingViewHolder2(View itemView) {
        super(itemView);
    }
}
