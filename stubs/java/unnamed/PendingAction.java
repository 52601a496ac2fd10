// Stand-in for the Google Maps SDK (not served here): no map engine on this machine.
package unnamed;

/** A map action waiting for the delegate. */
public interface PendingAction {
    void onMapReady(MapWrapper map);
}
