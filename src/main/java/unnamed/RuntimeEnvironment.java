/*
 * Probes two classes once at class load and caches the results, so isAndroidRuntime only reads two
 * fields.
 */
package unnamed;

/**
 * Detects the current runtime environment.
 */
public abstract class RuntimeEnvironment {
    
    public static final Class memoryClass;
    public static final boolean robolectricPresent;
    
    static {
        Class memClass = null;
        boolean robolectric = false;
        
        // Catching Throwable also covers linkage errors, which leave the null or false default in
        // place.
        try {
            memClass = Class.forName("libcore.io.Memory");
        } catch (Throwable t) {
            // Error is expected.
        }
        
        memoryClass = memClass;
        
        try {
            Class.forName("org.robolectric.Robolectric");
            robolectric = true;
        } catch (Throwable t) {
            // Error is expected.
        }
        
        robolectricPresent = robolectric;
    }
    
    public static boolean isAndroidRuntime() {
        // True only when libcore.io.Memory loaded and the Robolectric class did not.
        return memoryClass != null && !robolectricPresent;
    }
}
