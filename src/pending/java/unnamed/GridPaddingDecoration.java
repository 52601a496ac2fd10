/*
 * Item decoration built around a span-size provider; on attach it goes past the early return only
 * when the RecyclerView has both a GridAdapter and a GridLayoutManager.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridPaddingDecoration extends RecyclerItemDecoration
{
    public final SpanSizeProvider spanSizeLookup;
    
    public GridPaddingDecoration(final SpanSizeProvider spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        Preconditions2.check(null);
        Preconditions2.check(null);
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // instanceof is false for null, so an unset adapter or layout manager also takes this
        // early return, and the casts below never fail.
        if (!(recyclerView.getAdapter() instanceof GridAdapter) || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridAdapter gridAdapter = (GridAdapter)recyclerView.getAdapter();
        final GridLayoutManager gridLayoutManager = (GridLayoutManager)recyclerView.getLayoutManager();
        this.spanSizeLookup.getClass();
        throw null;
    }
}
