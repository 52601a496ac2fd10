/*
 * Turns a Surface into an output for its owner. If the owner is closed, it returns a future
 * carrying the exception. Otherwise it wraps the surface with the stored format, size, crop and
 * rotation, makes that the owner's current output, and returns it in an immediate future.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

public final class SurfaceProcessor implements AsyncTransform {
    public final SurfaceOutputHolder owner;
    public final int imageFormat;
    public final Size resolution;
    public final Rect cropRect;
    public final int rotationDegrees;

    public SurfaceProcessor(SurfaceOutputHolder owner, int imageFormat, Size res, Rect crop, int rotation) {
        this.owner = owner;
        this.imageFormat = imageFormat;
        this.resolution = res;
        this.cropRect = crop;
        this.rotationDegrees = rotation;
    }

    @Override
    public final FutureValue apply(Object input) {
        Surface surface = (Surface)input;
        SurfaceOutputHolder camera = this.owner;
        try {
            camera.checkNotClosed();
        } catch (SurfaceException e) {
            // The exception goes into the returned future instead of being thrown, so the caller
            // sees the failure through the future.
            return new ImmediateFuture(e, 1);
        }

        OutputSurface output = new OutputSurface(surface,
                         this.imageFormat,
                         this.resolution,
                         this.cropRect,
                         this.rotationDegrees);

        // notify the owner when the output's future finishes
        OutputRunnable callback = new OutputRunnable(camera, 1);
        TaskExecutor executor = ExecutorProvider.defaultExecutor();
        output.closeSignal.future.addListener(callback, executor);

        // The output is assigned before the future is returned, so the owner already holds it when
        // the caller receives the future.
        camera.output = output;

        return FutureUtils.immediateFuture(output);
    }
}
