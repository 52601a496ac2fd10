/*
 * Draw listener that, on every onDraw of the view tree, posts a PostRunnable wrapping itself to
 * HandlerProvider's handler, so the work runs later, outside the draw callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnDrawListener {
    public final PreDrawOwner owner;
    public final View view;

    public PreDrawListener(PreDrawOwner preDrawOwner, View view) {
        this.owner = preDrawOwner;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        PostRunnable postRunnable = new PostRunnable(this, this, 10, false);
        HandlerProvider.getHandler().post(postRunnable);
    }
}
