/*
 * Pairs a fragment with the view to resize; scrolled is mutable state, false at first, that the
 * resizing code reads to pick small or large.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A fragment's scroll state: DispatchRunnable kind 3 resizes view small while scrolled, large at rest. */
public class ScrollListener {
    public final Fragment fragment;
    public final View view;
    public boolean scrolled;

    public ScrollListener(Fragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
