/*
 * A RecyclerView scroll listener whose parent object depends on kind. For kind 0 the parent is a
 * FastScroller: scrolling moves its thumb, and scroll-state changes show it or schedule it to
 * hide. For any other kind the parent is a ScrollbarState, whose visibility and thumb offsets and
 * lengths are recomputed on each scroll. State changes are ignored for those other kinds.
 */
package unnamed;

import android.view.ViewPropertyAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollerListener extends ScrollListenerBase {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                FastScroller parent1 = (FastScroller) parent;
                // While the thumb is selected, or the scroller is disabled, scroll events leave
                // the thumb where it is.
                if (!parent1.thumb.isSelected() && parent1.isEnabled()) {
                    FastScroller.updateThumbPosition(parent1, FastScroller.computeOffset(parent1, recyclerView));
                }
                return;
            default:
                ScrollbarState scrollbarState = (ScrollbarState) parent;
                int scrollOffsetH = recyclerView.computeHorizontalScrollOffset();
                int scrollOffsetV = recyclerView.computeVerticalScrollOffset();
                int verticalRange = scrollbarState.recyclerView.computeVerticalScrollRange();
                int viewHeight = scrollbarState.viewHeight;
                int minSize = scrollbarState.minSize;
                // A bar shows only when the content exceeds the visible size and that size is at
                // least minSize. The horizontal check uses trackWidth the same way.
                scrollbarState.verticalVisible = verticalRange - viewHeight > 0 && viewHeight >= minSize;
                int horizontalRange = scrollbarState.recyclerView.computeHorizontalScrollRange();
                int trackWidth = scrollbarState.trackWidth;
                scrollbarState.horizontalVisible = horizontalRange - trackWidth > 0 && trackWidth >= minSize;
                // With neither bar visible, the state drops to 0, and setState is called only if
                // the state is not already 0.
                if (!scrollbarState.verticalVisible && !scrollbarState.horizontalVisible) {
                    if (scrollbarState.state != 0) {
                        scrollbarState.setState(0);
                    }
                } else {
                    if (scrollbarState.verticalVisible) {
                        float height = viewHeight;
                        // Example: viewHeight 1000, scroll offset 500, range 4000 gives (500 +
                        // 500) * 1000 / 4000 = 250, and length min(1000, 1000000 / 4000) = 250.
                        // The range is larger than viewHeight here.
                        scrollbarState.verticalThumbOffset = (int) ((height / 2.0f + scrollOffsetV) * height / verticalRange);
                        scrollbarState.verticalThumbLength = Math.min(viewHeight, viewHeight * viewHeight / verticalRange);
                    }
                    if (scrollbarState.horizontalVisible) {
                        float width = trackWidth;
                        scrollbarState.horizontalThumbOffset = (int) ((width / 2.0f + scrollOffsetH) * width / horizontalRange);
                        scrollbarState.horizontalThumbLength = Math.min(trackWidth, trackWidth * trackWidth / horizontalRange);
                    }
                    int i = scrollbarState.state;
                    // Only states 0 and 1 move to 1; any other state is left as it is.
                    if (i == 0 || i == 1) {
                        scrollbarState.setState(1);
                    }
                }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 0:
                FastScroller fastScroller = (FastScroller) this.parent;
                if (!fastScroller.isEnabled()) {
                    return;
                }
                HideScrollbarTask hideScrollbarTask = fastScroller.hideRunnable;
                // RecyclerView state 0 is idle and 1 is dragging; any other state, such as
                // settling, returns without action.
                if (newState == 0) {
                    if (fastScroller.autoHide && !fastScroller.thumb.isSelected()) {
                        // On idle, the hide task runs after 1000 ms, but only with autoHide on and
                        // the thumb not selected.
                        fastScroller.getHandler().postDelayed(hideScrollbarTask, 1000L);
                        return;
                    }
                    return;
                } else if (newState != 1) {
                    return;
                } else {
                    // Dragging cancels a pending hide and any running animation before the
                    // scroller is shown again.
                    fastScroller.getHandler().removeCallbacks(hideScrollbarTask);
                    ViewPropertyAnimator animator = fastScroller.animator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    View indicatorView = fastScroller.indicatorView;
                    // Shows unless an indicator view exists and is VISIBLE (0).
                    if (indicatorView == null || indicatorView.getVisibility() != 0) {
                        fastScroller.show();
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }

    public FastScrollerListener(Object parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    public final int kind;
    public final Object parent;
}
