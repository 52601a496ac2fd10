/*
 * Defers one of several small actions behind a single Runnable. The constructor's kind picks the
 * action, and target and argument are cast to the types that action expects, so a mismatched pair
 * throws ClassCastException when run rather than when built. Each action is one step on objects
 * held elsewhere: scheduling a delayed warm-up, forwarding a result to an executor or listener,
 * sending a high-priority dispatch, installing or clearing a surface request, or removing a
 * listener from registries.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.profileinstaller.ProfileInstallerInitializer
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class ThreadTask(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 posts DelayedWarmup for the context on the main thread after 5000 ms plus a
            // random 0 to 999 ms; a draw of 437 gives a 5437 ms delay.
            0 -> {
                val initializer = target as ProfileInstallerInitializer

                // API 28 and up obtain the main-thread handler from MainHandlers.create; older
                // versions build a plain Handler on the same looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {

                    MainHandlers.create(Looper.getMainLooper())

                } else {
                    Handler(Looper.getMainLooper())
                }

                val context = argument as Context
                val maxRandomDelay = 1000
                val fixedDelay = 5000
                val random = Random().nextInt(maxRandomDelay)
                val totalDelay = (fixedDelay + random).toLong()

                handler.postDelayed(DelayedWarmup(context, 1), totalDelay)
            }
            // Kind 1 does not run the callback itself but queues a CallbackTask of kind 6 on the
            // recorder's executor.
            1 -> {
                val holder = target as VideoRecorder
                holder.executor.execute(CallbackTask(argument as ResultHolder, 6))
            }
            2 -> {
                val holder = target as PendingRecording
                holder.listener.accept(argument as RecordingState)
            }
            // In kind 3, any exception while building or sending is swallowed, and countDown still
            // runs afterwards, so a thread awaiting the latch is released whether or not the send
            // succeeded.
            3 -> {
                val controller = target as Controller
                val latch = argument as CountDownLatch
                try {
                    val transport = controller.transport
                    val priority = Priority.HIGHEST
                    val sendContext = (transport.context as SendContext).withPriority(priority)
                    Dispatch.getInstance().sender.send(sendContext, 1)
                } catch (e: Exception) {}
                latch.countDown()
            }
            4 -> {
                val keys = target as PreferenceKeys
                val pendingFont = argument as Typeface
                keys.applyTypeface(pendingFont)
            }
            5 -> {
                val manager = target as androidx.fragment.app.B
                val task = argument as androidx.fragment.app.A
                manager.b.remove(task)
                manager.c.remove(task)
            }
            // The reference must already hold a callback, since a null from get() throws at
            // accept.
            6 -> {
                val holder = target as RegistrationHolder
                val futureRef = argument as AtomicReference<ResultCallback2<Any>>
                futureRef.get().accept(RegistrationResult(holder))
            }
            // Kind 7 cancels whatever request was pending before it stores the new one and clears
            // surfaceProvided. If no surface can be provided yet, the SurfaceView holder is
            // resized to the request's resolution while a new surface is awaited.
            7 -> {
                val viewImpl = target as SurfaceViewImpl
                viewImpl.surfaceCallback.cancelPendingRequest()
                val surfaceRequest = argument as SurfaceRequest
                viewImpl.surfaceCallback.surfaceRequest = surfaceRequest
                val resolution = surfaceRequest.resolution
                viewImpl.surfaceCallback.targetSize = resolution
                viewImpl.surfaceCallback.surfaceProvided = false
                if (!viewImpl.surfaceCallback.provideSurfaceIfReady()) {
                    Logger2.log("SurfaceViewImpl", "Wait for new Surface creation.")
                    viewImpl.surfaceCallback.owner.surfaceView.holder.setFixedSize(
                        resolution.width,
                        resolution.height
                    )
                }
            }
            8 -> {
                val impl = target as PreviewSurfaceImpl
                val target = argument as SurfaceRequest

                // Kind 8 clears the stored request and result only when the finished request is
                // the very instance held, which leaves a newer request alone; the completer is
                // completed once and then dropped.
                if (impl.surfaceRequest != null && impl.surfaceRequest === target) {
                    impl.surfaceRequest = null
                    impl.surfaceResult = null
                }

                if (impl.completer != null) {
                    impl.completer.complete()
                    impl.completer = null
                }
            }
            9 -> {
                val info = target as WrapperHolder
                (info.wrapper as MapWrapper).put(argument as IdHolder, 3)
            }
            // release sits in finally, so the executor is released even when the command throws.
            10 -> {
                val command = target as Runnable
                val executor = argument as SequentialExecutor
                try {
                    command.run()
                } finally {
                    executor.release()
                }
            }
            // Kind 11 expects a String in pair.first and a MessageDispatcher in pair.second.
            11 -> {
                val pair = target as TargetPair
                val message = argument as List<*>
                (pair.second as MessageDispatcher).dispatch(pair.first as String, message)
            }
            else -> {
                // Any kind not listed above removes the listener from both the registry's
                // callbacks and its resultHandlers.
                val manager = target as RegisteredListener
                val task = argument as ListenerRegistry
                task.listeners.callbacks.remove(manager)
                task.resultHandlers.remove(manager)
            }
        }
    }
}
