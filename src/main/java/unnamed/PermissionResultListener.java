package unnamed;

/** Placeholder: the listener a PermissionRequester reports to. */
public interface PermissionResultListener {
}
