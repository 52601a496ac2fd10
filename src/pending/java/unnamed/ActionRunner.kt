/*
 * Runs one of several actions on target, chosen by kind. Kinds 0 to 2 inflate a camera layout and
 * bind its views, and kind 3 reports that an activity is fully drawn. Kind 4 enqueues a work
 * continuation, and every other kind cancels platform jobs, resets the work database and
 * reschedules. target must be the type the chosen kind casts it to. Binding kinds return the
 * binding, kind 3 returns null, and all other kinds return Unit.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView
import androidx.work.impl.WorkDatabase_Impl
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_CameraActivity
import com.lanmetor.messages.smstexting.views.AGMG_CameraXCustomPreviewView
import com.lanmetor.messages.smstexting.views.AGMG_FocusImageView
import com.lanmetor.messages.smstexting.views.AGMG_RippleVisibleImageView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.CircularRevealRelativeLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import java.util.HashSet

class ActionRunner(val target: Any,val kind: Int) : () -> Any? {
    /**
     * Each binding kind inflates a new view with a null root, so the returned binding's root has
     * no parent until a caller attaches it.
     */
    override fun invoke(): Any? {
        when(kind){
            0 -> {
                val activity = target as AGMG_CameraActivity
                val view = activity.layoutInflater.inflate(R.layout.activity_camara, null, false)
                // A missing container raises NullPointerException naming the resource, and a view
                // of another type fails the as cast with ClassCastException.
                val container = ViewLookup.findChildViewById(view, com.karumi.dexter.R.id.container) as FragmentContainerView?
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
                    // bottomLayout and cardView are only checked for presence and do not reach the
                    // binding.
                    if (ViewLookup.findChildViewById(view, R.id.bottomLayout) as LinearLayout? == null) return@run R.id.bottomLayout
                    val btnCamera = ViewLookup.findChildViewById(view, R.id.btnCamera) as TextView?
                        ?: return@run R.id.btnCamera
                    val btnCameraChange = ViewLookup.findChildViewById(view, R.id.btnCameraChange) as AppCompatImageView?
                        ?: return@run R.id.btnCameraChange
                    val btnClose = ViewLookup.findChildViewById(view, R.id.btnClose) as ImageView?
                        ?: return@run R.id.btnClose
                    val btnDone = ViewLookup.findChildViewById(view, R.id.btnDone) as ImageView?
                        ?: return@run R.id.btnDone
                    val btnFlash = ViewLookup.findChildViewById(view, R.id.btnFlash) as ImageView?
                        ?: return@run R.id.btnFlash
                    val btnPreview = ViewLookup.findChildViewById(view, R.id.btnPreview) as ShapeableImageView?
                        ?: return@run R.id.btnPreview
                    val btnRetake = ViewLookup.findChildViewById(view, R.id.btnRetake) as ImageView?
                        ?: return@run R.id.btnRetake
                    val btnTakePhoto = ViewLookup.findChildViewById(view, R.id.btnTakePhoto) as AGMG_RippleVisibleImageView?
                        ?: return@run R.id.btnTakePhoto
                    if (ViewLookup.findChildViewById(view, R.id.cardView) as MaterialCardView? == null) return@run R.id.cardView
                    val focusView = ViewLookup.findChildViewById(view, R.id.focusView) as AGMG_FocusImageView?
                        ?: return@run R.id.focusView
                    val ivPreview = ViewLookup.findChildViewById(view, R.id.ivPreview) as AppCompatImageView?
                        ?: return@run R.id.ivPreview
                    val previewView = ViewLookup.findChildViewById(view, R.id.previewView) as AGMG_CameraXCustomPreviewView?
                        ?: return@run R.id.previewView
                    // Argument order must match the CapturePhotoBinding constructor.
                    return CapturePhotoBinding(
                        view as RelativeLayout, btnCamera, btnCameraChange, btnClose, btnDone, btnFlash,
                        btnPreview, btnRetake, btnTakePhoto, focusView, ivPreview, previewView
                    )
                }
                // Reached only when a view was missing, with missingId set to its id.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val fragment = target as CaptureVideoFragment
                val view = fragment.layoutInflater.inflate(R.layout.fragment_capture_video, null, false)
                // Yields the binding once every view is found, else the id of the first missing view
                val missingId = run {
                    // The video layout expects material circular-reveal layouts for bottomLayout
                    // and the root, unlike the photo layout in kind 1.
                    if (ViewLookup.findChildViewById(view, R.id.bottomLayout) as CircularRevealLinearLayout? == null) return@run R.id.bottomLayout
                    val btnCamera = ViewLookup.findChildViewById(view, R.id.btnCamera) as MaterialTextView?
                        ?: return@run R.id.btnCamera
                    val btnCameraChange = ViewLookup.findChildViewById(view, R.id.btnCameraChange) as AppCompatImageView?
                        ?: return@run R.id.btnCameraChange
                    val btnClose = ViewLookup.findChildViewById(view, R.id.btnClose) as AppCompatImageView?
                        ?: return@run R.id.btnClose
                    val btnDone = ViewLookup.findChildViewById(view, R.id.btnDone) as AppCompatImageView?
                        ?: return@run R.id.btnDone
                    val btnFlash = ViewLookup.findChildViewById(view, R.id.btnFlash) as AppCompatImageView?
                        ?: return@run R.id.btnFlash
                    val btnPreview = ViewLookup.findChildViewById(view, R.id.btnPreview) as ShapeableImageView?
                        ?: return@run R.id.btnPreview
                    val btnRetake = ViewLookup.findChildViewById(view, R.id.btnRetake) as AppCompatImageView?
                        ?: return@run R.id.btnRetake
                    val btnTakePhoto = ViewLookup.findChildViewById(view, R.id.btnTakePhoto) as AppCompatImageView?
                        ?: return@run R.id.btnTakePhoto
                    if (ViewLookup.findChildViewById(view, R.id.cardView) as MaterialCardView? == null) return@run R.id.cardView
                    val focusView = ViewLookup.findChildViewById(view, R.id.focusView) as AGMG_FocusImageView?
                        ?: return@run R.id.focusView
                    val ivVideo = ViewLookup.findChildViewById(view, R.id.ivVideo) as AppCompatImageView?
                        ?: return@run R.id.ivVideo
                    val previewView = ViewLookup.findChildViewById(view, R.id.previewView) as AGMG_CameraXCustomPreviewView?
                        ?: return@run R.id.previewView
                    // timestampTextView is checked last, so it is reported only when every other
                    // view is present.
                    val timestampTextView = ViewLookup.findChildViewById(view, R.id.timestampTextView) as MaterialTextView?
                        ?: return@run R.id.timestampTextView
                    // The root must be a CircularRevealRelativeLayout here, and ivVideo takes the
                    // place that the photo binding gives ivPreview.
                    return CaptureVideoBinding(
                        view as CircularRevealRelativeLayout, btnCamera, btnCameraChange, btnClose, btnDone, btnFlash,
                        btnPreview, btnRetake, btnTakePhoto, focusView, ivVideo, previewView, timestampTextView
                    )
                }
                // getResourceName turns the missing id into its full resource name for the
                // message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Only reports the activity as fully drawn, then returns null.
            3 -> {
                (target as LocationActivity).reportFullyDrawn()
                return null
            }
            4 -> {
                val continuation = target as WorkContinuationState
                // A new empty HashSet is passed on each call, and a cycle throws before the work
                // database is read.
                if (WorkContinuationState.hasCycles(continuation, HashSet())) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val workManager = continuation.workManager
                val database = workManager.workDatabase
                val configuration = workManager.configuration
                // The worker limit check and the insert run between c() and the finally's k(). p()
                // is reached only when both finish without throwing.
                database.c()
                val needsScheduling = try {
                    ContentUriTriggerChecks.checkWorkerLimits(database, configuration, continuation)
                    val added = ContinuationEnqueuer.addToDatabase(continuation)
                    database.p()
                    added
                } finally {
                    database.k()
                }
                // Scheduling runs only when addToDatabase returned true, and only after k() has
                // run.
                if (needsScheduling) {
                    WorkScheduling.schedule(configuration, workManager.workDatabase, workManager.schedulers)
                }
                return Unit
            }
            else -> {
                val workManager = target as WorkerScope
                val context = workManager.context
                // On API 34 and above, every job in the scheduler from JobSchedulerAccess is
                // cancelled first. The per-id cancels below run on all versions.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerAccess.getJobScheduler(context).cancelAll()
                }
                // "jobscheduler" is the value of Context.JOB_SCHEDULER_SERVICE. The cast is to a
                // nullable type, so a missing service gives null rather than an exception.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = PlatformJobs.getPendingJobs(context, jobScheduler)
                // getPendingJobs may return null, so both null and an empty list skip the loop.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs) {
                        PlatformJobs.cancelJobById(jobScheduler, (info as JobInfo).id)
                    }
                }
                val workDatabase = workManager.workDatabase
                val workSpecStore = workDatabase.u()
                val database = workSpecStore.database as WorkDatabase_Impl
                database.b()
                // The compiled statement is acquired once and released in the outer finally, so it
                // is handed back even when execute throws.
                val statement = workSpecStore.resetScheduledStatement as ResetScheduledStatement
                val compiled = statement.acquire()
                try {
                    // As in kind 4, p() runs only when execute succeeds, and k() runs either way.
                    database.c()
                    try {
                        compiled.execute()
                        database.p()
                    } finally {
                        database.k()
                    }
                } finally {
                    statement.release(compiled)
                }
                // Rescheduling comes after the reset, so it sees the rows as the statement left
                // them.
                WorkScheduling.schedule(workManager.configuration, workDatabase, workManager.schedulers)
                return Unit
            }
        }
    }
}
