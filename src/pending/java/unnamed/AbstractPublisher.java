package unnamed;

public abstract class AbstractPublisher {
    public abstract void subscribeActual(EventSubscriber s);

    /**
     * A NullPointerException from subscribeActual passes through unchanged. Other non-fatal errors
     * become a NullPointerException with the error as cause.
     */
    public final void subscribe(EventSubscriber s) {
        NullChecks.requireNonNull(s, "subscriber is null");
        try {
            subscribeActual(s);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable e) {
            Logger2.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
