/*
 * Each instance carries an int kind and two untyped slots, target and value, that run() casts to
 * whatever that kind expects; a mismatched pairing fails with ClassCastException only when run()
 * executes. Some branches post a new DispatchRunnable3 to an executor: kind 10 hands a media
 * format to kind 11, and kind 18 hands a saved file's Uri to kind 19. Branches cover surface
 * termination, futures and callbacks, encoder bookkeeping, state listeners, recorder surfaces,
 * image saving and its screen update, jobs, observables and preview sessions.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.view.Surface
import android.view.View
import com.lanmetor.messages.smstexting.R
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeoutException

// Runs one of several small deferred actions, chosen by kind.
class DispatchRunnable3 : Runnable {
    /**
     * What target and value hold depends entirely on kind.
     */
    @JvmField
    val target: Any?
    @JvmField
    val value: Any?
    @JvmField
    val kind: Int

    /**
     * Nothing is checked here; a wrong kind, target or value only shows up inside run().
     */
    constructor(kind: Int, target: Any?, value: Any?) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    override fun run() {
        when (kind) {
            // Blocks on terminationFuture. On success it decrements the shared used count and logs
            // it with the total. On any exception it logs value as stack-trace text. It then
            // throws, with closed and useCount read under ts.lock so both come from one moment.
            0 -> {
                val ts = target as SurfaceHandle
                val stringBuilder = value as String?
                try {
                    ts.terminationFuture.get()
                    ts.printCounts(
                        SurfaceHandle.usedCount.decrementAndGet(),
                        SurfaceHandle.totalCount.get(),
                        "Surface terminated"
                    )
                    return
                } catch (e: Exception) {
                    Logger2.error(
                        "DeferrableSurface",
                        "Unexpected surface termination for " + ts + "\nStack Trace:\n" + stringBuilder
                    )
                    synchronized(ts.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                ts,
                                ts.closed,
                                ts.useCount
                            ),
                            e
                        )
                    }
                }
            }
            // Acts only if the future is still pending: the callback fails first with a
            // TimeoutException reading "Cannot complete surfaceList within 5000", then the future
            // is cancelled with interruption. An already finished future is left untouched.
            1 -> {
                val future = target as PendingFuture
                if (!future.isDone) {
                    val timeoutException = TimeoutException(
                        String.format(
                            "Cannot complete surfaceList within %s",
                            5000L
                        )
                    )
                    (((value) as ZoomCallback).setException(timeoutException))
                    future.cancel(true)
                }
                return
            }
            2 -> {
                val callable = target as Callable<*>

                val holder = value as FutureHolder
                val completer = holder.future as SettableResultFuture

                // Only Exception subclasses reach the completer; an Error thrown by the callable
                // propagates out of run().
                try {
                    completer.set(callable.call())
                } catch (t: Exception) {
                    completer.setException(t)
                }

                return
            }
            3 -> {
                val encoder = target as EncoderCore

                encoder.completers.remove(value as ZoomCallback)
                return
            }
            4 -> {
                val encoder = target as EncoderCore
                (encoder.bufferEntries.remove(value as BufferEntry))
                return
            }
            5 -> {
                // The entry's value is ignored; only its key is notified.
                val key = (target as Map.Entry<*, *>).key as StateListener
                key.onStateChanged(value as StateValue)
                return
            }
            6 -> {
                val notifier = target as StateNotifier
                // The state is read when this runs, not when the runnable was created.
                val t = notifier.currentState
                ((value) as ZoomCallback).set(t)
                return
            }
            7 -> {
                val listener = target as StateListener
                listener.onStateChanged(value as StateValue)
                return
            }
            8 -> {
                val notifier = target as StateNotifier
                val v = notifier.listeners
                v.remove(value as StateListener)
                return
            }
            9 -> {
                val encoder = (target as EncoderCallbacks).encoder
                // State codes 0, 7 and 8 drop the error, 1 to 6 report it through handleError with
                // code 1, and any other code throws.
                when (MessageHelper.codeOf(encoder.state)) {
                    0, 7, 8 -> {}
                    1, 2, 3, 4, 5, 6 -> encoder.handleError(
                        1,
                        (value as MediaCodec.CodecException).message,
                        value
                    )
                    else -> throw IllegalStateException("Unknown state: " + AdLogHelper.describe(encoder.state))
                }
                return
            }
            10 -> {
                val callbacks = target as EncoderCallbacks
                val mediaFormat = value as MediaFormat?
                when (MessageHelper.codeOf(callbacks.encoder.state)) {
                    0, 7, 8 -> {}
                    1, 2, 3, 4, 5, 6 -> {
                        // Callback and executor are read together under the encoder lock so the
                        // pair always comes from one setting.
                        val callbackAndExecutor = synchronized(callbacks.encoder.lock) {
                            Pair(callbacks.encoder.callback, callbacks.encoder.callbackExecutor)
                        }
                        val callback = callbackAndExecutor.first as ResourceObserver?

                        try {
                            // Delivery happens as kind 11 on the supplied executor; a rejection is
                            // only logged and the format is dropped.
                            callbackAndExecutor.second.execute(
                                DispatchRunnable3(
                                    11,
                                    callback,

                                    mediaFormat)
                            )
                        } catch (e: RejectedExecutionException) {
                            Logger2.warn(
                                callbacks.encoder.tag,
                                "Unable to post to the supplied executor.",
                                e
                            )
                        }
                    }
                    else -> throw IllegalStateException("Unknown state: " + AdLogHelper.describe(callbacks.encoder.state))
                }
                return
            }
            11 -> {
                (target as ResourceObserver).onEventP(Callback(value as MediaFormat?, 4))
                return
            }
            12 -> {
                (target as ResourceObserver).onEventM(value as EncodedChunk)
                return
            }
            13 -> {
                val surface1 = target as ColorSelectAdapter
                val surface = value as Surface
                val videoRecorder = surface1.first as VideoRecorder
                val surfaceRequest = surface1.second as SurfaceRequest?
                synchronized(videoRecorder.lock) {
                    Logger2.debug(
                        "Recorder",
                        "Encoder surface updated: " + surface.hashCode() + ", Current surface: " + videoRecorder.currentSurfaceId
                    )
                    // States 0 to 3 and 6 accept the surface, 4 and 5 are treated as impossible,
                    // and any other state ignores it.
                    when (videoRecorder.state.ordinal) {
                        0, 1, 2, 3, 6 -> {
                            val latestSurface = videoRecorder.latestSurface
                            // Reference identity decides, so a distinct Surface object always
                            // counts as new. After the first surface, later ones only update the
                            // latest surface and are not provided to the request.
                            if (latestSurface !== surface) {
                                videoRecorder.updateLatestSurface(surface)
                                // The first surface from the encoder is handed to the request.
                                if (latestSurface == null) {
                                    videoRecorder.activeSurface = surface
                                    // surfaceRequest must be non-null whenever the first surface
                                    // arrives, or this throws.
                                    surfaceRequest!!.provideSurface(
                                        surface,
                                        videoRecorder.executor,
                                        RecorderTask(videoRecorder, 1)
                                    )
                                    videoRecorder.onSurfaceReady()
                                }
                            } else {
                                Logger2.debug("Recorder", "Video encoder provides the same surface.")
                            }
                        }
                        4, 5 -> throw AssertionError("Unexpected state on update of encoder surface " + videoRecorder.state)
                        else -> {}
                    }
                }
                return
            }
            14 -> {
                (target as IntentHandler).handleIntent(value as Intent?)
                return
            }
            15 -> {
                val useCase = target as CaptureUseCase
                val callback =
                    (value as CaptureArgs).errorCallback as DispatchHolder
                // The error goes to the user-facing callback with code 4 and a message naming the
                // use case.
                callback.showToast(ErrorInfo(4,"Not bound to a valid Camera [" + useCase + "]",null))
                return
            }
            16 -> {
                val request = (target as PendingCapture).request
                val image = value as CapturedImage
                val useCase = request.useCase as CaptureUseCase
                val executor = useCase.saverExecutor
                val rotation = image.imageInfo().rotationDegrees()
                val callback = request.savedCallback as DispatchHolder
                val outputTarget = request.outputOptions as OutputTarget
                val callbackExecutor = request.executor as Executor
                val saveHandler = useCase.saveHandler
                val mode = request.mode
                // Rotation, output target, mode, executors and handler are captured now, and the
                // save itself runs later on the use case's saver executor.
                executor.execute(
                    ImageSaveTask(image, outputTarget, rotation, mode, callbackExecutor, saveHandler, callback)
                )
                return
            }
            17 -> {
                val taskCompletionSource = value as TaskCompletionSource<Any?>
                val supplier = target as ResultSupplier
                try {
                    // Same pattern as kind 2, but completes a Tasks TaskCompletionSource.
                    taskCompletionSource.setResult(supplier.compute())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
                return
            }
            18 -> {
                val saveTask = target as ImageSaveTask
                val outputTarget = saveTask.outputTarget
                val tempFile = value as File
                var uri: Uri? = null
                var error: Exception? = null
                var message: String? = null
                var errorCode = 0
                // Move the temporary file to the destination; the temporary file is always removed.
                try {
                    val destination = outputTarget.file as File
                    // Any existing destination is deleted before the rename.
                    if (destination.exists()) {
                        destination.delete()
                    }
                    // A failed rename sets code 1 with no exception attached. The Uri is still
                    // built, but it goes unused because the error path is taken.
                    if (!tempFile.renameTo(destination)) {
                        message = "Failed to rename file."
                        errorCode = 1
                    } else {
                        message = null
                    }
                    uri = Uri.fromFile(destination)
                } catch (e: IOException) {
                    error = e
                    message = "Failed to write destination file."
                    errorCode = 1
                } catch (e: IllegalArgumentException) {
                    error = e
                    message = "Failed to write destination file."
                    errorCode = 1
                } finally {
                    // After a successful rename the temporary path no longer exists, so this
                    // delete does nothing.
                    tempFile.delete()
                }
                // Only codes 0 and 1 are set here. For example, a rejected rename yields
                // reportError(1, null, "Failed to rename file."), while success posts kind 19 with
                // the destination Uri.
                if (errorCode != 0) {
                    saveTask.reportError(errorCode, error, message)
                } else {
                    try {
                        saveTask.callbackExecutor.execute(DispatchRunnable3(19, saveTask, uri))
                    } catch (e: RejectedExecutionException) {
                        Logger2.error(
                            "ImageSaver",
                            "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping."
                        )
                    }
                }
                return
            }
            19 -> {
                val saveTask = target as ImageSaveTask
                val callback = saveTask.callbackHolder.callback as DispatchHolder
                val screen = callback.screen as CameraScreen
                // Clearing the image first makes ImageView reload even when the new Uri equals the
                // previous one, since it skips a repeated identical Uri.
                screen.binding().capturedImage.setImageURI(null)
                screen.binding().capturedImage.setImageURI(value as Uri?)
                screen.binding().captureLayout.visibility = View.INVISIBLE
                screen.binding().resultLayout.visibility = View.VISIBLE
                screen.binding().progressView.visibility = View.GONE
                screen.binding().retakeButton.visibility = View.VISIBLE
                screen.binding().loadingView.visibility = View.INVISIBLE
                screen.photoFile.path
                screen.binding().loadingView.visibility = View.GONE
                val camera = screen.camera
                // The torch is only checked when a camera exists and its flash support passes
                // CameraChecks.
                if (camera != null && CameraChecks.isEnabled(camera.cameraInfo().flashSupport)) {
                    val torchState = camera.cameraInfo().torchState().current() as Int?
                    // Switch the torch off again after the picture was taken.
                    if (torchState != null && torchState == 1) {
                        screen.binding().flashButton.setImageResource(R.drawable.ic_camera_flash_click)
                        (camera.cameraControl() as TorchControl).setTorch(false)
                    }
                }
                return
            }
            20 -> {
                (target as JobInfoSchedulerService).jobFinished(
                    value as JobParameters?,
                    false
                )
                return
            }
            21 -> {
                val network = target as Network2
                ((network.source) as StateSource).addObserver(value as ObserverWrapper)
                return
            }
            22 -> {
                val network = target as Network2
                val result = ((network.source) as StateSource).latestValue() as Result2?
                val zoomCallback = value as ZoomCallback
                // A missing latest value fails the callback; a present one passes on its value,
                // which may itself be null.
                if (result == null) {
                    zoomCallback.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    zoomCallback.set(result.value)
                }
                return
            }
            23 -> {
                val observerWrapper = target as ObserverWrapper
                // The active flag is checked when this runs, so an observer deactivated after
                // posting receives nothing.
                if (observerWrapper.active.get()) {
                    val result2 = value as Result2
                    observerWrapper.observer.onNewValue(result2.value)
                }
                return
            }
            24 -> {
                val listener = target as SessionListener
                (value as CallbackDispatcher).register(listener)
                return
            }
            25 -> {
                val handler = target as PreviewSurfaceHandler
                handler.onSurfaceRequested(value as SurfaceRequest)
                return
            }
            26 -> {
                val cameraPreviewView = (target as ObjectWrapper).wrapped as CameraPreviewView
                (cameraPreviewView.surfaceHandler.onSurfaceRequested(value as SurfaceRequest?))
                return
            }
            27 -> {
                val session = target as PreviewSession
                // The session is released before the optional callback completes with null; a null
                // callback is skipped.
                session.release()
                ((value as ZoomCallback?))?.set(null)
                return
            }
            28 -> {
                val handler = target as DelegatingHandler
                val session = (handler.delegate as PreviewSession)
                (value as CallbackDispatcher).register(session)
                return
            }
            else -> {
                val registry = target as ListenerRegistry
                val eventData = value as EventData?
                synchronized(registry.lock) {
                    for (listener in registry.listeners as ArrayList<RegistryListener>) {
                        listener.onEvent(eventData, false)
                    }
                }
                return
            }
        }
    }
}
