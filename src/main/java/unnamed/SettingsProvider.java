/*
 * Wraps deletion of one backup file.
 */
package unnamed;

import java.io.File;

/** File helper of the backup screens: deleteFile removes one backup file. */
public final class SettingsProvider {
    public final Object owner;
    public final int kind;

    public SettingsProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public boolean deleteFile(File file) {
        // Returns false for a missing file without trying to delete it; true only when it existed
        // and delete succeeded.
        return file.exists() && file.delete();
    }
}
