package unnamed;

/** What a backup-file list's host is to MultiTypeAdapter kind 3 (the host is itself a BaseActivity). */
public interface FileItemCallback {
}
