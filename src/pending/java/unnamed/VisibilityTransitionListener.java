/*
 * Transition callback that, when the transition ends, hides the target view with GONE and makes
 * every view in the list VISIBLE. Start re-registers it on the transition, end removes it before
 * changing visibility, and cancel, pause and resume do nothing, so a cancelled transition leaves
 * every view as it was.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class VisibilityTransitionListener implements TransitionCallback {
    public final View target;

    public final ArrayList views;

    public VisibilityTransitionListener(View view, ArrayList arrayList) {
        this.target = view;
        this.views = arrayList;
    }

    @Override
    public final void onTransitionStart(AnimatedTransition transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionCancel() {
    }

    @Override
    public final void onTransitionEnd(AnimatedTransition transition) {
        transition.removeListener(this);
        this.target.setVisibility(View.GONE);
        ArrayList arrayList = this.views;
        int size = arrayList.size();
        // The size is read once before the loop, and an empty list shows nothing after the target
        // is hidden.
        for (int i = 0; i < size; i++) {
            ((View) arrayList.get(i)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume(AnimatedTransition transition) {
    }
}
