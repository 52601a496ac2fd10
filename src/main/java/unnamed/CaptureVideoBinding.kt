package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.views.AGMG_CameraXCustomPreviewView
import com.lanmetor.messages.smstexting.views.AGMG_FocusImageView

/** View binding of fragment_capture_video (the video screen), under the names the video code reads. */
class CaptureVideoBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val cameraView: AGMG_CameraXCustomPreviewView,
    @JvmField val focusView: AGMG_FocusImageView,
    @JvmField val playerView: AppCompatImageView,
    @JvmField val overlayView: View,
    @JvmField val progressIndicator: ProgressBar,
    @JvmField val timerText: TextView,
    @JvmField val controlsLayout: LinearLayout,
    @JvmField val flashButton: ImageView,
    @JvmField val audioButton: ImageView,
    @JvmField val microphoneButton: ImageView,
    @JvmField val overlayButton: ImageView,
    @JvmField val modeLayout: LinearLayout,
    @JvmField val captureButton: ImageView,
    @JvmField val pauseCaptureButton: ImageView,
    @JvmField val stopCaptureButton: ImageView,
    @JvmField val confirmLayout: LinearLayout,
    @JvmField val actionButton: ImageView
) {
    /** The preview takes the pinch zoom; the capture button is the record button. */
    val zoomSlider: AGMG_CameraXCustomPreviewView get() = cameraView
    val recordButton: ImageView get() = captureButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CaptureVideoBinding {
            val v = inflater.inflate(R.layout.fragment_capture_video, null, false)
            return CaptureVideoBinding(
                v as RelativeLayout, ViewCompat.requireViewById(v, R.id.previewView), ViewCompat.requireViewById(v, R.id.focusView), ViewCompat.requireViewById(v, R.id.ivVideo),
                ViewCompat.requireViewById(v, R.id.overlayView), ViewCompat.requireViewById(v, R.id.progressIndicator), ViewCompat.requireViewById(v, R.id.timestampTextView),
                ViewCompat.requireViewById(v, R.id.controlsLayout), ViewCompat.requireViewById(v, R.id.btnFlash), ViewCompat.requireViewById(v, R.id.audioButton),
                ViewCompat.requireViewById(v, R.id.microphoneButton), ViewCompat.requireViewById(v, R.id.overlayButton), ViewCompat.requireViewById(v, R.id.modeLayout),
                ViewCompat.requireViewById(v, R.id.btnTakePhoto), ViewCompat.requireViewById(v, R.id.pauseCaptureButton), ViewCompat.requireViewById(v, R.id.stopCaptureButton),
                ViewCompat.requireViewById(v, R.id.confirmLayout), ViewCompat.requireViewById(v, R.id.btnDone)
            )
        }
    }
}
