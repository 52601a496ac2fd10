package unnamed;

public final class WaiterNode {

    public volatile Thread thread;

    public volatile WaiterNode next;

    public static final WaiterNode EMPTY = new WaiterNode(0);

    /**
     * Records the constructing thread through FutureState.helper; EMPTY has none.
     */
    public WaiterNode() {
        FutureState.helper.setThread(this, Thread.currentThread());
    }

    // Sentinel constructor: does not record the current thread.
    public WaiterNode(int unused) {}
}
