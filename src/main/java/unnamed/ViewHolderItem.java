/*
 * RecyclerView view holder whose itemViewState field is filled in after construction.
 */
package unnamed;

import android.view.View;

public final class ViewHolderItem extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public MessageItemBinding2 itemViewState;


    public ViewHolderItem(View view) {
        super(view);
    }
}
