/*
 * Carries a RecyclerView child's layout params plus a Rect of item decoration insets, so measuring
 * code can keep the insets next to the inherited margins and size. The four constructors mirror
 * RecyclerView.LayoutParams: from XML attributes, copied from other params, or from an explicit
 * width and height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Chips layout: RecyclerView layout params with the item decoration insets the row layouter subtracts. */
public class ItemLayoutParams extends RecyclerView.LayoutParams {
    /**
     * Final, so the same Rect lives as long as the params; callers change its bounds in place
     * rather than replace it, and it starts at all zeros.
     */
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
