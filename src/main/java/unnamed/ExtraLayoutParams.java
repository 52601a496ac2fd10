/*
 * Layout parameters that add index, weight, gravity and left and right margins to the base width
 * and height, with each constructor only forwarding to the matching base constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraLayoutParams extends ViewGroup.LayoutParams {

    public int index;
    public float weight;
    public int gravity;
    public int rightMargin;
    public int leftMargin;


    public ExtraLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ExtraLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtraLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}
