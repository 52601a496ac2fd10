/*
 * Manages Disposable2 values held in an AtomicReference, with DISPOSED as a terminal marker whose
 * own dispose does nothing. dispose swaps in the marker and disposes the previous value. replace
 * swaps values without disposing the old one, and setOnce fills only an empty slot. Once the
 * marker is present, both dispose the incoming value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable2 {
    DISPOSED;

    @Override
    public final void dispose() {
    }

    public static void dispose(AtomicReference atomicReference) {
        Disposable2 disposable;
        Disposable2 disposable2 = (Disposable2) atomicReference.get();

        DisposableHelper disposableHelper = DISPOSED;
        if (disposable2 != disposableHelper) {
            // getAndSet hands the previous value to only one caller, so it is disposed once even
            // under concurrent calls.
            Disposable2 disposable3 = (Disposable2) atomicReference.getAndSet(disposableHelper);

            if (disposable3 != disposableHelper && (disposable = disposable3) != null) {
                disposable.dispose();
            }
        }
    }

    public static boolean replace(AtomicReference atomicReference, Disposable2 disposable) {
        while (true) {
            Disposable2 disposable2 = (Disposable2) atomicReference.get();

            if (disposable2 == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }

            // The CAS is retried while the slot still holds the value read; if it changed, the
            // outer loop rereads and rechecks for DISPOSED.
            do {
                if (atomicReference.compareAndSet(disposable2, disposable)) {
                    return true;
                }
            } while (atomicReference.get() == disposable2);
        }
    }

    public static boolean setOnce(AtomicReference atomicReference, Disposable2 next) {
        do {
            if (atomicReference.compareAndSet(null, next)) {
                return true;
            }
        } while (atomicReference.get() == null);

        next.dispose();

        // Only report the error if the reference was not disposed in the meantime
        if (atomicReference.get() != DISPOSED) {
            ContactLookup.reportError(new AlreadySetException("Disposable already set!"));
        }
        return false;
    }

    public static boolean validate(Disposable2 previous, Disposable2 next) {
        // A non-null previous means the slot is taken, so next is disposed and false returned.
        if (previous != null) {
            next.dispose();
            ContactLookup.reportError(new AlreadySetException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
