// Stand-ins for the CameraX photo pieces the camera screen calls under renamed names (CameraX is not
// served; a camera is a device): the image capture use case writes a plain grey placeholder JPEG to the
// requested file and reports it saved; the bound camera has a flash unit, a torch and a zoom ratio.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor
import android.widget.FrameLayout

/** ImageCapture.Metadata. */
class CaptureMetadata { @JvmField var isMirrored = false }

/** ImageCapture.OutputFileOptions: the file to write. */
class PhotoOutputOptions(@JvmField val file: File, @JvmField val metadata: CaptureMetadata, @JvmField val format: Int, @JvmField val flag: Boolean)

/** ImageCapture.OnImageSavedCallback. */
interface ImageSavedCallback {
    fun onImageSaved(savedUri: Uri?)
    fun onError(error: Exception)
}

/** ImageCapture: takePicture saves a plain 64x64 grey JPEG, then reports on the caller's executor. */
class PhotoCapture : Ch0() {
    /**
     * Options' metadata, format and flag are never read, and only IOException is caught and passed
     * to onError, whereas CameraX hands onError an ImageCaptureException.
     */
    fun takePicture(options: PhotoOutputOptions, executor: Executor, callback: ImageSavedCallback) {
        try {
            val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.GRAY)
            FileOutputStream(options.file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            executor.execute { callback.onImageSaved(Uri.fromFile(options.file)) }
        } catch (e: IOException) {
            executor.execute { callback.onError(e) }
        }
    }
}

/** The bound camera (CameraX Camera): its state (flash unit, torch), torch control, zoom info and control. */
class CameraInfoHolder {
    private val state = CameraStateInfo()
    private val zoom = ZoomRatioState()
    fun cameraState(): CameraStateInfo = state
    fun torchController(): Any = TorchController(state)
    fun cameraInfo(): CameraInfoHolder = this
    fun zoomState(): ZoomRatioState = zoom
    fun cameraControl(): Any = ZoomControl(zoom)
    /** camera: a focus-and-metering request; the stand-in focuses at once. */
    fun focusAt(x: Float, y: Float): eO = eO(yD(true))
}
class CameraStateInfo {
    @JvmField val available: Any? = true
    @JvmField var torchState = 0
    fun torch(): CameraStateInfo = this
    fun value(): Any? = torchState
}
class TorchController(@JvmField val state: CameraStateInfo) {
    fun enableTorch(on: Boolean) { state.torchState = if (on) 1 else 0 }
}
object ValueChecks { @JvmStatic fun isValid(value: Any?): Boolean = value == true }

/** CameraX ZoomState and the zoom part of CameraControl. */
class ZoomRatioState { @JvmField var ratio = 1f; fun value(): Any? = this; fun zoomRatio(): Float = ratio }
/**
 * Any ratio is stored as given, unlike CameraX's setZoomRatio, which rejects a ratio outside the
 * camera's zoom range and leaves the zoom unchanged.
 */
class ZoomControl(@JvmField val zoom: ZoomRatioState) { fun setZoomRatio(ratio: Float) { zoom.ratio = ratio } }

/** What a pinch zooms (ZoomGestureListener mode 1): the bound camera. */
open class CameraZoomController { @JvmField var camera: CameraInfoHolder? = null }

/** A plain gesture receiver (ZoomGestureListener's other modes). */
interface GestureTarget

/** PreviewView: a plain view that shows no frames and offers no surface. */
open class CameraPreviewView(context: Context) : FrameLayout(context) { fun getSurfaceProvider(): Any? = null }
