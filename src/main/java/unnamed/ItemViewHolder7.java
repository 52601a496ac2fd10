/*
 * RecyclerView row holder carrying a Network2 content field that callers set after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder7
  extends RecyclerView.ViewHolder
{
  public Network2 content;
  
  public ItemViewHolder7(View paramView)
  {
    super(paramView);
  }
}
