/*
 * Chooses between two stored heights each time it runs. It reads the scrolled state from its owner
 * or from the conversation screen, then writes the height back through the view's layout params.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

/**
 * Sets a bar's height on the UI thread: small while its content is scrolled, large at rest.
 * Kind 0: a ScrollListener's view; kind 1: the conversation's attachment bar (ScrollViewCallback).
 */
public final class ResizeRunnable implements Runnable {
    public final Object owner;
    public final int largeSize, smallSize, kind;

    public ResizeRunnable(Object owner, int largeSize, int smallSize, int kind) {
        this.owner = owner;
        this.largeSize = largeSize;
        this.smallSize = smallSize;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view;
        boolean scrolled;
        if (kind == 0) {
            view = ((ScrollListener) owner).view;
            scrolled = ((ScrollListener) owner).scrolled;
        } else {
            view = AGMG_TextMessageActivity.binding.scrollView;
            // Any kind but 0 counts any horizontal scroll past the start: with sizes 120 and 60,
            // scrollX 30 gives 60 and scrollX 0 gives 120.
            scrolled = view.getScrollX() > 0;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = scrolled ? smallSize : largeSize;
        // Setting the params again makes the view lay itself out with the new height.
        view.setLayoutParams(params);
    }
}
