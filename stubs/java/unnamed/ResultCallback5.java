// Stand-in for the Google Maps SDK (not served here): no map engine on this machine.
package unnamed;

/** A lifecycle step queued until the map delegate exists; getState is the lifecycle state it needs. */
public interface ResultCallback5 {
    int getState();

    void run();
}
