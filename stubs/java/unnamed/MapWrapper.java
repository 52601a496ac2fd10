// Stand-in for the Google Maps SDK (not served here): no map engine on this machine.
package unnamed;

import com.google.android.gms.maps.SupportMapFragment;

/** A map fragment with its engine delegate; pending map actions are performed on it. */
public final class MapWrapper {
    public final SupportMapFragment fragment;
    public final Object delegate;

    public MapWrapper(SupportMapFragment fragment, Object delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    public void perform(PendingAction action) {
        action.onMapReady(this);
    }
}
