/*
 * Tracks one view holder's move animation through its lifecycle. Start reports the move as
 * starting. Cancel resets any translation offset that was applied. End detaches this listener and
 * reports the move finished. It then drops the holder from the running moves and lets the animator
 * check whether every animation is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class MoveAnimationListener extends AnimatorListenerAdapter {
    public final ListItemAnimator adapter;
    public final androidx.recyclerview.widget.g holder;
    public final int translateX;
    public final View itemView;
    public final int translateY;
    public final ViewPropertyAnimator animator;

    public MoveAnimationListener(ListItemAnimator defaultItemAnimator, androidx.recyclerview.widget.g viewHolder, int fromX,
             View view, int fromY, ViewPropertyAnimator propertyAnimator) {
        adapter = defaultItemAnimator;
        holder = viewHolder;
        translateX = fromX;
        itemView = view;
        translateY = fromY;
        animator = propertyAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = translateX;
        View view = itemView;

        // Only axes that actually moved are reset, so a purely vertical move leaves translationX
        // alone.
        if (i != 0) {
            view.setTranslationX(0.0f);
        }

        if (translateY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The view's property animator is reused for later animations, so the listener is removed
        // first to keep it from firing again.
        this.animator.setListener(null);
        ListItemAnimator adapter2 = adapter;
        androidx.recyclerview.widget.g viewHolder = holder;
        adapter2.dispatchMoveFinished(viewHolder);
        // The holder is removed before the done check, so that check no longer counts this move.
        adapter2.mMoveAnimations.remove(viewHolder);
        adapter2.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        adapter.dispatchMoveStarting(holder);
    }
}
