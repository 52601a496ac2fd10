/*
 * Subscribes a SingleObserver: subscribe rejects a null observer, runs subscribeActual, and lets a
 * NullPointerException from it pass unchanged.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class AbstractPublisher {
    public abstract void subscribeActual(SingleObserver s);

    public final void subscribe(SingleObserver s) {
        ObjectHelper.requireNonNull(s, "subscriber is null");
        try {
            subscribeActual(s);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable e) {
            // Fatal errors escape here; any other throwable is rethrown as a NullPointerException
            // with it as cause.
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
