package unnamed

import android.view.ScaleGestureDetector
import com.lanmetor.messages.smstexting.views.AGMG_CameraXCustomPreviewView

/**
 * Scale gesture listener shared by several targets; [mode] selects how
 * [target] reacts to a scale gesture:
 *
 * - 0: the preview view's scale callback receives the scale factor.
 * - 1: the camera's current zoom ratio is multiplied by the scale factor
 *   and applied through the camera control.
 * - otherwise: the gesture is consumed without further action.
 */
class ZoomGestureListener(
    @JvmField val target: Any,
    @JvmField val mode: Int
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (mode) {
            0 -> {
                val scaleFactor = detector.scaleFactor
                val callback = (target as AGMG_CameraXCustomPreviewView).touchListener
                callback?.onScaleChanged(scaleFactor)
                // Returning true makes the detector measure the next factor from this event.
                return true
            }
            1 -> {
                val controller = target as CameraZoomController
                // Both !! throw if no camera is set or the zoom state has no value yet.
                val zoomState = controller.camera!!.cameraInfo().zoomState().value()!!
                val zoomRatio = (zoomState as ZoomRatioState).zoomRatio()
                // The factor is relative to the previous scale event, so ratio 2.0 with factor 1.1
                // requests 2.2.
                val newRatio = detector.scaleFactor * zoomRatio
                (controller.camera!!.cameraControl() as ZoomControl).setZoomRatio(newRatio)
                return true
            }
            else -> {
                // This only checks the type and throws ClassCastException for any other target.
                target as GestureTarget
                return true
            }
        }
    }
}
