/*
 * Rebuilds only when id names the current camera; otherwise resetPipeline does nothing.
 */
package unnamed;

import android.util.Size;

/** A streaming use case that rebuilds its own pipeline (DispatchRunnable kind 11, other variants). */
public abstract class StreamUseCase extends CameraUseCase {
    public void resetPipeline(String id, StreamConfig config, Size resolution) {
        if (isCurrentCamera(id)) {
            updateSessionConfig(createPipeline(id, config, resolution).build());
            // Observers hear of the reset only after the new session config is set.
            notifyReset();
        }
    }
}
