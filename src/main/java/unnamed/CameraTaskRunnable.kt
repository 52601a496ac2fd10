/*
 * Runs one job picked by its integer ID, and casts target and payload to the types that job
 * expects. If the wrong objects are passed for an ID, the cast fails at run time with
 * ClassCastException. The jobs include binding a preview with photo or video capture, reporting
 * tap-to-focus results, placing a map marker, and merging a message event into the main screen's
 * conversation lists. Others remove listeners, release surfaces, cancel tagged work, and set up or
 * tear down GL state for a surface processor. Each branch reads and changes only its own target
 * and payload, so the caller decides which thread it runs on. Several branches block on get() or
 * take locks.
 */
package unnamed

import android.database.Cursor
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.opengl.EGL14
import android.os.Process
import android.os.StrictMode
import android.util.ArrayMap
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.room.RoomSQLiteQuery
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_FetchLocationActivity
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity
import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel
import com.lanmetor.messages.smstexting.views.AGMG_FocusImageView
import com.google.android.gms.maps.model.LatLng
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ExecutionException

/**
 * Holds the branch number and its two untyped arguments. All three are fixed at construction and
 * exposed as JVM fields, so one instance always runs the same branch each time run() is called.
 */
class CameraTaskRunnable(@JvmField val ID: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {

    // The first argument is not used
    constructor(ignored: Any?, target: Any?, payload: Any?, ID: Int) : this(ID, target, payload)

    /**
     * Branches 0 through 28 match exactly. Any other value, including a negative one, falls to the
     * else branch, which expects an mv target and an xj payload.
     */
    override fun run() {
        when(ID){
            0 -> {
                // The get() call blocks until the future completes. It sits outside the try below,
                // so any failure it raises leaves run() without a toast.
                val cameraProviderFuture = target as xm
                val fragment = payload as CameraFragment
                val cameraProvider: vY = cameraProviderFuture.get() as vY
                // The preview is pointed at the preview view's surface provider before binding, so
                // it has somewhere to draw as soon as it is bound.
                val preview = RT(27).z()
                preview.z(fragment.binding().cameraView.getPreviewView().getSurfaceProvider())

                // The ratio is 9:16, width over height. For example, a 1080-pixel-wide area at
                // this ratio is 1920 pixels tall.
                val aspectRatio = Rational(9, 16)
                // The four fields are set directly, and the object is then passed to binding as
                // its third argument.
                val viewPort = Tj0()
                viewPort.a = 1
                viewPort.b = aspectRatio
                viewPort.c = 0
                viewPort.d = 0

                // The list always holds exactly two entries here: the new preview and the
                // fragment's existing captureUseCase.
                val useCaseList = ArrayList<Ch0>()
                useCaseList.add(preview)
                useCaseList.add(fragment.captureUseCase)
                // The message comes first and the condition second. The condition is true here
                // because two items were just added.
                jQ.e("UseCase must not be empty.", !useCaseList.isEmpty())
                try {
                    // c() runs before every bind. Then the selector is chosen from isFrontCamera:
                    // sl.b when true, sl.c when false.
                    cameraProvider.c()
                    fragment.cameraSelector = (if (fragment.isFrontCamera) sl.b else sl.c)
                    // The bound result is kept on the fragment. The empty ArrayList fills the
                    // parameter between the viewport and the use-case array, and the lifecycle
                    // owner comes from the fragment's view.
                    fragment.camera = cameraProvider.a(fragment.viewLifecycleOwner, fragment.cameraSelector!!, viewPort, ArrayList(), useCaseList.toTypedArray())
                }catch (e: Exception){
                    // A failure in selection or binding is shown as a short toast carrying the
                    // exception message, and then run() returns normally.
                    Toast.makeText(fragment.context, e.message, Toast.LENGTH_SHORT).show()
                }
                return
            }
            1 -> {
                // Unlike branches 0 and 2, get() is inside the try here, so a failed focus future
                // is logged rather than thrown out of run().
                val future = target as eO
                val fragment = payload as CameraFragment
                try {
                    val meteringAction = future.get() as yD
                    // When field a of the result is true, the success image is shown and s1 is
                    // scheduled one second later. All pending callbacks on the view's handler are
                    // removed first, so quick repeated taps leave only the newest timer.
                    if (meteringAction.a) {
                        val focusView: AGMG_FocusImageView = fragment.binding().focusView
                        focusView.setImageResource(focusView.focusSuccessImage)
                        val handler = focusView.handler
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed(s1(focusView, 1), 1000L)
                    } else {
                        fragment.binding().focusView.onFocusFailed()
                    }
                } catch (e: ExecutionException) {
                    // ExecutionException wraps the future's own failure, so its cause carries the
                    // useful message. This path also switches the view to its failed state, while
                    // the interrupted path below only logs.
                    Log.e("CameraXApp", "Focus operation failed: ${e.cause?.message}")
                    fragment.binding().focusView.onFocusFailed()
                } catch (e: InterruptedException) {
                    Log.e("CameraXApp", "Focus operation interrupted: ${e.message}")
                } catch (e: Exception) {
                    Log.e("CameraXApp", "An unexpected error occurred: ${e.message}")
                }
                return
            }
            2 -> {
                // This branch builds a video capture use case and binds it with a preview. Its
                // flow matches branch 0, but the fragment is a CaptureVideoFragment.
                val cameraProviderFuture = target as xm
                val fragment = payload as CaptureVideoFragment
                val cameraProvider: vY = cameraProviderFuture.get() as vY

                // The same E00.X value is passed as both the second and third argument of the
                // recorder constructor below.
                val recorderDefault = E00.X

                val mediaSpecBuilder = vf.a()
                // The single quality is Ef.e and the fallback is hf.c. The three jQ calls are
                // given both values along with the failure messages shown, and the quality is also
                // tested for membership in Ef.j.
                val quality = Ef.e
                val fallbackStrategy = hf.c
                jQ.j(quality, "quality cannot be null")
                jQ.j(fallbackStrategy, "fallbackStrategy cannot be null")
                jQ.e("Invalid quality: $quality", Ef.j.contains(quality))
                val qualitySelector = GW(Arrays.asList(quality), fallbackStrategy)
                // The current video spec is read from builder field b. If it is unset, the
                // IllegalStateException is thrown outside any try and leaves run().
                val videoSpec = mediaSpecBuilder.b as fg?
                    ?: throw IllegalStateException("Property \"videoSpec\" has not been set")
                // All four fields of the existing spec are copied into the new builder before a is
                // overwritten with the quality selector. Only the quality changes, and the old b,
                // c and d are kept when d() rebuilds the spec and m() produces the media spec.
                val videoSpecBuilder = D50()
                videoSpecBuilder.a = videoSpec.a
                videoSpecBuilder.b = videoSpec.b
                videoSpecBuilder.c = videoSpec.c
                videoSpecBuilder.d = videoSpec.d
                videoSpecBuilder.a = qualitySelector
                mediaSpecBuilder.b = videoSpecBuilder.d()
                val mediaSpec = mediaSpecBuilder.m()
                val videoRecorder = E00(mediaSpec, recorderDefault, recorderDefault)
                // The recorder goes into a50, and the fragment's videoCapture is built from that
                // builder's a field through mW.a, Li0 and Ji0.
                val videoCaptureBuilder = a50(videoRecorder)
                fragment.videoCapture = Ji0(Li0(mW.a(videoCaptureBuilder.a as oT)))

                try {
                    cameraProvider.c()
                    fragment.cameraSelector = (if (fragment.isFrontCamera) sl.b else sl.c)
                    // Unlike branch 0, the preview is created inside the try. Binding passes null
                    // where branch 0 passes its 9:16 viewport, and an empty list in place of the
                    // new ArrayList.
                    val preview = RT(27).z()
                    preview.z(fragment.binding().cameraView.getPreviewView().getSurfaceProvider())
                    fragment.camera = cameraProvider.a(fragment.viewLifecycleOwner, fragment.cameraSelector!!, null, Collections.emptyList(), arrayOf<Ch0>(preview, fragment.videoCapture))
                }catch (e: Exception){
                    Toast.makeText(fragment.context, e.message, Toast.LENGTH_SHORT).show()
                }
                return
            }
            3 -> {
                // This is the focus result handling of branch 1 for the video screen, with log
                // lines tagged by the fragment's TAG.
                val future = target as eO
                val fragment = payload as CaptureVideoFragment
                try {
                    val meteringAction = future.get() as yD
                    if (meteringAction.a) {
                        val focusView: AGMG_FocusImageView = fragment.binding().focusView
                        focusView.setImageResource(focusView.focusSuccessImage)
                        val handler = focusView.handler
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed(s1(focusView, 1), 1000L)
                    } else {
                        fragment.binding().focusView.onFocusFailed()
                    }
                } catch (e: ExecutionException) {
                    Log.e(fragment.TAG, "Focus operation failed: ${e.cause?.message}")
                    fragment.binding().focusView.onFocusFailed()
                } catch (e: InterruptedException) {
                    Log.e(fragment.TAG, "Focus operation interrupted: ${e.message}")
                } catch (e: Exception) {
                    Log.e(fragment.TAG, "An unexpected error occurred: ${e.message}")
                }
                finally {
                    // The finally block clears isFocusing on every path: success, failure,
                    // interruption and unexpected errors. The flag therefore never stays set after
                    // this branch ends.
                    fragment.isFocusing = false
                }
                return
            }
            4 -> {
                // This branch places a marker at the activity's current coordinates.
                val act = target as AGMG_FetchLocationActivity
                val latLng = LatLng(act.latitude, act.longitude)
                // The new LatLng is stored back on the activity before the options read it, so
                // options and camera use the same position.
                act.latLng = latLng
                val markerOptions = nQ()
                markerOptions.a = act.latLng
                // Fields e and f are set to 0.5 and 1.0 on the options before marker.f receives
                // them.
                markerOptions.e = 0.5f
                markerOptions.f = 1.0f
                val marker = payload as XT
                marker.f(markerOptions)

                // gi0.w is built from the same stored position and handed to marker.r after the
                // marker is added.
                marker.r(gi0.w(act.latLng))
                return
            }

            5 -> {
                // This branch merges a message event into the activity's lists. Types 0 and 2
                // update an existing thread found by thread id, and type 1 adds a conversation. In
                // messageList and otherMessageList, a null at index 0 marks a header slot that is
                // kept only while the matching pinned list is non-empty.
                val fragment = target as AGMG_MainActivity
                val model = payload as AGMG_EventHandleModel
                when (model.getType()) {
                    0 -> {
                        // The toolbar title decides which pair of lists the screen is showing.
                        // When the title equals the messages string, only messageList and
                        // pinnedMessageList are updated and shown. Otherwise both pairs are
                        // updated, but the adapter receives the other lists.
                        if (fragment.binding.toolbar.getTitle() == fragment.getString(R.string.messages)) {
                            var found = false
                            var index1 = 0
                            // The search starts at 1 when index 0 holds the null header. For
                            // [null, A, B] it checks A and B only. The first entry with the
                            // event's thread id wins, and later entries with the same id are left
                            // unchanged.
                            for (i in (if (fragment.messageList.isNotEmpty() && fragment.messageList[0] == null) 1 else 0)..<fragment.messageList.size) {
                                if (fragment.messageList[i] != null && (fragment.messageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                    index1 = i
                                    found = true
                                    break
                                }
                            }

                            if (found) {
                                val msg = (fragment.messageList[index1] as AGMG_MessageModel)
                                msg.setSorted(model.getMessage_data().getSorted())
                                msg.setDate(model.getMessage_data().getDate())
                                msg.setBody(model.getMessage_data().getBody())
                                // Type 0 always marks the thread as read with 1, whatever read
                                // value the event carries.
                                msg.setRead(1)
                                fragment.messageList[index1] = msg

                                // The comparator must never see the null header. When index 0 is
                                // non-null, the whole list is sorted by sorted value, highest
                                // first. Otherwise the header is removed, the rest is sorted, and
                                // the header is put back only if pinned threads exist. Example:
                                // [null, A(5), B(9)] with pins becomes [null, B, A], and without
                                // pins it becomes [B, A].
                                if (fragment.messageList[0] != null) fragment.messageList.sortWith(
                                    compareByDescending<AGMG_MessageModel> {
                                        it.getSorted()
                                    })
                                else {
                                    fragment.messageList.removeAt(0)
                                    fragment.messageList.sortWith(compareByDescending {
                                        it.getSorted()
                                    })
                                    if (!fragment.pinnedMessageList.isEmpty()) fragment.messageList.add(0, null)
                                }
                                fragment.adapter.setData(fragment.messageList, fragment.pinnedMessageList)
                            }

                            // The pinned list has no header slot, so it is searched from index 0.
                            // Only the first matching thread is updated, the pinned list is
                            // re-sorted, and the adapter is refreshed with the messages pair.
                            if (fragment.pinnedMessageList.isNotEmpty()) {
                                for (i in fragment.pinnedMessageList.indices) {
                                    if ((fragment.pinnedMessageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                        val msg = (fragment.pinnedMessageList[i] as AGMG_MessageModel)
                                        msg.setSorted(model.getMessage_data().getSorted())
                                        msg.setDate(model.getMessage_data().getDate())
                                        msg.setBody(model.getMessage_data().getBody())
                                        msg.setRead(1)
                                        fragment.pinnedMessageList[i] = msg
                                        fragment.pinnedMessageList.sortWith(compareByDescending { it.getSorted() })
                                        fragment.adapter.setData(fragment.messageList, fragment.pinnedMessageList)
                                        break
                                    }
                                }
                            }
                        } else {
                            // The main lists get the same update as above, but they are not pushed
                            // to the adapter, because this screen shows the other lists.
                            var found = false
                            var index1 = 0
                            for (i in (if (fragment.messageList.isNotEmpty() && fragment.messageList[0] == null) 1 else 0)..<fragment.messageList.size) {
                                if (fragment.messageList[i] != null && (fragment.messageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                    index1 = i
                                    found = true
                                    break
                                }
                            }

                            if (found) {
                                val msg = (fragment.messageList[index1] as AGMG_MessageModel)
                                msg.setSorted(model.getMessage_data().getSorted())
                                msg.setDate(model.getMessage_data().getDate())
                                msg.setBody(model.getMessage_data().getBody())
                                msg.setRead(1)
                                fragment.messageList[index1] = msg

                                if (fragment.messageList[0] != null) fragment.messageList.sortWith(
                                    compareByDescending<AGMG_MessageModel> {
                                        it.getSorted()
                                    })
                                else {
                                    fragment.messageList.removeAt(0)
                                    fragment.messageList.sortWith(compareByDescending {
                                        it.getSorted()
                                    })
                                    if (!fragment.pinnedMessageList.isEmpty()) fragment.messageList.add(0, null)
                                }
                            }

                            // Pinned threads in the main pair are updated and re-sorted here
                            // without any adapter call.
                            if (fragment.pinnedMessageList.isNotEmpty()) {
                                for (i in fragment.pinnedMessageList.indices) {
                                    if ((fragment.pinnedMessageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                        val msg = (fragment.pinnedMessageList[i] as AGMG_MessageModel)
                                        msg.setSorted(model.getMessage_data().getSorted())
                                        msg.setDate(model.getMessage_data().getDate())
                                        msg.setBody(model.getMessage_data().getBody())
                                        msg.setRead(1)
                                        fragment.pinnedMessageList[i] = msg
                                        fragment.pinnedMessageList.sortWith(compareByDescending { it.getSorted() })
                                        break
                                    }
                                }
                            }

                            // The found flag is reset before it is reused for otherMessageList,
                            // which follows the same header rule, paired with
                            // otherPinnedMessageList.
                            found = false
                            var index2 = 0
                            for (i in (if (fragment.otherMessageList.isNotEmpty() && fragment.otherMessageList[0] == null) 1 else 0)..<fragment.otherMessageList.size) {
                                if (fragment.otherMessageList[i] != null && (fragment.otherMessageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                    index2 = i
                                    found = true
                                    break
                                }
                            }

                            if (found) {
                                val msg = (fragment.otherMessageList[index2] as AGMG_MessageModel)
                                msg.setSorted(model.getMessage_data().getSorted())
                                msg.setDate(model.getMessage_data().getDate())
                                msg.setBody(model.getMessage_data().getBody())
                                msg.setRead(1)
                                fragment.otherMessageList[index2] = msg

                                if (fragment.otherMessageList[0] != null) fragment.otherMessageList.sortWith(
                                    compareByDescending<AGMG_MessageModel> {
                                        it.getSorted()
                                    })
                                else {
                                    fragment.otherMessageList.removeAt(0)
                                    fragment.otherMessageList.sortWith(compareByDescending {
                                        it.getSorted()
                                    })
                                    if (!fragment.otherPinnedMessageList.isEmpty()) fragment.otherMessageList.add(0, null)
                                }
                                // The adapter is given the other pair, because the messages title
                                // was not showing.
                                fragment.adapter.setData(fragment.otherMessageList, fragment.otherPinnedMessageList)
                            }

                            if (fragment.otherPinnedMessageList.isNotEmpty()) {
                                for (i in fragment.otherPinnedMessageList.indices) {
                                    if ((fragment.otherPinnedMessageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                        val msg = (fragment.otherPinnedMessageList[i] as AGMG_MessageModel)
                                        msg.setSorted(model.getMessage_data().getSorted())
                                        msg.setDate(model.getMessage_data().getDate())
                                        msg.setBody(model.getMessage_data().getBody())
                                        msg.setRead(1)
                                        fragment.otherPinnedMessageList[i] = msg
                                        fragment.otherPinnedMessageList.sortWith(compareByDescending { it.getSorted() })
                                        fragment.adapter.setData(fragment.otherMessageList, fragment.otherPinnedMessageList)
                                        break
                                    }
                                }
                            }
                        }
                    }

                    1 -> {
                        // The new conversation is appended at the end, and the sort moves it into
                        // place. If index 0 is the null header, it is lifted out first so the
                        // comparator sees only models.
                        fragment.messageList.add(model.getMessage_data())
                        if (fragment.messageList[0] != null) fragment.messageList.sortWith(
                            compareByDescending<AGMG_MessageModel> {
                                it.getSorted()
                            })
                        else {
                            fragment.messageList.removeAt(0)
                            fragment.messageList.sortWith(compareByDescending {
                                it.getSorted()
                            })
                            if (!fragment.pinnedMessageList.isEmpty()) fragment.messageList.add(0, null)
                        }
                        // The pinned list is re-sorted even though nothing was added to it. The
                        // adapter is refreshed only while the messages title shows, and type 1
                        // never touches the other lists.
                        fragment.pinnedMessageList.sortWith(compareByDescending { it.getSorted() })
                        if (fragment.binding.toolbar.getTitle() == fragment.getString(R.string.messages)) fragment.adapter.setData(
                            fragment.messageList, fragment.pinnedMessageList
                        )
                    }

                    2 -> {
                        // This behaves like type 0 except that the read flag is copied from the
                        // event instead of being forced to 1.
                        if (fragment.binding.toolbar.getTitle() == fragment.getString(R.string.messages)) {
                            var found = false
                            var index1 = 0
                            for (i in (if (fragment.messageList.isNotEmpty() && fragment.messageList[0] == null) 1 else 0)..<fragment.messageList.size) {
                                if (fragment.messageList[i] != null && (fragment.messageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                    index1 = i
                                    found = true
                                    break
                                }
                            }

                            if (found) {
                                val msg = (fragment.messageList[index1] as AGMG_MessageModel)
                                msg.setSorted(model.getMessage_data().getSorted())
                                msg.setDate(model.getMessage_data().getDate())
                                msg.setBody(model.getMessage_data().getBody())
                                // Copying the event's read value means this type can also leave a
                                // thread unread.
                                msg.setRead(model.getMessage_data().getRead())
                                fragment.messageList[index1] = msg

                                if (fragment.messageList[0] != null) fragment.messageList.sortWith(
                                    compareByDescending<AGMG_MessageModel> {
                                        it.getSorted()
                                    })
                                else {
                                    fragment.messageList.removeAt(0)
                                    fragment.messageList.sortWith(compareByDescending {
                                        it.getSorted()
                                    })
                                    if (!fragment.pinnedMessageList.isEmpty()) fragment.messageList.add(0, null)
                                }
                                fragment.adapter.setData(fragment.messageList, fragment.pinnedMessageList)
                            }

                            if (fragment.pinnedMessageList.isNotEmpty()) {
                                for (i in fragment.pinnedMessageList.indices) {
                                    if ((fragment.pinnedMessageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                        val msg = (fragment.pinnedMessageList[i] as AGMG_MessageModel)
                                        msg.setSorted(model.getMessage_data().getSorted())
                                        msg.setDate(model.getMessage_data().getDate())
                                        msg.setBody(model.getMessage_data().getBody())
                                        msg.setRead(model.getMessage_data().getRead())
                                        fragment.pinnedMessageList[i] = msg
                                        fragment.pinnedMessageList.sortWith(compareByDescending { it.getSorted() })
                                        fragment.adapter.setData(fragment.messageList, fragment.pinnedMessageList)
                                        break
                                    }
                                }
                            }
                        } else {
                            // As in type 0, the main lists are updated silently here, and only the
                            // other lists reach the adapter.
                            var found = false
                            var index1 = 0
                            for (i in (if (fragment.messageList.isNotEmpty() && fragment.messageList[0] == null) 1 else 0)..<fragment.messageList.size) {
                                if (fragment.messageList[i] != null && (fragment.messageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                    index1 = i
                                    found = true
                                    break
                                }
                            }

                            if (found) {
                                val msg = (fragment.messageList[index1] as AGMG_MessageModel)
                                msg.setSorted(model.getMessage_data().getSorted())
                                msg.setDate(model.getMessage_data().getDate())
                                msg.setBody(model.getMessage_data().getBody())
                                msg.setRead(model.getMessage_data().getRead())
                                fragment.messageList[index1] = msg

                                if (fragment.messageList[0] != null) fragment.messageList.sortWith(
                                    compareByDescending<AGMG_MessageModel> {
                                        it.getSorted()
                                    })
                                else {
                                    fragment.messageList.removeAt(0)
                                    fragment.messageList.sortWith(compareByDescending {
                                        it.getSorted()
                                    })
                                    if (!fragment.pinnedMessageList.isEmpty()) fragment.messageList.add(0, null)
                                }
                            }

                            if (fragment.pinnedMessageList.isNotEmpty()) {
                                for (i in fragment.pinnedMessageList.indices) {
                                    if ((fragment.pinnedMessageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                        val msg = (fragment.pinnedMessageList[i] as AGMG_MessageModel)
                                        msg.setSorted(model.getMessage_data().getSorted())
                                        msg.setDate(model.getMessage_data().getDate())
                                        msg.setBody(model.getMessage_data().getBody())
                                        msg.setRead(model.getMessage_data().getRead())
                                        fragment.pinnedMessageList[i] = msg
                                        fragment.pinnedMessageList.sortWith(compareByDescending { it.getSorted() })
                                        break
                                    }
                                }
                            }

                            // This is the second search, over the other lists, using the same
                            // header handling as the main list.
                            found = false
                            var index2 = 0
                            for (i in (if (fragment.otherMessageList.isNotEmpty() && fragment.otherMessageList[0] == null) 1 else 0)..<fragment.otherMessageList.size) {
                                if (fragment.otherMessageList[i] != null && (fragment.otherMessageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                    index2 = i
                                    found = true
                                    break
                                }
                            }

                            if (found) {
                                val msg = (fragment.otherMessageList[index2] as AGMG_MessageModel)
                                msg.setSorted(model.getMessage_data().getSorted())
                                msg.setDate(model.getMessage_data().getDate())
                                msg.setBody(model.getMessage_data().getBody())
                                msg.setRead(model.getMessage_data().getRead())
                                fragment.otherMessageList[index2] = msg

                                if (fragment.otherMessageList[0] != null) fragment.otherMessageList.sortWith(
                                    compareByDescending<AGMG_MessageModel> {
                                        it.getSorted()
                                    })
                                else {
                                    fragment.otherMessageList.removeAt(0)
                                    fragment.otherMessageList.sortWith(compareByDescending {
                                        it.getSorted()
                                    })
                                    if (!fragment.otherPinnedMessageList.isEmpty()) fragment.otherMessageList.add(0, null)
                                }
                                fragment.adapter.setData(fragment.otherMessageList, fragment.otherPinnedMessageList)
                            }

                            if (fragment.otherPinnedMessageList.isNotEmpty()) {
                                for (i in fragment.otherPinnedMessageList.indices) {
                                    if ((fragment.otherPinnedMessageList[i] as AGMG_MessageModel).getThreadId() == model.getMessage_data().getThreadId()) {
                                        val msg = (fragment.otherPinnedMessageList[i] as AGMG_MessageModel)
                                        msg.setSorted(model.getMessage_data().getSorted())
                                        msg.setDate(model.getMessage_data().getDate())
                                        msg.setBody(model.getMessage_data().getBody())
                                        msg.setRead(model.getMessage_data().getRead())
                                        fragment.otherPinnedMessageList[i] = msg
                                        fragment.otherPinnedMessageList.sortWith(compareByDescending { it.getSorted() })
                                        fragment.adapter.setData(fragment.otherMessageList, fragment.otherPinnedMessageList)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }

            6 -> {
                // Target is handed to the payload's l method. This branch has no return, but
                // nothing follows the when, so run() ends here anyway.
                val l = target as l80
                (payload as zJ).l(l)
            }

            7 -> {
                // The payload runs first and parent.a() follows in finally. So a() is called even
                // when the runnable throws, and that exception still leaves run() afterwards.
                val runnable = payload as Runnable
                val parent = target as aa

                try { runnable.run() } finally { parent.a() }
                return
            }

            8 -> {
                // This branch throws NullPointerException without reading target or payload.
                throw NullPointerException()
            }

            9 -> {
                // The same payload object is removed from the set in w.b and used as a key to
                // remove from the map in w.c. If the object is absent, either collection stays as
                // it was.
                val appState = target as Sj
                (appState.w.b as HashSet<Any?>).remove(payload as Dk)
                (appState.w.c as ArrayMap<Any?, Any?>).remove(payload as Dk)
                return
            }

            10 -> {
                // control.t() is read once and passed into Lj together with control. tu.x then
                // receives true, that wrapped value, the payload xj and Vl0.f().
                val control = target as Sj
                val currentId = control.t()
                tu.x(true, hG.g(Lj(control, currentId)), payload as xj, Vl0.f())
                return
            }

            11 -> {
                (target as Dk).b(payload as Ik)
                return
            }

            12 -> {
                (target as Dk).c(payload as Ek)
                return
            }

            13 -> {
                // The capture result is offered to every listener in r.b, and each listener whose
                // a() returns true is dropped. Filtering into a separate list before calling
                // removeAll keeps the set from being changed while it is being iterated.
                val r = target as Qj
                val listeners = r.b as HashSet<Rj>
                val matches = listeners.filter { it.a(payload as TotalCaptureResult) }
                if(matches.isNotEmpty()){
                    listeners.removeAll(matches.toSet())
                }
                return
            }

            // The Surface is released before the SurfaceTexture it draws into, and both are
            // released in this one step.
            14 -> {
                (target as Surface).release()
                (payload as SurfaceTexture).release()
                return
            }

            15 -> {
                // The payload string is logged as inactive and then used as the key into r.a.c.
                // The entry's d flag is cleared, and the entry is removed only when c is also
                // false. So an entry with c still true stays in the map with d false. r.w() runs
                // whether or not the key was present.
                val cameraId = payload as String
                val r = target as bk
                r.e("Use case $cameraId INACTIVE", null)
                val updateUseCases = r.a.c as LinkedHashMap<String, Dh0>
                if (updateUseCases.containsKey(cameraId)) {
                    val useCaseAttachState = updateUseCases[cameraId]
                    useCaseAttachState!!.d = false
                    if (!useCaseAttachState.c) updateUseCases.remove(cameraId)
                }
                r.w()
                return
            }

            16 -> {
                // The UUID is turned into its string form, and that string is passed to Vm0.d with
                // the target.
                val id = payload as UUID
                val requestId = id.toString()
                val r = target as Tl0

                Vm0.d(r, requestId)
                return
            }

            17 -> {
                // This finds work ids carrying the tag below whose state is outside the three
                // excluded values. Vm0.d is then called with the payload for each id.
                val database = target as WorkDatabase
                val workSpecDao = database.workSpecDao()
                val query = RoomSQLiteQuery.acquire(
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)", 1)
                // The tag is bound to placeholder 1, which matches the single argument slot
                // requested from acquire.
                query.bindString(1, "offline_ping_sender_work")
                val roomDatabase = database as WorkDatabase_Impl
                // This check runs before the direct query on the generated database class.
                roomDatabase.assertNotSuspendingTransaction()
                val cursor: Cursor = roomDatabase.query(query, null)
                val existingWork: ArrayList<String> = try {
                    // The list is sized to the row count and reads column 0, the only selected
                    // column. The finally block closes the cursor and releases the query even when
                    // reading throws, which returns the query object to Room's shared pool.
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                // All ids are collected before any Vm0.d call, so the cursor is already closed
                // while those calls run.
                for (id in existingWork) {
                    Vm0.d(payload as Tl0, id)
                }
                return
            }

            18 -> {
                // One image is processed unless the flag i, read under lock h, is set. Either way,
                // j is cleared and e() is called at the end.
                val processor = target as Yl
                val image = payload as wJ
                var isProcessing = false
                synchronized(processor.h) { isProcessing = processor.i }
                if(!isProcessing){
                    val size = Size(image.getWidth(), image.getHeight())
                    // token.a must hold at least one key, or next() throws NoSuchElementException.
                    // The first key becomes the tag and its Int value becomes the capture id.
                    val token = processor.g.b()
                    val tagBundleKey = token.a.keys.iterator().next() as String
                    val captureId = token.a[tagBundleKey] as Int
                    val requestBundle = processor.g
                    val res = w60(image, size, requestBundle!!)
                    // The request bundle is cleared right after it is used, so it serves exactly
                    // one image.
                    processor.g = null
                    val processedList = Collections.singletonList(captureId)
                    val wrapList = x60(tagBundleKey, processedList)
                    wrapList.b(res)
                    // A failure in the downstream d call is logged through NM.h and not rethrown,
                    // so the cleanup below still runs.
                    try { processor.b.d(wrapList); }
                    catch (e: Exception){ NM.h("CaptureProcessorPipeline", "Post processing image failed! " + e.message) }
                }
                // j is cleared under the same lock on both paths, processed or skipped, before
                // processor.e() is called.
                synchronized(processor.h) { processor.j = false }
                processor.e()
                return
            }

            // b must still equal jW.d, otherwise the call throws. Under the target's monitor, a is
            // swapped out and the payload is stored in b, so a second call finds b changed and
            // throws. originList.f runs after the lock is released, outside the synchronized
            // block.
            19 -> { if(((target as jW ).b) != jW.d) throw IllegalStateException("provide() can be called only once.")
                var originList: uv
                synchronized(target as Any){
                    originList = (target as jW).a
                    (target as jW).a = null
                    (target as jW).b = payload as gZ
                }
                originList.f(payload as gZ)
            }

            // Under the IM monitor, while b is still null the payload is queued in a. Once b
            // exists, payload.get() is added straight to b instead.
            20 -> { val im = (target as IM)
                synchronized(im) {
                    if(im.b == null) (target as IM).a.add(payload as gZ)
                    else im.b!!.add((payload as gZ).get())
                }
            }

            21 -> {
                // The target's a.b value is passed to completer.a. ExecutionException and
                // InterruptedException are routed to completer.b, and other exceptions leave
                // run().
                val completer = payload as Fi0
                try {
                    completer.a((target as fq).a.b)
                }
                catch (e: ExecutionException){ completer.b(e) }
                catch (e: InterruptedException){ completer.b(e) }
            }

            // Field e of the payload is passed to a() on every Gg in the target list, in list
            // order.
            22 -> {
                (target as List<Gg>).forEach {  it.a((payload as yq).e)  }
            }

            // The payload string is passed with Boolean.FALSE to the target's c method.
            23 -> {
                (target as ms).c(payload as String, java.lang.Boolean.FALSE)
                return
            }

            24 -> {
                // Priority c, and the strict-mode policy d when d is non-null, are applied to the
                // current thread before the payload runs. Both settings stay on this thread after
                // run() returns.
                Process.setThreadPriority((target as Dt).c)
                (target as Dt).d?.let { t2 -> StrictMode.setThreadPolicy(t2) }
                (payload as Runnable).run()
                return
            }

            25 -> {
                // The rectangle and view are passed to TE.g in that order.
                TE.g(payload as Rect, target as View)
                return
            }

            26 -> {
                // a.a() is called before logging. The message string is built only when verbose
                // logging for the FragmentManager tag is enabled.
                val a = target as iv
                val o = payload as androidx.fragment.app.A
                a.a()
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) Log.v("FragmentManager", "Transition for operation $o has completed")
                return
            }

            27 -> {
                // Under b.a, c is stored into b.g, a new wl is stored into b.f, and b.h is read.
                // b.b() is called after the lock is released when h was true. Finally, b.b is
                // recorded in a.h under key b.
                val a = target as mv
                val b = payload as Ta0
                val h = a.h
                val c = a.c
                val wl = wl(1, a, b)
                var n = 0
                synchronized(b.a) {
                    b.g = c
                    b.f = wl
                    n = (if (b.h) 1 else 0)
                }
                if (n != 0) b.b()
                h[b] = b.b
                return
            }

            28 -> {
                // The counter i is incremented, then GL state on processor.a is prepared with
                // d(true) and c() before the texture is created.
                val processor = target as mv
                processor.i++

                val returnVar = processor.a
                returnVar.d(true)
                returnVar.c()
                // The SurfaceTexture is created on texture name i of that object, and its default
                // buffer size is taken from the request. For example, a 1280x720 request gives a
                // 1280x720 buffer.
                val texture = SurfaceTexture(returnVar.i)
                val request = payload as Za0
                val resolution = request.b
                texture.setDefaultBufferSize(
                    resolution.getWidth(),
                    resolution.getHeight()
                )

                val surface = Surface(texture)
                // The processor, texture and surface are bundled into lv, and request.a receives
                // that bundle together with the surface and processor.c.
                val lv1 = lv(processor, texture, surface)
                request.a(surface, processor.c, lv1)

                // The frame listener is registered after the surface is handed out, with
                // processor.d as its handler argument.
                texture.setOnFrameAvailableListener(processor, processor.d)
            }

            else -> {
                // This is the default branch. It sets up GL state on processor.a on the current
                // thread and reports the outcome to the completer.
                val completer = payload as xj
                val processor = target as mv
                try {
                    val returnVar = processor.a
                    returnVar.d(false)
                    try {
                        returnVar.f()
                        returnVar.h()
                        val surface = returnVar.g
                        // The surface g is bound as both the draw and the read surface, with
                        // context e on display d. A false return becomes an IllegalStateException.
                        if (!EGL14.eglMakeCurrent(
                                returnVar.d, surface, surface, returnVar.e)) { throw IllegalStateException("eglMakeCurrent failed") }
                        returnVar.g()
                        returnVar.j()
                        returnVar.i()
                    } catch (e: IllegalStateException) {
                        returnVar.l()
                        throw e
                    } catch (e: IllegalArgumentException) {
                        returnVar.l()
                        throw e
                    }
                    // The thread is recorded and flag a is set only after every setup step
                    // succeeds. completer.b(null) is reached only on that path, and any
                    // RuntimeException goes to completer.d instead.
                    returnVar.c = Thread.currentThread()
                    returnVar.a.set(true)

                    completer.b(null)

                } catch (e: RuntimeException) {  completer.d(e) }
            }
        }
    }
}
