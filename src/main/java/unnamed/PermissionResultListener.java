package unnamed;

/** The text tools' listener a PermissionRequester reports to (ActionHandler). */
public interface PermissionResultListener extends LoadStateCallback {
}
