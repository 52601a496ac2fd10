/*
 * Switches the camera fragment from capture mode to review mode once a photo is written, or shows
 * the error message in a toast when saving fails.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.Toast
import com.lanmetor.messages.smstexting.R

/**
 * The photo screen's save callback (CameraButtonListener kind 0): shows the saved photo with retake and
 * done in place of the preview and shutter, and turns off a torch left on.
 */
class PhotoSavedCallback(@JvmField val fragment: CameraFragment, @JvmField val kind: Int) : ImageSavedCallback {
    override fun onImageSaved(savedUri: Uri?) {
        val binding = fragment.binding
        // Clearing first makes the view reload even when the uri is unchanged.
        binding.ivPreview.setImageURI(null)
        binding.ivPreview.setImageURI(savedUri)
        binding.ivPreview.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the hidden preview and buttons in the layout, so the
        // controls now shown keep their places.
        binding.previewView.visibility = View.INVISIBLE
        binding.captureButton.visibility = View.INVISIBLE
        binding.switchCameraButton.visibility = View.INVISIBLE
        binding.cancelButton.visibility = View.VISIBLE
        binding.doneButton.visibility = View.VISIBLE
        val camera = fragment.cameraInfoHolder
        // The torch is touched only when the fragment holds a camera, its state is valid and the
        // torch reads 1. The flash icon is reset to match before the torch is switched off.
        if (camera != null && ValueChecks.isValid(camera.cameraState().available) && camera.cameraState().torch().value() == 1) {
            binding.flashButton.setImageResource(R.drawable.ic_camera_flash_click)
            (camera.torchController() as TorchController).enableTorch(false)
        }
    }

    override fun onError(error: Exception) {
        Toast.makeText(fragment.context, error.message, Toast.LENGTH_SHORT).show()
    }
}
