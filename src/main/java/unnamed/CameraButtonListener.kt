/*
 * Routes a click on the camera screen to one action picked by the integer given at construction.
 * The actions are: capture a photo into a new cache file, return that file's path to the caller,
 * restore the live-preview button layout, toggle the torch, flip between the front and back lens,
 * close the screen, or hand the host activity over to video mode. Every action reads or changes
 * state held on the fragment. Case 1 returns the photoFile that case 0 stored.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_CameraActivity
import java.io.File
import java.util.UUID

/** Handles the camera screen's button clicks; [actionType] selects which button this listener serves. */
class CameraButtonListener(private val fragment: CameraFragment, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // A random UUID name gives each capture its own cache file, so an earlier shot is
                // not overwritten.
                val fileName = "${UUID.randomUUID()}.jpg"
                val file = File(fragment.requireContext().cacheDir, fileName)
                // The file is stored on the fragment before the capture starts, so the later
                // "done" click (case 1) can return its path.
                fragment.photoFile = file
                val metadata = CaptureMetadata()
                // The mirrored flag follows the current lens, so shots from the front camera are
                // marked as mirrored.
                metadata.isMirrored = fragment.isFrontCamera
                val outputOptions = PhotoOutputOptions(file, metadata, 22, false)
                val mainExecutor = ContextCompat.getMainExecutor(fragment.requireContext())
                val callback = PhotoSavedCallback(fragment, 2)
                fragment.imageCapture.takePicture(outputOptions, mainExecutor, callback)
            }

            1 -> {
                val intent = Intent()
                // The caller receives the image location under "Path" and the source under "From".
                // RESULT_OK and finish() then return control to it.
                intent.putExtra("Path", fragment.photoFile.absolutePath)
                intent.putExtra("From", "Photo")
                fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            }

            2 -> {
                // Shows the live preview and the capture and done buttons again. The still preview
                // is hidden, and cancel and gallery are removed. Switch-camera becomes invisible
                // but keeps its space.
                fragment.binding.previewView.visibility = View.VISIBLE
                fragment.binding.ivPreview.visibility = View.INVISIBLE
                fragment.binding.doneButton.visibility = View.VISIBLE
                fragment.binding.cancelButton.visibility = View.GONE
                fragment.binding.switchCameraButton.visibility = View.INVISIBLE
                fragment.binding.captureButton.visibility = View.VISIBLE
                fragment.binding.galleryButton.visibility = View.GONE
            }

            3 -> {
                val cameraInfoHolder: CameraInfoHolder? = fragment.cameraInfoHolder
                // The torch is only touched when a holder exists and its available state passes
                // the check.
                if (cameraInfoHolder != null && ValueChecks.isValid(cameraInfoHolder.cameraState().available)) {
                    // 0 = torch off, 1 = torch on
                    val current = cameraInfoHolder.cameraState().torch().value() as Int?
                    if (current == 0) {
                        fragment.binding.flashButton.setImageResource(R.drawable.ic_camera_flash_click_on)
                        (cameraInfoHolder.torchController() as TorchController).enableTorch(true)
                    } else if (current == 1) {
                        fragment.binding.flashButton.setImageResource(R.drawable.ic_camera_flash_click)
                        (cameraInfoHolder.torchController() as TorchController).enableTorch(false)
                    }
                }
            }

            4 -> {
                // Flips the lens flag, then refresh() applies the new lens.
                fragment.isFrontCamera = !fragment.isFrontCamera
                fragment.refresh()
            }

            5 -> fragment.requireActivity().finish()
            else -> {
                // Nothing happens without an activity handle. Otherwise the camera executor is
                // shut down before the switch to video mode.
                if (null != fragment.activityHandle) {
                    fragment.cameraExecutor.shutdown()
                    (fragment.activityHandle as AGMG_CameraActivity).switchMode("VIDEO")
                }
            }
        }
    }
}
