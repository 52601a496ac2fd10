/*
 * Static helper that invokes onCameraAccessPrioritiesChanged on a given camera
 * AvailabilityCallback.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

abstract public class CameraAvailabilityHelper {
    public static void override(CameraManager.AvailabilityCallback callback){
        callback.onCameraAccessPrioritiesChanged();
    }
}
