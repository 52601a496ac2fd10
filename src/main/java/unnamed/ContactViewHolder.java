/*
 * Row holder for a RecyclerView; adapterBinding is left null by the constructor and filled in by
 * callers.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public ListenerContext adapterBinding;

    public ContactViewHolder(final View view) {
        super(view);
    }
}
