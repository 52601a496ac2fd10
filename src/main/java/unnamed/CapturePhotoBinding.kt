package unnamed

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.imageview.ShapeableImageView
import com.lanmetor.messages.smstexting.views.AGMG_CameraXCustomPreviewView
import com.lanmetor.messages.smstexting.views.AGMG_FocusImageView
import com.lanmetor.messages.smstexting.views.AGMG_RippleVisibleImageView

/** View binding of fragment_capture_photo (ActionRunner kind 1), under the names the camera code reads. */
class CapturePhotoBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val videoButton: TextView,
    @JvmField val switchCameraButton: AppCompatImageView,
    @JvmField val closeButton: ImageView,
    @JvmField val doneButton: ImageView,
    @JvmField val flashButton: ImageView,
    @JvmField val galleryButton: ShapeableImageView,
    @JvmField val cancelButton: ImageView,
    @JvmField val captureButton: AGMG_RippleVisibleImageView,
    @JvmField val focusView: AGMG_FocusImageView,
    @JvmField val ivPreview: AppCompatImageView,
    @JvmField val previewView: AGMG_CameraXCustomPreviewView
) {
    /** CameraTaskRunnable's name for the preview. */
    val cameraView: AGMG_CameraXCustomPreviewView get() = previewView
}
