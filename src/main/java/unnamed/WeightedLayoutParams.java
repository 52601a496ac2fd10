/*
 * LinearLayout layout params with three extra public fields, an int, an Interpolator and a
 * ListenerContext, which no constructor sets. Each constructor forwards to the matching
 * LinearLayout.LayoutParams constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class WeightedLayoutParams extends LinearLayout.LayoutParams {
    public int weightValue;
    public Interpolator interpolator;
    public ListenerContext prefsHolder;

    public WeightedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // The copying constructors do not carry over the three extra fields, even when the source
        // is another WeightedLayoutParams.
        super(layoutParams);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public WeightedLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
