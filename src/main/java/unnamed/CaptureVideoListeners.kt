// The video screen's (CaptureVideoFragment) callbacks that no first-commit file holds, written from their
// callers: the host's marker, the permission result, the record-event listener, the buttons and the preview's gestures.
package unnamed

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager

/** What a camera screen's host is (AGMG_CameraActivity). */
interface CameraActivityCallback

/** The camera permission answer: granted starts the camera. */
class PermissionResultCallback(@JvmField val fragment: CaptureVideoFragment, @JvmField val kind: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.values.all { it }) fragment.startCamera()
    }
}

/** The recorder's event listener: the latest event is the fragment's pendingRecording (Finalize means idle). */
class FragmentAction(@JvmField val fragment: CaptureVideoFragment, @JvmField val kind: Int) : Consumer<RecordingState> {
    override fun accept(value: RecordingState) {
        fragment.pendingRecording = value
    }
}

/** The capture buttons: 3 starts or stops a take, 4 pauses or resumes it, 1 returns the take (RecordingControlsClickListener 2 and 5). */
class CaptureVideoClickListener(@JvmField val fragment: CaptureVideoFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> RecordingControlsClickListener(fragment, 2).onClick(v)
            4 -> {
                val recording = fragment.activeRecording ?: return
                if (fragment.isPaused) recording.resume() else recording.pause()
                fragment.isPaused = !fragment.isPaused
            }
            1 -> RecordingControlsClickListener(fragment, 5).onClick(v)
        }
    }
}

/** The stop button: stops a running take of the video screen it sits in. */
class IndexedClickListener(@JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = FragmentManager.findFragment<CaptureVideoFragment>(v)
        if (fragment.cameraReady) RecordingControlsClickListener(fragment, 2).onClick(v)
    }
}

/** The preview's gestures: a pinch scales the camera's zoom ratio, a tap focuses there (CameraTaskRunnable kind 3). */
class ZoomSliderListener(@JvmField val fragment: CaptureVideoFragment, @JvmField val kind: Int) : TouchListener {
    override fun onScaleChanged(scaleFactor: Float) {
        val camera = fragment.camera ?: return
        val ratio = (camera.cameraInfo().zoomState().value() as ZoomRatioState).zoomRatio()
        (camera.cameraControl() as ZoomControl).setZoomRatio(ratio * scaleFactor)
    }

    override fun focusAt(x: Float, y: Float) {
        val camera = fragment.camera ?: return
        if (fragment.isFocusing) return
        fragment.isFocusing = true
        val focusView = fragment.binding.focusView
        focusView.x = x - focusView.width / 2f
        focusView.y = y - focusView.height / 2f
        focusView.visibility = View.VISIBLE
        CameraTaskRunnable(3, camera.focusAt(x, y), fragment).run()
    }
}
