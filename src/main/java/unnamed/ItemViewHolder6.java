/*
 * Row holder keeping the root view and a binding field that the constructor leaves null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder6 extends RecyclerView.ViewHolder {
   public Network2 binding;

   public ItemViewHolder6(View root) {
      super(root);
   }
}
