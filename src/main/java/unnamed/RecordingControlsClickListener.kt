/*
 * Handles taps on the video capture screen, with one listener instance per control and the fixed
 * `action` code choosing what a tap does. Code 0 opens the camera screen, 1 toggles the torch, 2
 * starts or stops recording, 3 stops any recording, flips `isFlashOn` and restarts the camera, 4
 * returns from review to the preview, 5 hands the recorded file back to the caller and any other
 * code closes the activity. All state lives on the fragment: `cameraReady` tracks whether a
 * recording was started, and `outputPath`, set when recording starts, is what code 5 returns, so
 * code 2 must run before code 5 has a path to give.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_CameraActivity
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executor

class RecordingControlsClickListener(val fragment: CaptureVideoFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // `cameraReady` turns true when a recording starts and false when it stops, so
                // leaving for the camera screen is allowed only while no recording is running;
                // otherwise a toast asks the user to stop first.
                if (!fragment.cameraReady) {
                    if (fragment.callback != null) {
                        ((fragment.callback) as AGMG_CameraActivity).openScreen("CAMERA")
                    }
                } else {
                    Toast.makeText(fragment.context, fragment.getString(R.string.please_stop_recording_and_change_it), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val recorder = fragment.recorder
                if (recorder == null || !ValueChecks.isValid(recorder.info.characteristics)) {
                } else {
                    // Torch state: 0 is off, 1 is on
                    when (recorder.info.torchState.value as Int?) {
                        // The icon is set before the torch call, so the button shows the requested
                        // torch state rather than a confirmed one.
                        0 -> {
                            fragment.binding.flashButton.setImageResource(R.drawable.ic_camera_flash_click_on)
                            (recorder.control as TorchController).enableTorch(true)
                        }
                        1 -> {
                            fragment.binding.flashButton.setImageResource(R.drawable.ic_camera_flash_click)
                            (recorder.control as TorchController).enableTorch(false)
                        }
                        else -> {
                        }
                    }
                }
            }
            2 -> {
                val pendingRecording = fragment.pendingRecording
                // The choice between starting and stopping rests on the fragment's pending
                // recording: null or idle means start, anything else means stop.
                if (pendingRecording == null || pendingRecording is IdleRecordingState) {
                    fragment.binding.recordButton.visibility = View.VISIBLE
                    fragment.binding.confirmLayout.visibility = View.GONE
                    fragment.binding.controlsLayout.visibility = View.INVISIBLE
                    fragment.binding.modeLayout.visibility = View.INVISIBLE
                    fragment.binding.overlayView.visibility = View.GONE
                    // The start time is stored before `updateTimer` runs, so the shown time counts
                    // from this tap.
                    fragment.isTimerRunning = true
                    fragment.recordingStartTime = System.currentTimeMillis()
                    fragment.binding.timerText.visibility = View.VISIBLE
                    fragment.updateTimer()
                    val videoRecorder = fragment.videoCapture.output as VideoRecorder
                    val context = fragment.requireContext()
                    // A random UUID name in the cache directory gives each take its own file, so
                    // an earlier recording is never overwritten.
                    val myFile = File(fragment.requireContext().cacheDir, UUID.randomUUID().toString() + ".mp4")
                    fragment.outputPath = myFile.getPath()
                    val recordingOutput = RecordingOutput(FileOutputOptions(myFile, 0L))
                    val appContext = ContextHelper.getAppContext(context)
                    val mainExecutor: Executor = ContextCompat.getMainExecutor(fragment.requireContext())
                    val listener = fragment.fragmentAction
                    jQ.j(mainExecutor, "Listener Executor can't be null.")
                    jQ.j(listener, "Event listener can't be null")
                    // These locals carry results out of the locked block, so the throw and the
                    // finalize call below run after the lock is released.
                    var existing: RecordingEntry? = null
                    var error: IOException? = null
                    var errorCode = 0
                    var recordingId = 0L
                    // Register a new pending recording unless one is already pending or active
                    synchronized(videoRecorder.lock) {
                        // The id is bumped under the lock before the state is checked, so every
                        // attempt gets a new, larger id even if it fails; for example, a last id
                        // of 4 makes this attempt 5.
                        recordingId = videoRecorder.lastRecordingId + 1L
                        videoRecorder.lastRecordingId = recordingId
                        when (videoRecorder.state.ordinal) {
                            0, 3, 6, 7, 8 -> {
                                if (videoRecorder.state == RecorderState.IDLING) {
                                    jQ.k(
                                        "Expected recorder to be idle but a recording is either pending or in progress.",
                                        videoRecorder.activeRecording == null && videoRecorder.pendingRecording == null
                                    )
                                }
                                // The error code stays 5 unless the entry is fully installed, so
                                // an IOException from `initialize` leaves code 5 with `error` set,
                                // and the failure branch below then runs.
                                errorCode = 5
                                try {
                                    val entry = RecordingEntry(recordingOutput, mainExecutor, listener, recordingId)
                                    entry.initialize(appContext)
                                    videoRecorder.pendingRecording = entry
                                    val currentState = videoRecorder.state
                                    // Each branch moves to PENDING_RECORDING; from IDLING it also
                                    // queues task 0, from ERROR task 1, and from any other state
                                    // it changes only the state.
                                    if (currentState == RecorderState.IDLING) {
                                        videoRecorder.setState(RecorderState.PENDING_RECORDING)
                                        videoRecorder.sequentialExecutor.execute(RecorderTask(videoRecorder, 0))
                                    } else if (currentState == RecorderState.ERROR) {
                                        videoRecorder.setState(RecorderState.PENDING_RECORDING)
                                        videoRecorder.sequentialExecutor.execute(RecorderTask(videoRecorder, 1))
                                    } else {
                                        videoRecorder.setState(RecorderState.PENDING_RECORDING)
                                    }
                                    errorCode = 0
                                } catch (e: IOException) {
                                    error = e
                                }
                            }
                            // An existing pending or active recording is only recorded here; the
                            // exception for it is thrown once the lock is released.
                            1, 2 -> existing = videoRecorder.pendingRecording!!
                            4, 5 -> existing = videoRecorder.activeRecording
                        }
                    }
                    if (existing != null) {
                        throw IllegalStateException("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.")
                    }
                    val recording: ActiveRecording
                    // On failure the new entry is finalized with the error at once, and the
                    // returned recording carries `true` as its last argument; the fragment still
                    // stores it and switches to the stop icon.
                    if (errorCode != 0) {
                        LogHelper.w("Recorder", "Recording was started when the Recorder had encountered error " + error)
                        videoRecorder.finalizeRecording(RecordingEntry(recordingOutput, mainExecutor, listener, recordingId), errorCode, error)
                        recording = ActiveRecording(videoRecorder, recordingId, recordingOutput, true)
                    } else {
                        recording = ActiveRecording(videoRecorder, recordingId, recordingOutput, false)
                    }
                    fragment.activeRecording = recording
                    fragment.cameraReady = true
                    fragment.binding.recordButton.setImageResource(R.drawable.ic_camera_video_stop)
                } else {
                    // Stopping clears `cameraReady` first, which again allows code 0 to leave for
                    // the camera screen.
                    fragment.cameraReady = false
                    if (fragment.activeRecording != null) {
                        fragment.activeRecording!!.stop()
                    }
                    fragment.isTimerRunning = false
                    fragment.binding.timerText.visibility = View.GONE
                    fragment.binding.timerText.text = "00:00"
                    val recorder = fragment.recorder
                    if (recorder != null && ValueChecks.isValid(recorder.info.characteristics)) {
                        // The torch is switched off only when its state reads 1, so a torch that
                        // is already off or unknown is left alone.
                        if (recorder.info.torchState.value as Int? == 1) {
                            fragment.binding.flashButton.setImageResource(R.drawable.ic_camera_flash_click)
                            (recorder.control as TorchController).enableTorch(false)
                        }
                    }
                    // After stopping, the record button hides and the confirm layout appears,
                    // where code 4 discards the take and code 5 returns it.
                    fragment.binding.controlsLayout.visibility = View.INVISIBLE
                    fragment.binding.modeLayout.visibility = View.VISIBLE
                    fragment.binding.recordButton.setImageResource(R.drawable.ic_camera_video_play)
                    fragment.binding.recordButton.visibility = View.GONE
                    fragment.binding.confirmLayout.visibility = View.VISIBLE
                }
            }
            3 -> {
                // Any recording is stopped before the camera restarts with the flipped `isFlashOn`
                // value.
                fragment.cameraReady = false
                if (fragment.activeRecording != null) {
                    fragment.activeRecording!!.stop()
                }
                fragment.isFlashOn = !fragment.isFlashOn
                fragment.startCamera()
            }
            4 -> {
                // `outputPath` is not cleared here, so it keeps the last file until a new
                // recording replaces it.
                fragment.cameraReady = false
                fragment.binding.recordButton.visibility = View.VISIBLE
                fragment.binding.confirmLayout.visibility = View.GONE
                fragment.binding.playerView.visibility = View.GONE
                fragment.binding.playerView.visibility = View.GONE
                fragment.binding.overlayView.visibility = View.GONE
                fragment.startCamera()
            }
            5 -> {
                val intent = Intent()
                // The caller receives the file under the key "Path" and learns its source from
                // "From", which is "Video".
                intent.putExtra("Path", fragment.outputPath)
                intent.putExtra("From","Video")
                fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            }
            else -> {
                // No result is set before finishing, so the caller gets Android's default
                // cancelled result.
                fragment.requireActivity().finish()
            }
        }
    }

}
