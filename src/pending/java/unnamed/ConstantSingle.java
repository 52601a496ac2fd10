package unnamed;

public final class ConstantSingle extends AbstractPublisher {
    public final Object value;

    public ConstantSingle(Object obj) {
        this.value = obj;
    }

    @Override
    public final void subscribeActual(ResultObserver observer) {
        // onSubscribe always comes before the single onSuccess, and onError is never called.
        observer.onSubscribe(NoOpDisposable.INSTANCE);
        observer.onSuccess(this.value);
    }
}
