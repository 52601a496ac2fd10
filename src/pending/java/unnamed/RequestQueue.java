/*
 * Queues requests for cache or network handling. add() binds each request to this queue, records
 * it in currentRequests, gives it the next sequence number and marks it, then sends it to
 * networkQueue if it should not be cached and to cacheQueue otherwise. Results are delivered
 * through a handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    public final ArrayList finishedListeners = new ArrayList();
    public final PriorityBlockingQueue cacheQueue = new PriorityBlockingQueue();
    public final ArrayList requestListeners = new ArrayList();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    /**
     * Shared across threads, so every access locks the set itself.
     */
    public final HashSet currentRequests = new HashSet();
    public final Dispatcher[] dispatchers;
    public final PriorityBlockingQueue networkQueue = new PriorityBlockingQueue();
    public final Cache cache;
    public final Network2 network;
    public final ObjectAdapter delivery;

    public FinishListener finishListener;

    public RequestQueue(Cache cache, Network2 network) {
        this.cache = cache;
        this.network = network;
        // Four dispatcher slots are created here and left as nulls by the constructor.
        this.dispatchers = new Dispatcher[4];
        this.delivery = new ObjectAdapter(new Handler(Looper.getMainLooper()));
    }

    public final void add(Request3 request) {
        request.setRequestQueue(this);
        synchronized (this.currentRequests) {
            this.currentRequests.add(request);
        }
        // Sequence numbers count up from 1, so the first request added gets 1 and the second gets
        // 2.
        request.setSequence(this.sequenceGenerator.incrementAndGet());
        request.addMarker("add-to-queue");
        notifyListeners();
        // Routing depends on shouldCache(): non-cacheable requests skip the cache queue and go
        // straight to the network queue.
        if (!request.shouldCache()) {
            this.networkQueue.add(request);
            return;
        }
        this.cacheQueue.add(request);
    }

    /**
     * Called from add() after the request has been tracked and numbered; it holds the
     * finishedListeners lock while checking the list.
     */
    public final void notifyListeners() {
        synchronized (this.finishedListeners) {
            Iterator it = this.finishedListeners.iterator();
            // Any registered entry fails here: null throws, anything else is rejected.
            if (it.hasNext()) {
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
