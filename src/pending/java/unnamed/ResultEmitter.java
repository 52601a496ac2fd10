/*
 * Relays one success, error or completion from an upstream source to a ValueObserver and keeps its
 * state in the inherited atomic integer: 2 terminated, 4 disposed, 8 fusion requested, 16 value
 * waiting, 32 value taken. onSubscribe must run first, because it stores upstream and lets the
 * downstream call requestFusion. In fused mode onSuccess parks the value and signals with
 * onNext(null), and poll hands it over.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ResultEmitter
extends AtomicInteger
implements DisposableResource,
FusedQueue {
    public final ValueObserver downstream;
    public Object item;
    public Disposable2 upstream;

    public ResultEmitter(ValueObserver observer) {
        this.downstream = observer;
    }

    @Override
    public final void dispose() {
        this.set(4);
        this.item = null;
        // Needs onSubscribe to have stored upstream; before that it is null.
        this.upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    // 0x36 covers the terminated, disposed, fused-ready and fused-consumed states.
    @Override
    public final void onComplete() {
        if ((this.get() & 0x36) != 0) {
            return;
        }
        this.lazySet(2);
        this.downstream.onComplete();
    }

    @Override
    public final void clear() {
        this.lazySet(32);
        this.item = null;
    }

    @Override
    public final int requestFusion() {
        this.lazySet(8);
        return 2;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final void onError(Throwable throwable) {
        if ((this.get() & 0x36) != 0) {
            // Errors after termination or disposal go here instead of to the downstream.
            ContactLookup.onError(throwable);
        } else {
            this.lazySet(2);
            this.downstream.onError(throwable);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        int state = this.get();
        if ((state & 0x36) != 0) {
            return;
        }
        ValueObserver observer = this.downstream;
        // Only state 8 parks the item for poll; otherwise the value goes straight to onNext.
        if (state == 8) {
            this.item = value;
            this.lazySet(16);
            value = null;
        } else {
            this.lazySet(2);
        }
        observer.onNext(value);
        // A downstream that disposed during onNext leaves state 4, so no completion is sent.
        if (this.get() != 4) {
            observer.onComplete();
        }
    }

    @Override
    public final Object poll() {
        // Hands over the parked value once; later calls, or calls before onSuccess, return null.
        if (this.get() == 16) {
            Object value = this.item;
            this.item = null;
            this.lazySet(32);
            return value;
        }
        return null;
    }
}
