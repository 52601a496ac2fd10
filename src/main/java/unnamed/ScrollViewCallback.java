/*
 * Sends both scroll events to the same resize runnable, so the bar's size is recomputed on every
 * scroll step and once more at rest.
 */
package unnamed;

/**
 * Listens to the conversation's attachment bar (AGMG_ScrollViewWithListener): kind 9 resizes the
 * bar through DispatchRunnable kind 6 while it scrolls and once it stops.
 */
public final class ScrollViewCallback implements ScrollViewListener {
    public final Object owner;
    public final int kind;

    public ScrollViewCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollChanged() {
        // Runs right away on the calling thread rather than being posted; any kind other than 9
        // ignores the event.
        if (kind == 9) new DispatchRunnable(this, 6).run();
    }

    @Override
    public void onScrollStopped() {
        if (kind == 9) new DispatchRunnable(this, 6).run();
    }
}
