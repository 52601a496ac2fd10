/*
 * Holds one static helper that closes a given camera2 CameraDevice.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public abstract class CameraUtils {
    public static void closeDevice(CameraDevice cameraDevice) {
        cameraDevice.close();
    }

}
