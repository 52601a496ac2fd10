/*
 * Single callback delivering the Location chosen for sending.
 */
package unnamed;

import android.location.Location;

/** Gets the current location the info sheet asked for, to send it into the thread. */
public interface ToggleListener2 {
    void onLocationPicked(Location location);
}
