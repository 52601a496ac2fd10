/*
 * Implements many small callback interfaces in one class, and kind picks which branch a shared
 * method takes. The target field holds each kind's state: an activity, adapter, stream, map or
 * executor. Secondary constructors fix kind and build target together, so each method only works
 * on instances whose target has the type it casts to. Methods cover ad load and show results,
 * sub-menu hover and close handling, byte reading and skipping, media input buffer submission,
 * pinned-message moves and work-token bookkeeping.
 */
package unnamed

import android.os.Handler
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Window
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ads.config.view.LibFrameLayout
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_ContactsBackupActivity
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

// One object serving several small callbacks; kind selects the behaviour and target holds its state.
class ObjectAdapter private constructor(val kind: Int, var target: Any?) :
    NativeAdListener, Pair,
    AdResultListener, MenuHoverListener, ByteReader, AdShowCallback, MenuCallback, AnalyticsReceiver,
    InstanceFactory, FullScreenAdCallback, ListFunction, DataRewinder, ScrollEdgeChecker, BufferCallback,
    StoreSupplier {
    /**
     * Target stays null, so this instance suits only methods that never read target.
     */
    constructor(i: Int, flag: Boolean) : this(i, null)
    constructor(any: Any?, i: Int) : this(i, any)
    /**
     * Kind 23 marks the wrapped stream before any read, so a later rewind() resets it to the
     * start.
     */
    constructor(stream: InputStream, pool: ByteArrayPool) : this(23, MarkableInputStream(stream, pool).also { it.mark(5242880) })

    /**
     * Kind 21 holds a HandlerExecutor that enqueueRequest posts delivery tasks to.
     */
    constructor(handler: Handler) : this(21, HandlerExecutor(handler, 2))

    /**
     * Kind 10 starts with an empty reference and hands an AdapterAction wrapping this instance to
     * the registry during construction.
     */
    constructor(source: ListenerRegistry) : this(10, AtomicReference<Any?>()) {
        source.register(AdapterAction(this, 15))
    }

    /**
     * Kind 19 gets a deque, kind 29 gets the insertion-ordered map the work-token methods use, and
     * any other kind gets a LockedValue.
     */
    constructor(i: Int) : this(
        i,
        when (i) {
            19 -> ArrayDeque<Any>()
            29 -> LinkedHashMap<Any, Any>()
            else -> LockedValue(Any())
        }
    )

    private fun init() {}

    /**
     * Ignores target and returns the shared default store for every kind.
     */
    override fun getFactory(): Store {
        return StoreDefaults.defaultStore
    }

    /**
     * Clears every pending hover action, then finds the hovered menu in shownMenus by identity. If
     * found, it posts a HoverRunnable 200 ms later with that menu as its token. For example, with
     * shown menus [A, B], hovering A passes B as the next menu, while hovering B passes null. An
     * unlisted menu posts nothing.
     */
    override fun scheduleRemoval(menu: MenuModel?, item: MenuEntry) {
        val popup = target as SubMenuPopup
        popup.handler.removeCallbacksAndMessages(null)
        val size = popup.shownMenus.size
        var i = 0
        var index = -1
        while (true) {
            if (i >= size) {
                break
            }
            if (menu === (popup.shownMenus[i] as ShownMenu).menu) {
                index = i
                break
            }
            ++i
        }
        if (index == -1) return
        // the menu shown after the hovered one, if any
        val next = if (index + 1 < popup.shownMenus.size) popup.shownMenus[index + 1] as ShownMenu else null
        val runnable = HoverRunnable(this, next, item, menu, 0)
        // postAtTime expects the uptime clock, so the delay is added to uptimeMillis and not to
        // wall time.
        val l: Long = SystemClock.uptimeMillis() + 200L
        // Using the menu as token lets cancelScheduled remove exactly this runnable.
        popup.handler.postAtTime(runnable, menu, l)
    }

    /**
     * With a null menu, Handler treats the token as a wildcard and drops every pending callback
     * and message.
     */
    override fun cancelScheduled(menu: MenuModel?, item: MenuEntry?) {
        (target as SubMenuPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * getDefault and getFallback wrap the same target and differ only in the second argument, 1
     * here and 0 below.
     */
    override fun getDefault(): BoundsCallback? {
        return LayoutBoundsCallback(target as androidx.recyclerview.widget.e, 1)
    }

    override fun getFallback(): BoundsCallback? {
        return LayoutBoundsCallback(target as androidx.recyclerview.widget.e, 0)
    }

    override fun logEvent(bundle: Bundle?) {
        (target as AnalyticsLogger).logEvent("clx", "_ae", bundle)
    }

    /**
     * Never returns normally; the target string becomes the exception message.
     */
    override fun throwError(): Any? {
        val message = target as String
        throw ObjectCreationException(message, 6)
    }

    /**
     * Kind 8 hides the splash ad frame; any other kind hides the pager item's ad view. Visibility
     * 8 is View.GONE.
     */
    override fun hideAdOnError() {
        when(kind) {
            8 -> {
                Log.e("AGAL_SplashActivity", "onAdFailedToShow: The native ad failed to show because of a null object.")
                (((target as SplashAdHolder).activity as AGMG_SplashActivity).binding.adFrame as FrameLayout).visibility = 8
            }
            else -> {
                Log.e("ViewPagerAdapterWithNat", "onAdFailedToShow: The native ad failed to show because of a null object.")
                ((target as AdPageHolder).viewHolder as AdPageViewHolder).adView.visibility = 8
            }
        }
    }

    /**
     * Clears the static showing flag and counter before showing the next interstitial on the
     * settings activity.
     */
    override fun onAdShownReset() {
        Log.e("ContentValues", "onAdShowed: ")
        AGMG_SplashActivity.adShowing = false
        AGMG_SplashActivity.adCounter = 0
        val manager = AGMG_SplashActivity.interstitialManager
        val adId = AGMG_SplashActivity.adSettings.interstitialId()
        val callback = ShownAdCallback(26)
        manager.show(target as AGMG_SettingsActivity, adId, callback)
    }

    /**
     * Stamps the request with the current uptime in microseconds, marks it end-of-stream and
     * queues it to the codec once. Flag 4 is MediaCodec's end-of-stream flag. A queue failure is
     * passed to the completer, not thrown. Last, it attaches a kind-20 callback to the termination
     * future, run on the controller's executor.
     */
    override fun onSuccess(o: Any) {
        val request = o as InputBufferRequest
        val controller = target as EncoderController
        val timestamp = Clock.uptimeMicros()
        // Both checks reject a request that was already submitted or cancelled before its fields
        // are changed.
        if (request.submitted.get()) {
            throw IllegalStateException("The buffer is submitted or canceled.")
        }
        Checks.checkArgument(timestamp >= 0L)
        request.presentationTimeUs = timestamp
        if (request.submitted.get()) {
            throw IllegalStateException("The buffer is submitted or canceled.")
        }
        request.endOfStream = true
        val completer = request.completer
        val buffer = request.buffer
        // getAndSet lets only the first caller queue the buffer, so a second submission is skipped
        // quietly.
        if (!request.submitted.getAndSet(true)) {
            try {
                request.codec.queueInputBuffer(request.index, buffer.position(), buffer.limit(), request.presentationTimeUs, (if (request.endOfStream) 4 else 0))
                completer.set(null)
            } catch (e: IllegalStateException) {
                completer.setException(e)
            }
        }
        ViewFinder.addCallback(
            ViewFinder.wrapFuture(request.terminationFuture),
            AdapterCallback(
                this,
                20
            ), controller.executor)
    }

    /**
     * Kind 9 forwards only menus other than the presenter's own and returns the callback's answer,
     * or false without one. Any other kind notifies the window callback only for a root menu with
     * an action bar and an active delegate, and always returns true.
     */
    override fun dispatchMenuOpened(menu: MenuModel): Boolean {
        when(kind) {
            9 -> {
                val presenter = target as SubMenuPresenter
                val presenterMenu = presenter.menu
                var handled = false
                if (menu !== presenterMenu) {
                    val callback = presenter.callback
                    if (callback != null) {
                        handled = callback.dispatchMenuOpened(menu)
                    }
                }
                return handled
            }
            else -> {
                if (menu === menu.rootMenu()) {
                    val delegate = target as WindowDelegate
                    if (delegate.hasActionBar) {
                        val callback: Window.Callback? = delegate.window.getCallback()
                        if (callback != null && !delegate.destroyed) {
                            callback.onMenuOpened(108, menu)
                        }
                    }
                }
                return true
            }
        }
    }

    /**
     * Kind 9 closes a sub menu's whole root tree, then forwards the close. Other kinds find the
     * panel holding the root menu and close it.
     */
    override fun onMenuClosed(menu: MenuModel, closeAll: Boolean) {
        when(kind) {
            9 -> {
                if (menu is SubMenuModel) {
                    menu.parentMenu.rootMenu().close(false)
                }

                val callback = (target as SubMenuPresenter).callback
                if (callback != null) {
                    callback.onMenuClosed(menu, closeAll)
                }
            }
            else -> {
                val rootMenu = menu.rootMenu()
                val isSubMenu = rootMenu !== menu
                // a closing sub menu is looked up by its root menu
                val closedMenu = if (isSubMenu) rootMenu else menu

                val delegate = target as WindowDelegate
                val panels = delegate.panels
                var i = 0
                // A null panel list counts as empty, so nothing is closed.
                val count = panels?.size ?: 0
                var panel: PanelState? = null
                while (true) {
                    if (i >= count) {
                        break
                    }
                    val candidate = panels?.get(i)
                    if (candidate != null && candidate.menu === closedMenu) {
                        panel = candidate
                        break
                    }
                    ++i
                }
                if (panel != null) {
                    // For a sub menu, the panel-closed callback gets the root menu before the
                    // panel is force-closed with true; a root menu passes the caller's closeAll.
                    if (isSubMenu) {
                        delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                        delegate.closePanel(panel, true)
                    } else {
                        delegate.closePanel(panel, closeAll)
                    }
                }
            }
        }
    }

    /**
     * Every acquisition failure is reported with code 0 and the same message.
     */
    override fun onBufferError(error: Throwable?) {
        (target as EncoderController).reportError(0, "Unable to acquire InputBuffer.", error)
    }

    /**
     * Direction 1 checks scrolling toward the end, so this is true when no further forward scroll
     * is possible; isAtStart uses -1 for the opposite edge.
     */
    override fun isAtEnd(): Boolean {
        return !((target as ScrollTarget).recyclerView as RecyclerView).canScrollHorizontally(1)
    }

    override fun isAtStart(): Boolean {
        return !((target as ScrollTarget).recyclerView as RecyclerView).canScrollHorizontally(-1)
    }

    /**
     * Kinds 1 and 3 only log; every other kind also hides the language screen's ad layout.
     */
    override fun onAdError(s: String?) {
        when(kind) {
            1 -> {
                LogHelper.logWithPrefix("onAdFailed: ", s, "ContentValues")
            }
            3 -> LogHelper.logWithPrefix("onAdFailed: ", s, "ContentValues")
            else -> {
                LogHelper.logWithPrefix("onAdFailed: ", s, "AGMG_LanguageActivity")
                ((target as AGMG_LanguageActivity).binding.adLayout as CircularRevealLinearLayout).visibility = 8
            }
        }
    }

    /**
     * Once an ad loads, shows the native ad into the frame with the small layouts and a kind-4
     * AdapterCallback for its results.
     */
    override fun onAdLoadedLog(s: String) {
        Log.e("AGMG_LanguageActivity", "onAdLoaded: $s")
        val manager = AGMG_SplashActivity.nativeAdManager
        val activity = target as AGMG_LanguageActivity
        manager.showNativeAd(activity, ((activity.binding.nativeAdFrame) as FrameLayout), R.layout.ad_native_google_small, R.layout.ad_native_facebook_small, AdapterCallback(this, 4))
    }

    /**
     * A failed show still shows the interstitial, with its own callback.
     */
    override fun onAdFailedToShow(s: String) {
        Log.e("ContentValues", "onAdFailedToShow: $s")
        val manager = AGMG_SplashActivity.interstitialManager
        val adId = AGMG_SplashActivity.adSettings.interstitialId()
        val callback = FailedAdCallback(26)
        manager.show(target as AGMG_SettingsActivity, adId, callback)
    }

    override fun logAdShown(s: String) {
        when(kind) {
            8 -> {
                Log.e("AGAL_SplashActivity", "onAdShowed: $s")
            }
            else -> {
                Log.e("ViewPagerAdapterWithNat", "onAdShowed: $s")
            }
        }
    }

    /**
     * Kind 13 does nothing; other kinds release the markable stream's buffer.
     */
    override fun notifyChanged() {
        when(kind) {
            13 -> {
            }
            else -> {
                (target as MarkableInputStream).releaseBuffer()
            }
        }
    }

    /**
     * Kind 13 moves the buffer back to position 0 and returns the same buffer; others reset the
     * stream to its mark and return it.
     */
    override fun rewind(): Any? {
        when(kind) {
            13 -> {
                val buffer = target as ByteBuffer
                (buffer as Buffer).position(0)
                return buffer
            }
            else -> {
                val stream = target as MarkableInputStream
                stream.reset()
                return stream
            }
        }
    }

    /**
     * Marks the request delivered and adds the marker before posting, so both are recorded before
     * the delivery task can run.
     */
    fun enqueueRequest(request: NetworkRequest, response: NetworkResponse?, action: CompletionAction?) {
        request.markDelivered()
        request.addMarker("post-response")
        (target as HandlerExecutor).execute(DeliveryTask(request, response, action, 1))
    }

    /**
     * Kind 1 inflates the banner layout and wires its icon, headline, body and action views. It
     * then binds the ad and swaps it in as the container's only child; a null ad only logs. Other
     * kinds store the ad on the adapter, even if null, and refresh every row.
     */
    override fun onAdLoaded(nativeAd: NativeAd?, s: String) {
        when(kind) {
            1 -> {
                Log.e("ContentValues", "onAdLoaded: $s")
                if (nativeAd != null) {
                    val activity = target as AGMG_ContactsBackupActivity
                    val adView = activity.layoutInflater.inflate(R.layout.ad_native_banner_layout, ((activity.binding.adContainer) as LibFrameLayout), false) as NativeAdView
                    adView.iconView = adView.findViewById(R.id.ad_app_icon)
                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                    LibFrameLayout.bindNativeAd(nativeAd, adView)
                    ((activity.binding.adContainer) as LibFrameLayout).removeAllViews()
                    ((activity.binding.adContainer) as LibFrameLayout).addView(adView)
                }
            }
            else -> {
                Log.e("ContentValues", "onAdLoaded: $s")
                val binder = target as AdItemBinder
                val adapter = binder.adapter
                adapter.nativeAd = nativeAd
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Big-endian: the first byte read becomes the high byte, so bytes 0x12 then 0x34 give 0x1234,
     * which is 4660.
     */
    override fun readUnsignedShort(): Int {
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    /**
     * Loops until length bytes arrive or the stream ends, and returns the count read. It throws
     * only when the stream ends before any byte arrives. For example, length 10 with 4 bytes left
     * returns 4, and length 0 returns 0 without reading.
     */
    override fun readFully(length: Int, bytes: ByteArray): Int {
        var n = 0
        var read = 0
        while (n < length) {
            read = (target as InputStream).read(bytes, n, length - n)
            if (read == -1) {
                break
            }
            n += read
        }
        if (n == 0 && read == -1) {
            throw EndOfStreamException()
        }
        return n
    }

    /**
     * Serializes with the target's settings. An IOException is swallowed, so the result may be
     * partial.
     */
    fun toJsonString(o: Any?) : String {
        val stringWriter = StringWriter()
        try {
            val settings = target as WriterSettings
            val writer = ValueWriter(stringWriter, settings.htmlSafe, settings.indent, settings.lenient, settings.serializeNulls)
            writer.write(o)
            writer.finish()
            writer.out.flush()
        } catch (e: IOException) {
            // write errors are ignored; whatever was written is returned
        }
        return stringWriter.toString()
    }

    /**
     * Always notifies the pin listener, but moves a message only for action 0 and a real position.
     * The moved message's database row gets pin 0; the message leaves the pinned list, joins the
     * main list and is sorted in. A null header slot is placed at index 0 only while pinned
     * messages remain.
     */
    fun unpinMessage(position: Int, action: Int) {
        val adapter = target as MessageListAdapter
        adapter.listener.onPinChanged()
        if (action == 0 && position != -1) {
            val model = adapter.pinnedMessages[position] as AGMG_MessageModel
            val id = model.getId()
            val body = model.getBody()
            val sorted = model.getSorted()
            val read = model.getRead()
            adapter.database.updateMessage(0, read, sorted, id, body)
            model.setPin(0)
            adapter.pinnedMessages.removeAt(position)
            adapter.pinnedAdapter.notifyItemRemoved(position)
            adapter.messages.add(model)
            // A leading null is the header slot; it is removed before sorting and put back
            // afterwards only if still needed.
            if (adapter.messages[0] == null) {
                adapter.messages.removeAt(0)
            }
            adapter.messages.sortWith(ItemComparator(15))
            if (!adapter.pinnedMessages.isEmpty()) {
                adapter.messages.add(0, null)
                adapter.notifyItemInserted(adapter.messages.indexOf(model))
                // Rows from index 1 onward are refreshed because sorting can shift every position
                // after the header.
                adapter.notifyItemRangeChanged(1, adapter.messages.size - 1)
            } else {
                adapter.notifyDataSetChanged()
            }
            adapter.listener.onMessageUpdated(1, model)
        }
    }

    /**
     * Returns the existing token for an id, or stores and returns a new one, so repeated calls
     * share one token; a null id is also a valid key.
     */
    fun getOrCreateWorkSpec(id: WorkGenerationId?): WorkToken {
        val tokens = target as LinkedHashMap<WorkGenerationId?, WorkToken>
        val workSpec = tokens.getOrPut(id) { WorkToken(id) }
        return workSpec
    }

    fun removeWorkSpec(id: WorkGenerationId): WorkToken? {
        return (target as LinkedHashMap<WorkGenerationId, WorkToken>).remove(id)
    }

    /**
     * Matches are gathered first and removed afterwards, because removing while iterating the
     * entry set would fail. The result keeps insertion order.
     */
    fun removeWorkSpecs(workSpecId: String): List<WorkToken?> {
        val tokens = target as LinkedHashMap<WorkGenerationId, WorkToken>
        val entries = tokens.entries

        val result = LinkedHashMap<WorkGenerationId, WorkToken>()
        for (element in entries) if (element.key.workSpecId == workSpecId) result[element.key] = element.value

        result.forEach { (key, _) ->
            tokens.remove(key)
        }

        return CollectionSlicer.toList(result.values)
    }

    /**
     * Sorts the given list in place with the target comparator and returns that same list.
     */
    override fun apply(o: Any?): Any? {
        val list = o as MutableList<Any?>
        Collections.sort(list, target as ItemComparator)
        return list
    }

    /**
     * Returns 0 to 255, turning end of stream into EndOfStreamException.
     */
    override fun readByte() : Short {
        val v = (target as InputStream).read()
        if (v == -1) throw EndOfStreamException()
        return v.toShort()
    }

    /**
     * skip may return 0 without the stream ending, so one byte is read to tell the two cases
     * apart. The result is the count actually skipped: count 10 with 3 bytes left returns 3, and a
     * count of zero or less returns 0.
     */
    override fun skipBytes(count: Long): Long {
        return if (count <= 0) 0 else {
            var remaining = count
            while (remaining > 0) {
                val skipped = (target as InputStream).skip(remaining)
                if (skipped > 0) {
                    remaining -= skipped
                } else if ((target as InputStream).read() == -1) {
                    break
                } else {
                    remaining -= 1
                }
            }
            count - remaining
        }
    }

}
