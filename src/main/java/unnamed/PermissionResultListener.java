package unnamed;

/** Placeholder: the listener type a PermissionHost row hands to PermissionRequester.request. */
public interface PermissionResultListener {
}
