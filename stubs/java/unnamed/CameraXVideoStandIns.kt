// Stand-ins for the CameraX video pieces the video screen calls under renamed names (CameraX is not
// served; a camera is a device): the Recorder (E00) takes a recording through the same start and
// finalize events the app listens for, and on stop writes a small plain placeholder MP4 (an ftyp box
// only) to the requested file.
package unnamed

import android.content.Context
import androidx.core.util.Consumer
import androidx.lifecycle.LiveData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor

/** Recorder's states, in CameraX's order. */
enum class RecorderState { CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR }

/** VideoRecordEvent; StartRecordingState is Start, IdleRecordingState is Finalize (error 0 = none). */
open class RecordingState(@JvmField val output: RecordingOutput)
class StartRecordingState(output: RecordingOutput) : RecordingState(output)
class IdleRecordingState(output: RecordingOutput, @JvmField val error: Int, @JvmField val cause: Throwable?) : RecordingState(output)

/** FileOutputOptions and the PendingRecording's output. */
class FileOutputOptions(@JvmField val file: File, @JvmField val fileSizeLimit: Long)
class RecordingOutput(@JvmField val options: FileOutputOptions)

object ContextHelper { @JvmStatic fun getAppContext(context: Context): Context = context.applicationContext }

/** The recorder's record of one recording: where it writes and whom it tells. */
class RecordingEntry(@JvmField val output: RecordingOutput, @JvmField val executor: Executor, @JvmField val listener: Consumer<RecordingState>, @JvmField val id: Long) {
    /** Opens the output file; throws IOException when it cannot be written. */
    fun initialize(context: Context) = FileOutputStream(output.options.file).close()
    fun report(event: RecordingState) = executor.execute { listener.accept(event) }
}

/** Recorder: one pending or active recording at a time; its tasks run at once. */
open class VideoRecorder {
    @JvmField val lock = Any()
    @JvmField var lastRecordingId = 0L
    @JvmField var state = RecorderState.IDLING
    @JvmField var activeRecording: RecordingEntry? = null
    @JvmField var pendingRecording: RecordingEntry? = null
    @JvmField val sequentialExecutor = Executor { it.run() }

    fun setState(state: RecorderState) { this.state = state }

    fun startPending() {
        val entry = synchronized(lock) {
            pendingRecording?.also { pendingRecording = null; activeRecording = it; state = RecorderState.RECORDING }
        } ?: return
        // Only this Start event is sent, whereas CameraX's Recorder also sends Status events while
        // a recording runs.
        entry.report(StartRecordingState(entry.output))
    }

    /**
     * Only the state changes and nothing reaches the listener, whereas CameraX's Recorder sends
     * Pause and Resume events.
     */
    fun setPaused(id: Long, paused: Boolean) = synchronized(lock) {
        if (activeRecording?.id == id) state = if (paused) RecorderState.PAUSED else RecorderState.RECORDING
    }

    /** Ends recording [id]: writes the placeholder video to its file and reports Finalize. */
    fun stop(id: Long) {
        val entry = synchronized(lock) {
            activeRecording?.takeIf { it.id == id }?.also { activeRecording = null; state = RecorderState.IDLING }
        } ?: return
        try {
            // The options' fileSizeLimit is never checked, unlike CameraX, which finalizes the
            // recording with a size-limit error once the file reaches it.
            FileOutputStream(entry.output.options.file).use { it.write(PLACEHOLDER_MP4) }
            finalizeRecording(entry, 0, null)
        } catch (e: IOException) {
            finalizeRecording(entry, 1, e)
        }
    }

    fun finalizeRecording(entry: RecordingEntry, error: Int, cause: Throwable?) = entry.report(IdleRecordingState(entry.output, error, cause))

    companion object {
        private val PLACEHOLDER_MP4 = byteArrayOf(0, 0, 0, 0x18, 'f'.code.toByte(), 't'.code.toByte(), 'y'.code.toByte(), 'p'.code.toByte(),
            'i'.code.toByte(), 's'.code.toByte(), 'o'.code.toByte(), 'm'.code.toByte(), 0, 0, 2, 0,
            'i'.code.toByte(), 's'.code.toByte(), 'o'.code.toByte(), 'm'.code.toByte(), 'm'.code.toByte(), 'p'.code.toByte(), '4'.code.toByte(), '1'.code.toByte())
    }
}

/** The recorder's sequential-executor task: kinds 0 (from idle) and 1 (after an error) start the pending recording. */
class RecorderTask(@JvmField val recorder: VideoRecorder, @JvmField val kind: Int) : Runnable {
    override fun run() = recorder.startPending()
}

/** Recording: the handle of a started recording; [finalized] when it failed to start. */
class ActiveRecording(@JvmField val recorder: VideoRecorder, @JvmField val id: Long, @JvmField val output: RecordingOutput, @JvmField val finalized: Boolean) {
    fun stop() { if (!finalized) recorder.stop(id) }
    fun pause() = recorder.setPaused(id, true)
    fun resume() = recorder.setPaused(id, false)
}

/** The bound camera as the video controls read it: info (characteristics, torch state) and control (the torch). */
class CameraStateHolder(@JvmField val info: Info, @JvmField val control: Any) {
    class Info(@JvmField val characteristics: Any?, @JvmField val torchState: LiveData<Int>)
}
