/*
 * Release callback that decrements the owner's reference count under the owner's lock and closes
 * the owner only when a close was requested and the count reaches zero.
 */
package unnamed;

public final class RefCountReleaser implements ReleaseCallback {
    public final RefCounted owner;

    public RefCountReleaser(RefCounted owner) {
        this.owner = owner;
    }

    @Override
    public final void onRelease(ForwardingCloseable closeable) {
        RefCounted owner = this.owner;
        synchronized (owner.lock) {
            int i = owner.refCount - 1;
            owner.refCount = i;
            if (owner.closeRequested && i == 0) {
                owner.close();
            }
        }
    }
}
