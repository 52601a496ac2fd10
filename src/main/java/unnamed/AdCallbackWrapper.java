package unnamed;

/** Placeholder for the AdCallbackWrapper ad-callback switchboard: holds its target and kind. */
public class AdCallbackWrapper {
    public final Object target;
    public final int type;

    public AdCallbackWrapper(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
