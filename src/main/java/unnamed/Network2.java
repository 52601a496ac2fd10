package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * Two uses under one name: the quick-reply sheet's view binding (root and its list), and the
 * compose sheet's listener on its attachment strip (kind 2, with a main-thread handler).
 */
public final class Network2 implements ScrollViewListener {
    public View root, content;
    public final int kind;
    public Object owner;
    public Handler handler;

    public Network2(View root, View content, int kind, boolean attached) {
        this.root = root;
        this.content = content;
        this.kind = kind;
    }

    public Network2(int kind, Object owner, Handler handler) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
    }

    // Nothing in the tree says what kind 2 does when the strip scrolls or stops.
    @Override
    public void onScrollChanged() {
    }

    @Override
    public void onScrollStopped() {
    }
}
