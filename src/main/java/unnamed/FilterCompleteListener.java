/*
 * Reacts to a finished filter pass on the suggestion chips. When the helper's item list has
 * entries and the layout is not visible, it places the layout just below the chips input and above
 * the window's visible bottom edge, then fades it in. When the list is empty, it hides the layout.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Filter;

public final class FilterCompleteListener implements Filter.FilterListener {

    public final SuggestionChipsLayout view;

    public FilterCompleteListener(SuggestionChipsLayout view) {
        this.view = view;
    }

    @Override
    public void onFilterComplete(int count) {
        SuggestionChipsLayout v = view;
        // The decision uses the helper's item list size, not the count passed in.
        if (v.helper.items.size() > 0) {
            if (v.getVisibility() != View.VISIBLE) {
                View rootView = v.getRootView();
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);

                int[] loc = new int[2];
                v.chipsInput.getLocationInWindow(loc);

                ViewGroup.MarginLayoutParams lp =
                        (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                if (lp != null) {
                    // Example: an input at window y 300 with height 48 gives a top margin of 348.
                    lp.topMargin    = loc[1] + v.chipsInput.getHeight();
                    // The bottom margin is the part of the root view below the visible display
                    // frame. A root height of 2000 with a visible bottom of 1400 gives 600.
                    lp.bottomMargin = rootView.getHeight() - rect.bottom;
                    v.setLayoutParams(lp);
                }

                AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(200L);
                v.startAnimation(anim);
                v.setVisibility(View.VISIBLE);
            }
        } else {
            v.hide();
        }
    }
}
