package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Chips layout, switched on kind: kind 1 is a finishing criterion wrapping another one (CountingFilter
 * extends it); kind 0 is the placer, which attaches a row's view to the layout manager held in inner.
 */
public class ChainedFilter implements CandidateFilter {
    public final Object inner;
    public final int kind;

    public ChainedFilter(Object inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public boolean accept(FlowRowLayouter layouter) {
        return matches(layouter);
    }

    public boolean matches(FlowRowLayouter layouter) {
        return ((CandidateFilter) inner).accept(layouter);
    }

    /** Placer: adds the view at the end of the layout manager's children and reads its decoration insets. */
    public void measure(View view) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) inner;
        layoutManager.addView(view);
        layoutManager.calculateItemDecorationsForChild(view, ((ItemLayoutParams) view.getLayoutParams()).decorInsets);
    }
}
