/*
 * Recycles message objects through one static pool shared by all callers. obtain takes the last
 * pooled instance under the pool's lock and resets payload, type and next, or allocates a fresh
 * message when the pool is empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
    public SubscriberEntry type;
    public Object payload;
    public static final ArrayList pool = new ArrayList();

    public PooledMessage next;

    public static PooledMessage obtain(SubscriberEntry type, Object payload) {
        ArrayList arrayList = pool;
        synchronized (arrayList) {
            int size = arrayList.size();
            if (size > 0) {
                size--;
                // Removing from the end avoids shifting the remaining elements.
                PooledMessage recycled = (PooledMessage) arrayList.remove(size);
                recycled.payload = payload;
                recycled.type = type;
                recycled.next = null;
                return recycled;
            }
        }
        PooledMessage pooledMessage = new PooledMessage();
        pooledMessage.payload = payload;
        pooledMessage.type = type;
        return pooledMessage;
    }
}
