/*
 * Weak reference to an active resource, registered with a queue. It carries the resource's key and
 * persistent flag, copied at construction so they stay readable after the referent is cleared;
 * resource starts null.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class TargetWeakReference extends WeakReference {
    public final boolean persistent;
    public DecodedResource resource;
    public final ResourceKey key;

    public TargetWeakReference(ResourceKey key, ActiveResource activeResource, ReferenceQueue referenceQueue) {
        super(activeResource, referenceQueue);
        ContextHelper.checkNotNull(key, "Argument must not be null");
        this.key = key;
        this.persistent = activeResource.persistent;
        this.resource = null;
    }
}
