/*
 * Declares four event callbacks plus one shared ToCollectionMapper constant, which is implicitly
 * static and final.
 */
package unnamed;

public interface ResourceObserver {

    ToCollectionMapper pool = new ToCollectionMapper(20);

    void onEventJ();

    void onEventP(Callback callback);

    void onEventE(CameraControlException cameraControlException);

    void onEventM(ObserverEvent event);
}
