/*
 * Hosts a view that must implement CollapsibleActionView inside a FrameLayout on its context; any
 * other view throws ClassCastException before being added.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements CompatCollapsibleView {

    public final CollapsibleActionView actionView;

    public CollapsibleActionViewWrapper(View wrappedView) {
        super(wrappedView.getContext());
        actionView = (CollapsibleActionView) wrappedView;
        addView(wrappedView);
    }
}
