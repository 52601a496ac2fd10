/*
 * A lazy, process-wide singleton holding the application context; the first init call wins, and
 * later contexts are ignored.
 */
package unnamed;

import android.content.Context;

/**
 * The FirebaseApp role (initializeApp at process start). Firebase is not served here (see
 * stubs/), so the app only keeps the application context it was started with.
 */
public final class AppInitializer {
    private static AppInitializer instance;

    public final Context context;

    private AppInitializer(Context context) {
        this.context = context;
    }

    public static synchronized AppInitializer init(Context context) {
        if (instance == null) {
            // Using getApplicationContext keeps an activity passed in here from being held for the
            // life of the process.
            instance = new AppInitializer(context.getApplicationContext());
        }
        return instance;
    }
}
