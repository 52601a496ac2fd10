/*
 * Margin layout parameters that also carry a view holder, a rect of decoration insets, an
 * insets-dirty flag starting true and a pending-invalidate flag starting false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams
        extends ViewGroup.MarginLayoutParams {

    public androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;

    public final Rect decorInsets = new Rect();

    public boolean insetsDirty = true;

    public boolean pendingInvalidate = false;

    public RecyclerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }

    public RecyclerLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public RecyclerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    /**
     * The cast selects the plain LayoutParams constructor; none of the four extra fields are
     * copied from the source.
     */
    public RecyclerLayoutParams(RecyclerLayoutParams recyclerLayoutParams) {
        super((ViewGroup.LayoutParams) recyclerLayoutParams);
    }
}
