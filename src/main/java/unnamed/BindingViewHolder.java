/*
 * RecyclerView view holder whose FragmentPersonalInfoBinding field is assigned after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public FragmentPersonalInfoBinding binding;

    public BindingViewHolder(View view) {
        super(view);
    }
}
