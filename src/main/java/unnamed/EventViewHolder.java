/*
 * Row holder whose binding field the constructor leaves null for the caller to set.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public EventItemViews binding;

    public EventViewHolder(View view) {
        super(view);
    }
}
