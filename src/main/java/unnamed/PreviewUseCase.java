package unnamed;

/** The preview use case (DispatchRunnable kind 11, variant 1). */
public abstract class PreviewUseCase extends CameraUseCase {
}
