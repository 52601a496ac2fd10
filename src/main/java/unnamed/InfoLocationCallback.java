/*
 * Passes a received current location to a new PinToggleListener2, together with the contact info
 * pager adapter and kind it was built with.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/** Placeholder: receives the current location for the contact info pager (ClickHandler2 kind 8). */
public class InfoLocationCallback implements OnSuccessListener<Location> {
    public final MessagePagerAdapter host;
    public final int kind;

    public InfoLocationCallback(MessagePagerAdapter host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Location location) {
        // Contact info sheet: the location goes into the thread as text
        if (location != null) {
            new PinToggleListener2(host, kind).onLocationPicked(location);
        }
    }
}
