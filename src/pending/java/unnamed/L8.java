/*
 * Controls Camera2 zoom through CONTROL_ZOOM_RATIO. The zoom range is read once from the camera
 * characteristics, k writes the requested ratio c into each capture request, and l stores a new
 * ratio together with the completer that waits for it. a() completes that completer once a capture
 * result's request carries ratio e. n resets the ratio to 1.0 and fails any completer still
 * waiting.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import java.util.Objects;

public final class L8 implements Pm0 {
    public final Tk a;

    public xj d;
    public final Range b;
    public float c = 1.0f;
    /**
     * Ratio the pending completer waits for; it starts at 1.0, the same as c.
     */
    public float e = this.c;

    public L8(Tk cameraCharacteristics) {
        this.a = cameraCharacteristics;
        // Read once. If the characteristic is absent, b stays null and c() and b() throw
        // NullPointerException.
        this.b = (Range) this.a.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override
    public final float c() {
        return (float) ((Float) this.b.getLower()).floatValue();
    }

    @Override
    public final float b() {
        return (float) ((Float) this.b.getUpper()).floatValue();
    }

    @Override
    public final Rect i() {
        // Throws NullPointerException when the camera does not report its active array size.
        return (Rect) Objects.requireNonNull((Rect) this.a.a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE));
    }

    @Override
    public final void k(xk builder) {
        builder.b(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(this.c));
    }

    @Override
    public final void l(float ratio, xj completer) {
        this.c = ratio;
        xj previous = this.d;
        if (previous != null) {
            // A superseded completer is failed, so each caller of l hears back exactly once.
            previous.d(new Xk("There is a new zoomRatio being set"));
        }
        // The target is fixed now, so only results for this ratio complete the new completer.
        this.e = this.c;
        this.d = completer;
    }

    @Override
    public final void n() {
        this.c = 1.0f;
        // c is reset even when nothing is pending; only a waiting completer is failed and dropped.
        if (this.d != null) {
            this.d.d(new Xk("Camera is not active."));
            this.d = null;
        }
    }

    @Override
    public final void a(TotalCaptureResult totalCaptureResult) {
        if (this.d != null) {
            CaptureRequest captureRequest = totalCaptureResult.getRequest();
            Float captureZoomRatio = captureRequest == null ? null : (Float) captureRequest.get(CaptureRequest.CONTROL_ZOOM_RATIO);
            // Exact float equality: results from older requests with a different ratio, or with no
            // ratio, leave the completer waiting.
            if (captureZoomRatio != null && this.e == captureZoomRatio.floatValue()) {
                this.d.b(null);
                this.d = null;
            }
        }
    }
}
