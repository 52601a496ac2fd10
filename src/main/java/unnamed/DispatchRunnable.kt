/*
 * Runs one of many small jobs on a thread or handler, chosen by the integer kind passed in with an
 * untyped target that each branch casts to the type it needs. Most kinds hand straight off to a
 * method on the target. A few do real work inline: kind 0 wires up the conversation screen and its
 * spam, pin and blur views; kind 9 recreates an activity, through reflection on API 26 and 27;
 * kind 11 rebuilds a camera capture pipeline; kind 26 loads emoji font metadata for a waiting
 * callback. Nothing is shared between kinds except the static binding of the conversation screen.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_ContactPickActivity
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity
import com.lanmetor.messages.smstexting.activity.AGMG_ThankYouActivity
import com.lanmetor.messages.smstexting.model.AGMG_SpamMessagesModel
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass
import com.lanmetor.messages.smstexting.views.AGMG_BlurView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.circularreveal.CircularRevealRelativeLayout

import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.ExecutorService

/**
 * The kind must match the runtime type of target, because each branch casts without checking, so a
 * mismatch throws ClassCastException inside run(). Any kind from 0 to 28 selects its own branch,
 * and every other value falls to the request-cancel branch.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Wraps a camera DispatchTask with kind fixed at 11, so run() takes the pipeline-reset branch.
     */
    constructor(task: DispatchTask, error: PipelineError) : this(task, 11)

    /**
     * Loads the font and emoji metadata for a FontRequestWorker and reports to its callback
     * exactly once through onLoaded or onFailed. It returns without doing any work if no callback
     * is set, and it calls cleanUp on both the success path and the failure path.
     */
    private fun loadFontMetadata() {
        val worker = target as FontRequestWorker
        synchronized(worker.lock) {
            if (worker.callback == null) {
                return
            }
        }
        try {
            val font = worker.fetchFont()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(worker.lock) {
                }
            }
            // Any non-zero code, including 2, is thrown here and reaches the callback through
            // onFailed in the catch below.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val repo: EmojiMetadataRepo
            try {
                // The trace sections are nested, and each is ended in a finally block so they stay
                // balanced even when building the typeface or the repo throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceFactory.impl.createFromFontResults(worker.context, arrayOf(font), 0)
                val buffer = ByteBufferUtils.mapUri(worker.context, font.uri)
                // A missing mapped buffer or a missing typeface both end up at onFailed.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    repo = EmojiMetadataRepo(typeface, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock instead of reusing the earlier check, so a
            // callback cleared while the font was loading is not invoked.
            synchronized(worker.lock) {
                val callback = worker.callback
                if (callback != null) {
                    callback.onLoaded(repo)
                }
            }
            worker.cleanUp()
        } catch (e: Throwable) {
            synchronized(worker.lock) {
                val callback = worker.callback
                if (callback != null) {
                    callback.onFailed(e)
                }
            }
            worker.cleanUp()
        }
    }

    override fun run() {
        // Only kind 0 fills this, with the spam asset text.
        var json: String? = null
        when (kind) {
            // Sets up the conversation screen: its measurements, listeners, background loading,
            // spam and pin banners, blur overlay, the prefill or keyboard requested by the intent,
            // and any saved draft.
            0 -> {
                val activity = target as AGMG_TextMessageActivity
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                val dimensionPixelSize = activity.resources.getDimensionPixelSize(R.dimen._58sdp)
                // Caps bubble width at the screen width minus a fixed margin; for example, 1080 px
                // wide with a 150 px margin gives 930 px.
                activity.maxBubbleWidth = metrics.widthPixels - dimensionPixelSize
                AGMG_TextMessageActivity.binding.header.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(activity, R.color.transparent)
                )
                val currentModel = activity.messageModel
                if (currentModel != null) {
                    activity.threadId = currentModel.threadId
                }
                activity.prepareConversation()
                // The conversation loads on the shared AsyncTask thread pool, so this method
                // returns before the messages exist.
                LoadConversationTask(activity, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                AGMG_TextMessageActivity.binding.messageInput.addTextChangedListener(SwitchTextWatcher(activity, 7))
                AGMG_TextMessageActivity.binding.messageInput.setKeyBoardInputCallbackListener(KeyboardInputCallback(activity, 4))
                AGMG_TextMessageActivity.binding.scrollView.setScrollViewListener(ScrollViewCallback(activity, 9))
                AGMG_TextMessageActivity.binding.headerLayout.setOnClickListener(ConsumingClickListener(6))
                AGMG_TextMessageActivity.binding.footerLayout.setOnClickListener(ConsumingClickListener(7))
                AGMG_TextMessageActivity.binding.callButton.setOnClickListener(ActivityClickListener(activity, 0))
                AGMG_TextMessageActivity.binding.moreButton.setOnClickListener(ActivityClickListener(activity, 1))
                AGMG_TextMessageActivity.binding.backButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.sendButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.attachButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.emojiButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.cameraButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.galleryButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.contactButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.locationButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.scheduleButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.copyButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.deleteButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.shareButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.forwardButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.closeSelectionButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.selectAllButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.starButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.infoButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.clearButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.archiveButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.blockButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.markSpamButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.searchButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.notSpamButton.setOnClickListener(activity)
                AGMG_TextMessageActivity.binding.touchOverlay.setOnTouchListener(SwitchTouchListener(activity, 20))
                // Banner handling runs only when a message model is attached to the activity.
                if (activity.messageModel != null) {
                    val applicationContext = activity.applicationContext
                    try {
                        // The whole asset is read in one call sized by available(), and an
                        // IOException leaves json null.
                        val stream = applicationContext.assets.open("spam.json")
                        val bytes = ByteArray(stream.available())
                        stream.read(bytes)
                        stream.close()
                        json = String(bytes, charset("UTF-8"))
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val mapper = JsonMapper()
                    val listType: Type = SpamListType().type
                    @Suppress("UNCHECKED_CAST")
                    val spamList = mapper.fromJson(json, TypeReference<Any>(listType)) as List<AGMG_SpamMessagesModel?>?
                    if (activity.messageModel.body != null) {
                        val body = activity.messageModel.body
                        // requireNonNull throws a NullPointerException if parsing yielded no list.
                        for (model in Objects.requireNonNull(spamList)!!) {
                            // A null entry or null body returns from run() entirely, which skips
                            // the pin banner, blur setup, intent handling and draft restore below.
                            if (model == null || body == null) {
                                return
                            }
                            // A match needs exact text equality with the body, the label "spam",
                            // and a pin value other than 4.
                            if (model.text.equals(body) && model.label.equals("spam") && activity.messageModel.pin != 4) {
                                // On the first match the loop always breaks, but the banner
                                // appears only when the spamEnabled preference is true (default
                                // false).
                                if (AGMG_MasterClass.prefs.getBoolean("spamEnabled", false)) {
                                    // Type 1 is Animation.RELATIVE_TO_SELF, so the banner slides
                                    // from one width to the right and one height above back to its
                                    // own place.
                                    val animation: Animation = TranslateAnimation(1, 1.0f, 1, 0.0f, 1, -1.0f, 1, 0.0f)
                                    animation.duration = 400L
                                    animation.fillAfter = true
                                    animation.isFillEnabled = true
                                    val set = AnimatorSet()
                                    // The scale grows from 0.3 through 0.5 to full size on both
                                    // axes together, over the same 400 ms as the slide.
                                    set.playTogether(
                                        ObjectAnimator.ofFloat(AGMG_TextMessageActivity.binding.spamBanner, "scaleY", 0.3f, 0.5f, 1.0f),
                                        ObjectAnimator.ofFloat(AGMG_TextMessageActivity.binding.spamBanner, "scaleX", 0.3f, 0.5f, 1.0f)
                                    )
                                    set.interpolator = AccelerateInterpolator()
                                    set.duration = 400L
                                    AGMG_TextMessageActivity.binding.spamBanner.startAnimation(animation)
                                    set.start()
                                    AGMG_TextMessageActivity.binding.spamBanner.visibility = View.VISIBLE
                                    animation.setAnimationListener(SimpleAnimationListener(19))
                                }
                                break
                            }
                            // Each non-matching entry hides the banner, so with no match it ends
                            // up GONE, and an empty list leaves it as it was.
                            AGMG_TextMessageActivity.binding.spamBanner.visibility = View.GONE
                        }
                    }
                    // A pin value of 4 shows the pin banner with the same slide-and-scale
                    // entrance, and any other value hides it.
                    if (activity.messageModel.pin == 4) {
                        val animation: Animation = TranslateAnimation(1, 1.0f, 1, 0.0f, 1, -1.0f, 1, 0.0f)
                        animation.duration = 400L
                        animation.fillAfter = true
                        animation.isFillEnabled = true
                        val set = AnimatorSet()
                        set.playTogether(
                            ObjectAnimator.ofFloat(AGMG_TextMessageActivity.binding.pinBanner, "scaleY", 0.3f, 0.5f, 1.0f),
                            ObjectAnimator.ofFloat(AGMG_TextMessageActivity.binding.pinBanner, "scaleX", 0.3f, 0.5f, 1.0f)
                        )
                        set.interpolator = AccelerateInterpolator()
                        set.duration = 400L
                        AGMG_TextMessageActivity.binding.pinBanner.startAnimation(animation)
                        set.start()
                        AGMG_TextMessageActivity.binding.pinBanner.visibility = View.VISIBLE
                        animation.setAnimationListener(SimpleAnimationListener(20))
                    } else {
                        AGMG_TextMessageActivity.binding.pinBanner.visibility = View.GONE
                    }
                }
                val background: Drawable? = activity.window.decorView.background
                val binding = AGMG_TextMessageActivity.binding
                val blurView: AGMG_BlurView = binding.blurView
                val algorithm = BlurHelper(activity)
                // The old blur controller is destroyed before a new one is built over the root
                // layout with the window background, a radius of 4 and the existing overlay color.
                blurView.blurController.destroy()
                val overlayColor = blurView.overlayColor
                val rootLayout: CircularRevealRelativeLayout = binding.rootLayout
                val controller = BlurController(blurView, rootLayout, overlayColor, algorithm)
                blurView.blurController = controller
                controller.background = background
                controller.blurRadius = 4.0f
                controller.configure(true)
                // The blur view is configured but starts hidden.
                AGMG_TextMessageActivity.binding.blurView.visibility = View.GONE
                // An intent type of 2 prefills the input from "msg" when that text is not empty. A
                // type of 3 focuses the input, opens the keyboard and scrolls to the last message.
                // Type 0, the default, does neither.
                if (activity.intent.getIntExtra("type", 0) == 2) {
                    val stringExtra = activity.intent.getStringExtra("msg")
                    if (!TextUtils.isEmpty(stringExtra)) {
                        AGMG_TextMessageActivity.binding.messageInput.setText(stringExtra)
                    }
                } else if (activity.intent.getIntExtra("type", 0) == 3) {
                    AGMG_TextMessageActivity.binding.messageInput.requestFocus()
                    (activity.getSystemService("input_method") as InputMethodManager)
                        .showSoftInput(AGMG_TextMessageActivity.binding.messageInput, 1)
                    val messages = activity.messages
                    // The empty check avoids scrolling to position -1.
                    if (!messages.isEmpty()) {
                        AGMG_TextMessageActivity.binding.messageRecycler.scrollToPosition(messages.size - 1)
                    }
                }
                val model = activity.messageModel
                if (model != null) {
                    val address = model.address
                    // A non-empty draft saved under the contact's address replaces the input text,
                    // overriding any type 2 prefill set above.
                    if (!PreferenceHelper.getPreferences(activity).getString(address, "")!!.isEmpty()) {
                        val view: TextView = AGMG_TextMessageActivity.binding.messageInput
                        val savedAddress = activity.messageModel.address
                        view.setText(PreferenceHelper.getPreferences(activity).getString(savedAddress, ""))
                    }
                }
                return
            }
            1 -> {
                val host = target as RefreshableList
                host.refresh()
                return
            }
            2 -> {
                AGMG_ContactPickActivity.loadContacts(target as AGMG_ContactPickActivity)
                return
            }
            // Reads two size dimensions and posts the resize to the fragment's UI thread as
            // variant 0. Kind 6 does the same with variant 1 for the conversation activity.
            3 -> {
                val listener = target as ScrollListener
                val fragment: Fragment = listener.fragment
                val dimensionPixelSize = fragment.requireActivity().resources.getDimensionPixelSize(R.dimen._44sdp)
                val dimensionPixelSize1 = fragment.requireActivity().resources.getDimensionPixelSize(R.dimen._26sdp)
                fragment.requireActivity().runOnUiThread(ResizeRunnable(listener, dimensionPixelSize, dimensionPixelSize1, 0))
                return
            }
            4 -> {
                ((target as ListenerContext).revealLayout as CircularRevealRelativeLayout).visibility = View.GONE
                return
            }
            5 -> {
                ((target as GroupCard).revealLayout as CircularRevealRelativeLayout).visibility = View.GONE
                return
            }
            6 -> {
                val callback = target as ScrollViewCallback
                val activity = callback.owner as AGMG_TextMessageActivity
                val dimensionPixelSize = activity.resources.getDimensionPixelSize(R.dimen._44sdp)
                val dimensionPixelSize1 = activity.resources.getDimensionPixelSize(R.dimen._26sdp)
                activity.runOnUiThread(ResizeRunnable(callback, dimensionPixelSize, dimensionPixelSize1, 1))
                return
            }
            // A failure while setting the status text is logged under the "ContentValues" tag and
            // does not propagate.
            7 -> {
                val text = target as String
                try {
                    AGMG_TextMessageActivity.binding.statusText.setText(text)
                } catch (e: Exception) {
                    ErrorLogger.logError(e, StringBuilder("run: "), "ContentValues")
                }
                return
            }
            8 -> {
                (target as AGMG_ThankYouActivity).finishAffinity()
                return
            }
            // Recreates the activity unless it is finishing, and does nothing if it is.
            9 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // API 26/27 relaunch through reflection; any failure falls back to a plain recreate.
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod
                        // Reflection is used only if, on API 26 or 27, the relaunch method was
                        // found, and, on any level, one of the two stop methods was found;
                        // otherwise the plain recreate below runs.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (ActivityRecreateHelper.performStopMethod != null || ActivityRecreateHelper.legacyPerformStopMethod != null)
                        ) {
                            try {
                                // A null token or main thread skips to the plain recreate at the
                                // end.
                                val token = ActivityRecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRecreateHelper.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        // The lifecycle callbacks are registered and the token
                                        // runnable is posted before the relaunch, so both are in
                                        // place when the relaunch takes effect.
                                        val callbacks = RecreateLifecycleCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreateHelper.mainHandler
                                        handler.post(TokenRunnable(4, callbacks, token))
                                        try {
                                            if (sdkInt == 26 || sdkInt == 27) {
                                                // Below API 26 this branch calls recreate()
                                                // directly, because only 26 and 27 use the reflected
                                                // relaunch.
                                                relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } catch (e: Throwable) {
                                            // The cleanup runnable is posted on failure too; the
                                            // rethrow is then swallowed by the outer catch, and
                                            // the plain recreate runs.
                                            handler.post(LifecycleRunnable(3, application, callbacks))
                                            throw e
                                        }
                                        handler.post(LifecycleRunnable(3, application, callbacks))
                                        // Returning here stops a second recreate at the end of
                                        // this branch.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
                return
            }
            10 -> {
                (target as DeferredAction).execute()
                return
            }
            // Rebuilds a camera use case's pipeline, with the task's variant choosing among a
            // capture use case (0), a preview use case (1) and, for any other value, a stream use
            // case.
            11 -> {
                val task = target as DispatchTask
                when (task.variant) {
                    0 -> {
                        val useCase = task.owner as CaptureUseCase
                        val cameraId = task.cameraId
                        val config = task.config as CaptureConfig
                        val resolution = task.resolution
                        val processor = useCase.requestProcessor
                        val pending: List<Resultat>
                        if (processor != null) {
                            // Under the processor lock the queue is drained, and the in-flight
                            // request goes back to the head only if its future cancels; for
                            // example, queue [B, C] with a cancellable current A gives [A, B, C].
                            pending = synchronized(processor.lock) {
                                val requests = ArrayList<Resultat>(processor.queue)
                                processor.queue.clear()
                                val current = processor.current
                                processor.current = null
                                if (current != null) {
                                    val future = processor.future
                                    if (future != null && future.cancel(true)) {
                                        requests.add(0, current)
                                    }
                                }
                                requests
                            }
                        } else {
                            pending = Collections.emptyList()
                        }
                        // The old pipeline is always cleared, but a new one is built only if the
                        // task's camera is still the current one.
                        useCase.clearPipeline()
                        if (useCase.isCurrentCamera(cameraId)) {
                            useCase.pipeline = useCase.createPipeline(cameraId, config, resolution)
                            if (useCase.requestProcessor != null) {
                                // Drained requests are re-sent in their saved order to the
                                // processor.
                                for (request in pending) {
                                    useCase.requestProcessor.sendRequest(request)
                                }
                            }
                            // The session takes the new pipeline's config before listeners are
                            // told of the reset.
                            useCase.updateSessionConfig(useCase.pipeline.build())
                            useCase.notifyReset()
                        }
                    }
                    1 -> {
                        val useCase = task.owner as PreviewUseCase
                        val cameraId = task.cameraId
                        if (useCase.isCurrentCamera(cameraId)) {
                            useCase.updateSessionConfig(useCase.createPipeline(cameraId, task.config as PreviewConfig, task.resolution).build())
                            useCase.notifyReset()
                        }
                    }
                    else -> {
                        val config = task.config as StreamConfig
                        val resolution = task.resolution
                        (task.owner as StreamUseCase).resetPipeline(task.cameraId, config, resolution)
                    }
                }
                return
            }
            // Does nothing if the task was cancelled; otherwise it checks that the sheet is in
            // state 6, then animates it shown or hidden by shouldShow().
            12 -> {
                val task = target as PendingStateTask
                if (!task.cancelled) {
                    StateChecks.check(null, (task.host as SheetHost).behavior.state == 6)
                    if ((task.host as SheetHost).shouldShow()) {
                        (task.host as SheetHost).behavior.show(true)
                    } else {
                        (task.host as SheetHost).behavior.hide(true)
                    }
                }
                return
            }
            13 -> {
                (target as LayoutUpdater).update()
                return
            }
            14 -> {
                ReleaseHelper.release((target as HeldResource).resource)
                return
            }
            // Hides the sheet without animation only while its state is 2.
            15 -> {
                val task = target as SettleCheckTask
                if (task.behavior.state == 2) {
                    task.behavior.hide(false)
                }
                return
            }
            16 -> {
                // If notifyChanged adds to or removes from this set, its iterator throws
                // ConcurrentModificationException.
                @Suppress("UNCHECKED_CAST")
                for (subscriber in target as LinkedHashSet<Subscriber>) {
                    subscriber.notifyChanged(subscriber)
                }
                return
            }
            17 -> {
                (target as CarouselLayoutManager).s0()
                return
            }
            18 -> {
                (target as VisibilityController).update(true)
                return
            }
            19 -> {
                (target as androidx.activity.ComponentActivity).invalidateMenu()
                return
            }
            // Runs the pending runnable once and clears it, so a repeat run is a no-op; if it
            // throws, it stays set.
            20 -> {
                val holder = target as DeferredRunnableHolder
                val pending = holder.pending
                if (pending != null) {
                    pending.run()
                    holder.pending = null
                }
                return
            }
            21 -> {
                ScheduledUpdate.execute(target as ScheduledUpdate)
                return
            }
            22 -> {
                ListNotifier.dispatch(target as ArrayList<*>, 4)
                return
            }
            23 -> {
                (target as MessageWithEditTextDialog).handlePending()
                return
            }
            24 -> {
                (target as CancellableTask).cancel()
                return
            }
            // The popup state is read once and used both for the icon and for the cached flag, so
            // they agree.
            25 -> {
                val controller = target as DropdownController
                val popupShowing = controller.autoCompleteView.isPopupShowing
                controller.updateIcon(popupShowing)
                controller.popupShowing = popupShowing
                return
            }
            26 -> {
                loadFontMetadata()
                return
            }
            27 -> {
                (target as CancellableJob).cancel(true)
                return
            }
            28 -> {
                (target as ExecutorService).shutdown()
                return
            }
            else -> {
                // Any kind outside 0 to 28 reports a canceled request to the pending request's
                // callback with code 0.
                val error = OkHttpCapability(0, "Request is canceled", null)
                ((target as PendingRequest).callback as RequestCallback).onError(error)
                return
            }
        }
    }
}
