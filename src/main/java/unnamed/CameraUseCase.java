package unnamed;

import android.util.Size;

/**
 * A camera use case bound to one camera: its session config is rebuilt from a pipeline when the
 * camera's stream resets (DispatchRunnable kind 11).
 */
public abstract class CameraUseCase {
    /** Builds the session config of a use case. */
    public interface Pipeline {
        Object build();
    }

    public String cameraId;
    public Object sessionConfig;
    public boolean resetNotified;

    public boolean isCurrentCamera(String id) {
        return id != null && id.equals(cameraId);
    }

    public void updateSessionConfig(Object config) {
        sessionConfig = config;
    }

    public void notifyReset() {
        resetNotified = true;
    }

    public abstract Pipeline createPipeline(String cameraId, Object config, Size resolution);
}
