/*
 * RecyclerView view holder that keeps the bound TaggedHolder item next to its row view.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public TaggedHolder item;

   public ItemViewHolder(View view) {
      super(view);
   }
}
