// Placeholders (video camera screen, still pending: CameraX is not served): only the members
// CameraTaskRunnable kinds 2-3 use. The photo screen is CameraFragment/CapturePhotoBinding.
package unnamed

import androidx.fragment.app.Fragment
import com.lanmetor.messages.smstexting.views.AGMG_FocusImageView

interface PreviewHost { fun getPreviewView(): CameraPreviewView }
class CaptureVideoBinding(@JvmField val cameraView: PreviewHost, @JvmField val focusView: AGMG_FocusImageView)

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
