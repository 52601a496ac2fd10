// Placeholder (camera screen) for the first-commit switchboard ActionRunner.kt, which waits in src/pending
// (its WorkManager kinds 4/else need private WorkManager internals; kind 2 needs CaptureVideoFragment):
// kinds 0 and 1 as the first-commit file has them, the camera screen's and photo screen's bindings.
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_CameraActivity
import com.lanmetor.messages.smstexting.views.AGMG_CameraXCustomPreviewView
import com.lanmetor.messages.smstexting.views.AGMG_FocusImageView
import com.lanmetor.messages.smstexting.views.AGMG_RippleVisibleImageView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Builds a view binding for target, with the layout chosen by kind. target must be the type that
 * kind casts it to, or the cast throws ClassCastException. Each call inflates a new view with a
 * null root, so the returned binding's root has no parent until a caller attaches it.
 */
class ActionRunner(val target: Any,val kind: Int) : () -> Any? {
    /**
     * Returns a binding for kinds 0 and 1 and null for any other kind, so callers must cast the
     * result to the binding type they asked for.
     */
    override fun invoke(): Any? {
        when(kind){
            0 -> {
                val activity = target as AGMG_CameraActivity
                val view = activity.layoutInflater.inflate(R.layout.activity_camara, null, false)
                // The container id comes from the com.karumi.dexter R class. A missing view raises
                // NullPointerException naming the resource, and a view of another type fails the
                // as cast instead.
                val container = ViewFinder.findChildViewById(view, com.karumi.dexter.R.id.container) as FragmentContainerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(com.karumi.dexter.R.id.container)
                    )
                // The cast assumes the inflated root is a RelativeLayout.
                return CameraActivityBinding(view as RelativeLayout, container)
            }
            1 -> {
                val fragment = target as CameraFragment
                val view = fragment.layoutInflater.inflate(R.layout.fragment_capture_photo, null, false)
                // Yields the binding once every view is found, else the id of the first missing view
                val missingId = run {
                    // bottomLayout and cardView are only checked for presence and are not passed
                    // to the binding.
                    if (ViewFinder.findChildViewById(view, R.id.bottomLayout) as LinearLayout? == null) return@run R.id.bottomLayout
                    val btnCamera = ViewFinder.findChildViewById(view, R.id.btnCamera) as TextView?
                        ?: return@run R.id.btnCamera
                    val btnCameraChange = ViewFinder.findChildViewById(view, R.id.btnCameraChange) as AppCompatImageView?
                        ?: return@run R.id.btnCameraChange
                    val btnClose = ViewFinder.findChildViewById(view, R.id.btnClose) as ImageView?
                        ?: return@run R.id.btnClose
                    val btnDone = ViewFinder.findChildViewById(view, R.id.btnDone) as ImageView?
                        ?: return@run R.id.btnDone
                    val btnFlash = ViewFinder.findChildViewById(view, R.id.btnFlash) as ImageView?
                        ?: return@run R.id.btnFlash
                    val btnPreview = ViewFinder.findChildViewById(view, R.id.btnPreview) as ShapeableImageView?
                        ?: return@run R.id.btnPreview
                    val btnRetake = ViewFinder.findChildViewById(view, R.id.btnRetake) as ImageView?
                        ?: return@run R.id.btnRetake
                    val btnTakePhoto = ViewFinder.findChildViewById(view, R.id.btnTakePhoto) as AGMG_RippleVisibleImageView?
                        ?: return@run R.id.btnTakePhoto
                    if (ViewFinder.findChildViewById(view, R.id.cardView) as MaterialCardView? == null) return@run R.id.cardView
                    val focusView = ViewFinder.findChildViewById(view, R.id.focusView) as AGMG_FocusImageView?
                        ?: return@run R.id.focusView
                    val ivPreview = ViewFinder.findChildViewById(view, R.id.ivPreview) as AppCompatImageView?
                        ?: return@run R.id.ivPreview
                    val previewView = ViewFinder.findChildViewById(view, R.id.previewView) as AGMG_CameraXCustomPreviewView?
                        ?: return@run R.id.previewView
                    // Argument order must match the CapturePhotoBinding constructor, and the root
                    // is again cast to RelativeLayout.
                    return CapturePhotoBinding(
                        view as RelativeLayout, btnCamera, btnCameraChange, btnClose, btnDone, btnFlash,
                        btnPreview, btnRetake, btnTakePhoto, focusView, ivPreview, previewView
                    )
                }
                // Reached only when a view was missing, so missingId always holds one of the ids
                // checked above.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> return null
        }
    }
}
