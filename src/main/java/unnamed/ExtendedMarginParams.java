/*
 * Layout params that add nothing to MarginLayoutParams and only pass each constructor through to
 * the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginParams extends ViewGroup.MarginLayoutParams {

    public ExtendedMarginParams(int width, int height) {
        super(width, height);
    }

    public ExtendedMarginParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ExtendedMarginParams(ViewGroup.LayoutParams lp) {
        super(lp);
    }
}
