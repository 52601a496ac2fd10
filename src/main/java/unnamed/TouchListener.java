/*
 * Callbacks for a zoom by scale factor and a focus request at a point.
 */
package unnamed;

/** Receives the camera preview's gestures (AGMG_CameraXCustomPreviewView): a pinch's scale factor and a tap. */
public interface TouchListener {
    void onScaleChanged(float scaleFactor);

    void focusAt(float x, float y);
}
