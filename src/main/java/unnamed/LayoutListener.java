/*
 * Widens the chips edit text once, after the first global layout, to the room left before the
 * RecyclerView's right padding. It unregisters itself first, so the layout pass caused by its own
 * setLayoutParams does not call it again.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Kind 0: once the chips are laid out, the edit text widens to fill the rest of its row. */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChipsAdapter adapter;
    public final int kind;

    public LayoutListener(ChipsAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        adapter.editText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int rest = adapter.recyclerView.getWidth() - adapter.recyclerView.getPaddingRight() - adapter.editText.getLeft();
        ViewGroup.LayoutParams params = adapter.editText.getLayoutParams();
        // It only grows: width 600, padding 16 and left 400 give rest 184, which replaces any
        // smaller width.
        if (rest > params.width) {
            params.width = rest;
            adapter.editText.setLayoutParams(params);
        }
    }
}
