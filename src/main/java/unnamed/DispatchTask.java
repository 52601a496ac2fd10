/*
 * An immutable value holder: all five fields are set once in the constructor and none is checked,
 * so owner, cameraId, config and resolution may each be null.
 */
package unnamed;

import android.util.Size;

/** What a camera use case's reset needs: the use case (owner), camera, config and resolution (DispatchRunnable kind 11). */
public class DispatchTask {
    public final int variant;
    public final Object owner;
    public final String cameraId;
    public final Object config;
    public final Size resolution;

    public DispatchTask(int variant, Object owner, String cameraId, Object config, Size resolution) {
        this.variant = variant;
        this.owner = owner;
        this.cameraId = cameraId;
        this.config = config;
        this.resolution = resolution;
    }
}
