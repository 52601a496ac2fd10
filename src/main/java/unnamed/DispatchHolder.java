package unnamed;

/** Placeholder for the DispatchHolder ad-callback switchboard: holds its target and kind. */
public class DispatchHolder {
    public final Object target;
    public final int type;

    public DispatchHolder(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
