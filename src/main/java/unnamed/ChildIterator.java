/*
 * Iterates the child views of the layout manager held in the owner's source field; the child count
 * is read again on every hasNext call, so the bound follows the current count.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

public final class ChildIterator implements Iterator {
  public final SwitchIterable owner;
  public int index;

  public ChildIterator(SwitchIterable owner) {
    this.owner = owner;
    this.index = 0;
  }

  @Override
  public final boolean hasNext() {
    return index < ((RecyclerView.LayoutManager) owner.source).getChildCount();
  }

  @Override
  public final Object next() {
    return ((RecyclerView.LayoutManager) owner.source).getChildAt(index++);
  }
}
