// Stand-in for the Google Maps SDK (not served here): no map engine on this machine.
package unnamed;

/** Receives the map delegate once it is created. */
public interface ResultDeliverer {
    void deliver(MapWrapper map);
}
