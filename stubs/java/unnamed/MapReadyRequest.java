// Stand-in for the Google Maps SDK (not served here): no map engine on this machine.
package unnamed;

import android.app.Activity;

/** The activity a map fragment delegate is created for. */
public final class MapReadyRequest {
    public final Activity activity;

    public MapReadyRequest(Activity activity) {
        this.activity = activity;
    }
}
