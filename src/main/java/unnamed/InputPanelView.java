/*
 * A plain view that carries a second view in attachedView; that field starts null and is set by
 * the code that builds the panel.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A focusable input with a view attached to it: TouchDismissCallback hides the keyboard on a touch
 * outside it unless attachedView is shown.
 */
public class InputPanelView extends View {
    public View attachedView;

    public InputPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
