// Placeholders (camera screen, area H, still pending: CameraX is not served): only the members
// CameraTaskRunnable kinds 0-3 use.
package unnamed

import androidx.fragment.app.Fragment
import com.lanmetor.messages.smstexting.views.AGMG_FocusImageView

open class CameraPreviewView { fun getSurfaceProvider(): Any? = null }
interface PreviewHost { fun getPreviewView(): CameraPreviewView }
class CapturePhotoBinding(@JvmField val cameraView: PreviewHost, @JvmField val focusView: AGMG_FocusImageView)
class CaptureVideoBinding(@JvmField val cameraView: PreviewHost, @JvmField val focusView: AGMG_FocusImageView)

open class CameraFragment : Fragment() {
    @JvmField var binding: CapturePhotoBinding? = null
    @JvmField var captureUseCase: Ch0 = Ch0()
    @JvmField var cameraSelector: sl? = null
    @JvmField var isFrontCamera = false
    @JvmField var camera: Any? = null
    fun binding(): CapturePhotoBinding = binding!!
}

open class VideoCameraFragment : Fragment() {
    @JvmField val TAG = "VideoCameraFragment"
    @JvmField var binding: CaptureVideoBinding? = null
    @JvmField var videoCapture: Ch0 = Ch0()
    @JvmField var cameraSelector: sl? = null
    @JvmField var isFrontCamera = false
    @JvmField var isFocusing = false
    @JvmField var camera: Any? = null
    fun binding(): CaptureVideoBinding = binding!!
}
