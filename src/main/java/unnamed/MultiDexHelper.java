/*
 * The capability flag is computed once, at class load, from the java.vm.version system property;
 * doInstallation always throws instead of installing anything.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

/**
 * MultiDex state. A VM at version 2.1 or later (ART, or any host JVM) loads every dex itself, so
 * nothing is installed; only an older Dalvik VM would need the secondary dex files patched in.
 */
public final class MultiDexHelper {
    public static final HashSet<File> installedApks = new HashSet<>();
    public static final boolean isVmMultidexCapable = isCapable(System.getProperty("java.vm.version"));

    /**
     * "2.1.0" gives true and "2.0.0" gives false. "2.1-dev" gives true, since everything from the
     * first non-digit of the minor part is stripped. A null, one-part or non-numeric version
     * throws and yields false.
     */
    static boolean isCapable(String version) {
        try {
            String[] parts = version.split("\\.");
            int major = Integer.parseInt(parts[0]);
            return major > 2 || (major == 2 && Integer.parseInt(parts[1].replaceAll("\\D.*", "")) >= 1);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void doInstallation(Context context, File sourceApk, File dataDir) {
        throw new UnsupportedOperationException("No secondary dex loading on a VM without multidex support");
    }
}
