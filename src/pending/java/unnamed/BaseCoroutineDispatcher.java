/*
 * Coroutine dispatcher that hands each runnable to its DispatchQueue and ignores the coroutine
 * context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class BaseCoroutineDispatcher extends KeyedResource {
    public DispatchQueue scheduler;

    @Override
    public final void dispatchImpl(CoroutineContext coroutineContext, Runnable runnable) {
        // dispatchImpl passes false and 6, while dispatch passes true and 2.
        DispatchQueue.dispatchTask(this.scheduler, runnable, false, 6);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        DispatchQueue.dispatchTask(this.scheduler, runnable, true, 2);
    }
}
