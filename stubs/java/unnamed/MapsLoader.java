// Stand-in for the Google Maps SDK (not served here): no map engine on this machine.
package unnamed;

import android.content.Context;

/** The maps initializer: nothing to prepare without an engine. */
public final class MapsLoader {
    public static void initialize(Context context) {
    }
}
