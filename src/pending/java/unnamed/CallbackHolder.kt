/*
 * A single callback object serves many unrelated interfaces: web message listening, reflective
 * construction, cell info formatting, header storage, future completion, image delivery, menu
 * dispatch, ad events and settings caching. Each constructor fixes an integer type code and
 * usually stores a target object. Most methods cast target to the class they need, so a holder
 * must only be used through the callbacks that match how it was built. For example, the header
 * methods need the array from the HeadersBuilder constructor, and the task listeners need the
 * CountDownLatch from the single-int constructor. Where one interface method serves several
 * screens, type picks the branch.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.ads.config.view.LibFrameLayout
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_ContactsBackupActivity
import com.lanmetor.messages.smstexting.activity.AGMG_EmojiMessengerActivity
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageSelectActivity
import com.lanmetor.messages.smstexting.activity.AGMG_MessagesBackupActivity
import com.lanmetor.messages.smstexting.activity.AGMG_ShareContactsActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.yandex.metrica.impl.interact.CellularNetworkInfo

import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONObject

class CallbackHolder :
    WebMessageListenerBoundaryInterface,
    DiffCallbackBridge, AdShowCallback, NativeAdListener, InstanceProvider, AdResultListener, MenuModelCallback,
    PageChangeCallback,
    com.yandex.metrica.impl.ob.Bk, OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener, FutureResolver, InputMapper, ResultCallback4, CallbackDispatcher, ListenerBridge {

    /**
     * Branch selector read by attachCompleter, onAdShown, onAdFailedToShow, onAdFailed and
     * toString; constructors set fixed codes such as 12 for the settings file and 22 for headers.
     */
    val type: Int
    /**
     * Shared state every cast-based method works on; a mismatched class makes the cast throw
     * ClassCastException.
     */
    var target: Any? = null

    /**
     * flag is not read and target stays null, so any method that casts target to a non-null type
     * fails until target is assigned.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * A null delegate is rejected by requireNonNull before anything is stored.
     */
    constructor(delegate: DelegateHandle) {
        type = 11
        Arguments.requireNonNull(delegate)
        target = delegate
    }

    /**
     * token is not read; target is always a fresh IntPair(0, 1).
     */
    constructor(token: InitToken) {
        type = 26
        target = IntPair(0, 1)
    }

    /**
     * The file lives in the store's files directory; readCachedSettings reads it later.
     */
    constructor(fileStore: FileStore) {
        type = 12
        target = File(fileStore.filesDir as File, "com.crashlytics.settings.json")
    }

    constructor(function: Function1<*, *>) {
        type = 29
        target = function
    }

    /**
     * toTypedArray makes a new array, so later changes to the builder's list do not show up in
     * this holder's headers.
     */
    constructor(builder: HeadersBuilder) {
        type = 22
        val namesAndValues = builder.namesAndValues
        target = namesAndValues.toTypedArray()
    }

    /**
     * On API 28 and later a null device fails requireNonNull. Older APIs wrap the handler in a
     * ValueHolder with code 14 and pass it to CameraDeviceBase.
     */
    constructor(device: CameraDevice, handler: Handler) {
        type = 13
        if (Build.VERSION.SDK_INT >= 28) {
            target = CameraDeviceApi28(Objects.requireNonNull(device), null)
        } else {
            target = CameraDeviceBase(device, ValueHolder(handler, 14))
        }
    }

    /**
     * For example, CallbackHolder(7) falls to the else branch and holds a latch of count 1, which
     * the first of onSuccess, onFailure or onCanceled releases.
     */
    constructor(type: Int) {
        this.type = type
        // the held object depends on the callback type
        target = when (type) {
            18 -> Handlers.createAsync(Looper.getMainLooper())
            20 -> Any()
            25 -> Debouncer(500L)
            else -> CountDownLatch(1)
        }
    }

    /**
     * Converts the raw WebView boundary handlers into proxy interfaces, builds a WebMessageData
     * from the payload and ports, and hands it to the WebMessageCallback held in target together
     * with a reply proxy.
     */
    override fun onPostMessage(
        webView: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {

        val webMessageBoundaryInterface =
            RecyclerUtils.createProxy(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val boundaryInterfaces =
            webMessageBoundaryInterface.ports
        // The loop fills every slot, so the port array ends up with no nulls and keeps the same
        // order as the boundary ports.
        val messagePorts = arrayOfNulls<WebMessagePortImpl>(
            boundaryInterfaces.size
        )
        for (i in boundaryInterfaces.indices) {
            val port = WebMessagePortImpl()
            port.boundaryInterface =
                RecyclerUtils.createProxy(
                    WebMessagePortBoundaryInterface::class.java,
                    boundaryInterfaces[i]
                ) as WebMessagePortBoundaryInterface
            messagePorts[i] = port
        }

        // When the array-buffer feature is supported, payload type 0 carries a string and 1 an
        // array buffer, and any other type yields null. Without the feature, the plain data field
        // is used.
        val webMessageCompat: WebMessageData?
        if (WebFeatureFlags.webMessageArrayBuffer.isSupported()) {
            val payload =
                RecyclerUtils.createProxy(
                    WebMessagePayloadBoundaryInterface::class.java,
                    webMessageBoundaryInterface.messagePayload
                ) as WebMessagePayloadBoundaryInterface
            when (payload.type) {
                0 -> {
                    val message = payload.asString
                    webMessageCompat =
                        WebMessageData(message, messagePorts)
                }

                1 -> {
                    val message = payload.asArrayBuffer
                    webMessageCompat =
                        WebMessageData(message, messagePorts)
                }

                else -> webMessageCompat =
                    null
            }
        } else {
            val message = webMessageBoundaryInterface.data
            webMessageCompat =
                WebMessageData(message, messagePorts)
        }
        // A message with an unrecognized payload type is dropped without calling the target
        // callback.
        if (webMessageCompat != null) {
            val replierBoundaryInterface: IsomorphicObjectBoundaryInterface =
                RecyclerUtils.createProxy(
                    JsReplyProxyBoundaryInterface::class.java,
                    replyProxy
                ) as JsReplyProxyBoundaryInterface
            // The reply proxy is the boundary object's peer; PeerFactory with code 2 builds it
            // when none exists yet, and the result is cast to ReplyProxy.
            val replyProxyCompat =
                replierBoundaryInterface.getOrCreatePeer(
                    PeerFactory(
                        replierBoundaryInterface,
                        2
                    )
                ) as ReplyProxy
            (target as WebMessageCallback).onPostMessage(
                webView, webMessageCompat, sourceOrigin, isMainFrame, replyProxyCompat
            )
        }
    }


    /**
     * Feature names reported to the WebView side as handled by this listener.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    /**
     * Calls the no-argument constructor held in target and wraps each reflective failure in a
     * RuntimeException that names the constructor.
     */
    override fun construct(): Any {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", e
            )
        } catch (e: InvocationTargetException) {
            // The cause is unwrapped so the exception thrown inside the constructor itself is
            // attached, not the reflective wrapper.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", e.cause
            )
        } catch (e: IllegalAccessException) {
            val helper = ReflectionUtil.helper
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    /**
     * Joins the non-empty cell fields into a key=value string separated by "&" and stores it in
     * the target's field a. For example, a network type of LTE and a cell id of 42 with all else
     * null gives "network_type=LTE&cell_id=42", possibly with the two pairs swapped. A null cell
     * info leaves the target unchanged.
     */
    override fun a(state: com.yandex.metrica.impl.ob.Ak) {
        val cellInfo = state.b()
        if (cellInfo != null) {
            val networkType = cellInfo.m()
            val operatorName = cellInfo.n()
            val operatorId = cellInfo.l()
            val countryCode = cellInfo.k()
            val cellId = cellInfo.b()
            val lac = cellInfo.e()
            val signalStrength = cellInfo.p()
            val map = HashMap<String, String?>()
            map["network_type"] = networkType
            map["operator_name"] = operatorName
            map["country_code"] = countryCode?.toString()
            map["operator_id"] = operatorId?.toString()
            map["cell_id"] = cellId?.toString()
            map["lac"] = lac?.toString()
            map["signal_strength"] = signalStrength?.toString()
            val builder = StringBuilder()
            // The separator starts empty so the first pair has no leading "&". Pairs follow
            // HashMap iteration order, not the order they were put in.
            var separator = ""
            for ((key, value) in map) {
                // isEmpty treats both null and "" as empty, so missing fields are left out
                // entirely.
                if (!TextUtils.isEmpty(value)) {
                    builder.append(separator)
                    builder.append(key)
                    builder.append("=")
                    builder.append(value)
                    separator = "&"
                }
            }
            (target as CellularNetworkInfo).a = builder.toString()
        }
    }

    /**
     * Lets the adapter see the child's holder detach, then stops the child's animation before the
     * view is removed at index.
     */
    fun removeChildAt(index: Int) {
        val recyclerView = target as RecyclerView
        val childAt = recyclerView.getChildAt(index)
        if (childAt != null) {
            val viewHolder = RecyclerView.getChildViewHolderInt(childAt)
            val adapter = recyclerView.mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            if (adapter != null && viewHolder != null) {
                adapter.onViewDetachedFromWindow(viewHolder)
            }
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    // header names sit at even indices, their values at the following odd ones
    fun size(): Int {
        // Integer division: an array of 6 entries gives 3 headers.
        return (target as Array<String>).size / 2
    }

    /**
     * Maps header index 2 to array slot 4; a negative product or one past the end returns null
     * rather than throwing.
     */
    fun name(index: Int): String? {
        val i = index * 2
        if (i >= 0) {
            val namesAndValues = target as Array<String>
            if (i < namesAndValues.size) {
                return namesAndValues[i]
            }
        }
        return null
    }

    /**
     * The value slot is 2*index+1; for example, index 0 reads slot 1.
     */
    fun value(index: Int): String? {
        val i = index * 2 + 1
        if (i >= 0) {
            val namesAndValues = target as Array<String>
            if (i < namesAndValues.size) {
                return namesAndValues[i]
            }
        }
        return null
    }

    /**
     * Case-insensitive lookup that scans pairs from the end, so the last duplicate wins. For
     * example, ["A","1","a","2"] with "A" returns "2".
     */
    fun findValue(name: String): String? {
        val namesAndValues = target as Array<String>
        // On an empty array i starts at -2, the loop is skipped and null is returned.
        var i = namesAndValues.size - 2
        while (i >= 0) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
            i -= 2
        }
        return null
    }

    /**
     * Type 21 attaches to a FutureChainImpl and any other type to a ListFutureImpl. checkState
     * makes a second attach fail, and the returned string is only a descriptive tag.
     */
    override fun attachCompleter(completer: Completer): Any {
        when (type) {
            21 -> {
                val chain = target as FutureChainImpl
                StateChecks.checkState("The result can only set once!", chain.completer == null)
                chain.completer = completer
                return "FutureChain[$chain]"
            }
            else -> {
                val future = target as ListFutureImpl
                StateChecks.checkState("The result can only set once!", future.completer == null)
                future.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    /**
     * Builds a ContextComponent from the Context inside the held ValueHolder, with a count setting
     * of 20 and a capacity setting of 16.
     */
    override fun get(): Any {
        val context = (target as ValueHolder).value as Context
        val countSetting = CountSetting(20)
        val capacitySetting = CapacitySetting(16)
        return ContextComponent(context, countSetting, capacitySetting)
    }

    /**
     * Used with the Function1 constructor (type 29); the function's result is returned unchanged.
     */
    override fun map(input: MapperInput): Any? {
        return (target as Function1<MapperInput, Any?>).invoke(input)
    }

    /**
     * Holding the state's lock keeps this from overlapping other code that locks the same object.
     * Once the state is closed, new images are ignored.
     */
    override fun onImageAvailable(imageReader: ImageReaderHandle) {
        val state = target as ProcessingImageReaderState
        synchronized(state.lock) {
            if (!state.closed) {
                var image: ImageHandle? = null
                try {
                    image = imageReader.acquireLatestImage()
                } catch (e: IllegalStateException) {
                    CameraLog.logError("ProcessingImageReader", "Failed to acquire latest image.", e)
                }
                // No image is available when the acquire returned null or its exception was logged
                // and swallowed.
                if (image != null) {
                    val tagBundle = image.imageInfo().tagBundle()
                    // An image whose capture id is not expected is closed so its buffer is
                    // released; otherwise the bundle takes it.
                    val captureId = tagBundle.tags.get(state.tagBundleKey) as Int?
                    if (!state.captureIdList.contains(captureId)) {
                        CameraLog.logWarning("ProcessingImageReader", "ImageProxyBundle does not contain this id: " + captureId)
                        image.close()
                    } else {
                        state.imageBundle.addImage(image)
                    }
                }
            }
        }
    }

    //---------RecyclerViewCallback----------

    override val isAtBottom: Boolean
        get() {
            // canScrollVertically(1) is false when the list cannot move further down, so this
            // returns true at the bottom.
            return !((target as ScrollTarget).view as RecyclerView).canScrollVertically(1)
        }


    override val isAtTop: Boolean
        get() {
            // Direction -1 checks upward scrolling, so this is true when the list is at its first
            // position.
            return !((target as ScrollTarget).view as RecyclerView).canScrollVertically(-1)
        }

    //---------RecyclerViewCallback----------

    override fun onPageSelected(position: Int) {}

    override fun onPageScrolled(positionOffsetPixels: Int) {}

    override fun onPageOffsetChanged(position: Int, offset: Float) {}

    /**
     * Returns false when the ActionMenuView has no click listener. Otherwise it returns true if
     * the toolbar's MenuHostHelper consumes the item or the toolbar listener's window callback
     * accepts it for feature id 0.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).mOnMenuItemClickListener
        var handled = false
        if (listener != null) {
            val toolbar = (listener as ToolbarMenuListener).toolbar as Toolbar
            val selected: Boolean
            // The menu host is asked first; the window callback is reached only when the host does
            // not consume the item.
            if (toolbar.mMenuHostHelper.dispatchMenuItem(item)) {
                selected = true
            } else {
                val toolbarListener = toolbar.mOnMenuItemClickListener
                selected = if (toolbarListener != null) {
                    ((toolbarListener as ToolbarItemClickAdapter).owner as ToolbarBar)
                        .windowCallbackWrapper.callback.onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
            if (selected) {
                handled = true
            }
        }
        return handled
    }

    /**
     * Forwards the mode change to the ActionMenuView's own builder callback if one is set.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val callback = (target as ActionMenuView).mMenuBuilderCallback
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Only type 3 logs; types 1 and 2 do nothing.
     */
    override fun onAdShown(errorMsg: String) {
        when (type) {
            1 -> {}
            2 -> {}
            3 -> {
                Log.e("AGMG_LanguageActivity", "onAdShowed: ".plus(errorMsg))
            }
        }
    }

    /**
     * Hides the ad container of the screen held in target: type 1 and type 2 each pick one screen,
     * and any other type uses the share-contacts screen.
     */
    override fun onAdFailedToShow(errorMsg: String?) {
        when (type) {
            1 -> {
                (target as AGMG_ContactsBackupActivity).apply {
                    val layoutAds = this.binding.layoutAds as CircularRevealLinearLayout
                    layoutAds.visibility = View.GONE
                }
            }
            2 -> {
                (target as AGMG_EmojiMessengerActivity).apply {
                    val layAds = binding.layoutAds as CircularRevealLinearLayout
                    layAds.visibility = View.GONE
                }
            }
            else -> {
                (target as AGMG_ShareContactsActivity).apply {
                    (binding.layoutAds as CircularRevealLinearLayout).visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Here the screen is held inside a ValueHolder rather than directly in target.
     */
    override fun hideNativeAd() {
        Log.e("AGMG_LanguageActivity", "onAdFailedToShow: The native ad failed to show because of a null object.")
        (((target as ValueHolder).value) as AGMG_LanguageSelectActivity).apply {
            (binding.layoutAds as CircularRevealLinearLayout).visibility =
                View.GONE
        }
    }

    /**
     * Type 4 hides the messages-backup ad container; every other type hides the splash ad frame.
     */
    override fun onAdFailed(error: String?) {
        when (type) {
            4 -> {
                LogUtils.logError("onAdFailed: ", error, "ContentValues")
                ((target as AGMG_MessagesBackupActivity).binding.nativeAdContainer as LibFrameLayout).visibility =
                    View.GONE
            }
            else -> {
                LogUtils.logError("onAdFailed: ", error, "AGAL_SplashActivity")
                ((target as AGMG_SplashActivity).binding.adFrame as FrameLayout).visibility =
                    View.GONE
            }
        }
    }

    /**
     * No type does anything here or in onAdClosed; the type 3 branches are empty.
     */
    override fun onAdOpened() {
        when(type){
            3 -> {}
        }
    }

    override fun onAdClosed() {

        when(type){
            3 -> {}
        }
    }

    /**
     * All three task outcomes count the latch down, so a thread waiting on it wakes on success,
     * failure or cancellation. With count 1, later calls have no further effect.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * A null ad only logs. Otherwise the banner layout is inflated against the container without
     * attaching it.
     */
    override fun onAdLoaded(nativeAd: NativeAd?, newNativeCounter: String) {

        Log.e("ContentValues", "onAdLoaded: ".plus(newNativeCounter))
        nativeAd?.let {
            (target as AGMG_MessagesBackupActivity).apply {
                // Passing false keeps the inflated view detached until it is added below, after
                // the container is emptied, so only one ad view remains.
                val adView = layoutInflater
                    .inflate(R.layout.ad_native_banner_layout, binding.nativeAdContainer as LibFrameLayout, false) as NativeAdView
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                // The asset views are assigned first so binding can fill them.
                LibFrameLayout.bindNativeAd(nativeAd, adView)
                (binding.nativeAdContainer as LibFrameLayout).removeAllViews()
                (binding.nativeAdContainer as LibFrameLayout).addView(adView)
            }
        }
    }

    /**
     * Asks the shared ad manager to show a native ad in the splash frame using two small layouts,
     * with an ObjectAdapter of code 8 wrapping this holder as its callback.
     */
    override fun onSplashAdLoaded(newNativeCounter: String) {
        Log.e("AGAL_SplashActivity", "onAdLoaded: ".plus(newNativeCounter))
        val adManager = AGMG_SplashActivity.adManager
        (target as AGMG_SplashActivity).apply {
            adManager.showNativeAd(
                this,
                this.binding.adFrame as FrameLayout,
                R.layout.ad_native_google_small,
                R.layout.ad_native_facebook_small,
                ObjectAdapter(this@CallbackHolder, 8)
            )
        }
    }

    /**
     * Parses the JSON file held in target (type 12 constructor). Returns null when the file is
     * missing or reading or parsing throws; the exception is logged, not rethrown.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val file = target as File
            // Log levels 3 and 2 are DEBUG and VERBOSE, so these messages are written only when
            // that tag is enabled.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            } else {
                stream = FileInputStream(file)
                settings = JSONObject(IoUtils.streamToString(stream))
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, including when no stream was opened.
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    /**
     * Type 22 prints one "name: value" line per header, so ["Host","x"] gives "Host: x\n". Other
     * types use the default Object text.
     */
    override fun toString(): String {
        when (type) {
            22 -> {
                val builder = StringBuilder()
                val count = size()
                for (i in 0 until count) {
                    builder.append(name(i))
                    builder.append(": ")
                    builder.append(value(i))
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

}
