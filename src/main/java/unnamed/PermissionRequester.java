package unnamed;

/** Placeholder for the PermissionRequester ad-callback switchboard: holds its target and kind. */
public class PermissionRequester {
    public final Object target;
    public final int type;

    public PermissionRequester(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
