/*
 * Holds a root RelativeLayout and a FragmentContainerView in final fields set once by the
 * constructor, so callers reach both directly.
 */
package unnamed;

import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

public final class LayoutHolder {
    public final FragmentContainerView fragmentContainer;
    public final RelativeLayout root;

    public LayoutHolder(RelativeLayout root, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

}
