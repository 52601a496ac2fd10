/*
 * An RxJava Single that, on each subscription, synchronously passes a no-op disposable and then
 * the held value to onSuccess.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ConstantSingle extends Single {
    public final Object value;

    public ConstantSingle(Object obj) {
        this.value = obj;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(this.value);
    }
}
