/*
 * Each instance serves one purpose: a constructor fixes kind and fills target with what that
 * purpose needs, such as an activity for ad callbacks, a StringBuilder for collecting a node
 * tree's text, a ContentInfo builder, an image reader or a camera controller. The ad callbacks
 * onAdFailedToShow, onAdShowed, onAdFailed and onAdShown branch on kind, while most other methods
 * ignore kind and rely only on what target holds. showStyleSheet is the one method that rewrites
 * target after construction. The companion's helpers build settings-request headers and query
 * parameters and show the symbol picker sheet without needing an instance.
 */
package unnamed

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.RectF
import android.hardware.camera2.CameraAccessException
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import com.ads.config.view.LibFrameLayout
import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_ContactsBackupActivity
import com.lanmetor.messages.smstexting.activity.AGMG_EmojiMessengerActivity
import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageSelectActivity
import com.lanmetor.messages.smstexting.activity.AGMG_MessagesBackupActivity
import com.lanmetor.messages.smstexting.activity.AGMG_ShareContactsActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.alexvasilkov.gestures.views.GestureImageView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.CircularRevealRelativeLayout
import com.google.android.material.textview.MaterialTextView
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException

/**
 * One object serves many callback interfaces. `kind` picks the branch a shared method takes and
 * decides what `target` must hold. Each method casts `target` to the type its kind was built with,
 * so calling a method meant for another kind throws ClassCastException.
 */
class MultiCallbackHandler : ResponseHandler, NativeAdListener,
    AdResultListener, AdLoadCallback, Listener5, TreeVisitor, LayoutTransformer,
    ClickHandler6, ContentBuilder, AssetSourceFactory, ValueSupplier, InstanceFactory,
    ResourceConverter, CallbackDispatcher, LoaderFactory,
    AdShowCallback {

    /**
     * Fixed at construction; only the ad callbacks and buildLoader branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so whatever outside code writes here is what every later cast sees.
     */
    @JvmField
    var target: Any? = null


    /**
     * Leaves target null, so only methods that never read target, such as openAsset and onAdShown,
     * are usable; the flag does not affect the object.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * General form: the caller must pair each kind with the target type its methods cast to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }


    /**
     * Kind 25 holds the app's manifest meta-data bundle. Bundle.EMPTY takes its place when no
     * meta-data is declared, so sessionsEnabled never casts null.
     */
    constructor(context: Context) {
        this.kind = 25
        // getApplicationInfo throws PackageManager.NameNotFoundException when the package is not
        // installed; here it is the app's own package.
        this.target =
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                ?: Bundle.EMPTY
    }

    /**
     * Kind 0 keeps the work database in target; the RoomStatementAdapter created below is not kept
     * in any field.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.target = database
        RoomStatementAdapter(database, 3)
    }

    /**
     * Kind 10 stores only the text view; the reveal layout argument is not kept.
     */
    constructor(layout: CircularRevealRelativeLayout, binding: MaterialTextView) {
        this.kind = 10
        this.target = binding
    }

    /**
     * Kind 15 starts with an empty RectF, all coordinates zero; the image view is not kept.
     */
    constructor(view: GestureImageView) {
        this.kind = 15
        this.target = RectF()
    }

    /**
     * Kind 23 holds a CallbackHolder(25), kind 28 an AltDeviceQuirk and any other kind a
     * DeviceQuirk. The quirk casts admit null, so target may be null for those kinds.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.target = when (kind) {

            23        -> CallbackHolder(25)
            // A stored value of another type throws ClassCastException here, while an absent quirk
            // leaves target null.
            28        -> QuirkRegistry.quirks.get(AltDeviceQuirk::class.java) as AltDeviceQuirk?
            else      -> QuirkRegistry.quirks.get(DeviceQuirk::class.java) as DeviceQuirk?
        }
    }

    /**
     * Kind 18 keeps the url that parseSettings reads back as a String. A null url throws here
     * instead of being stored.
     */
    constructor(url: String?, factory: RequestFactory?) {
        // The factory argument is not kept; parseSettings uses the stored url only in its log
        // messages.
        this.kind = 18
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        this.target = url
    }

    /**
     * Kind 17 holds a ContentInfo builder. setFlags, setExtras, setLinkUri and build all act on
     * that one builder, so calls after build still change it.
     */
    constructor(data: ClipData, i: Int) {
        this.kind = 17
        // ContentInfo and its builder exist only from API 31, so instances of this kind need
        // Android 12 or later.
        this.target = ContentInfoHelper.newBuilder(data, i)
    }

    override fun onNullAdFailure() {
        // target must be a PagerAdHolder whose binding is a PagerAdBinding; GONE collapses the ad
        // container so it takes no space in the page.
        Log.e("ViewPagerAdapterWithNat", "onAdFailedToShow: The native ad failed to show because of a null object.")
        ((target as PagerAdHolder).binding as PagerAdBinding).adContainer.visibility = View.GONE
    }

    // Collects the text of the visited tree, separating block elements and line breaks with a space
    override fun onEnter(node: TreeNode, depth: Int) {
        // target must be the StringBuilder being filled; together with onExit, nodes are appended
        // in traversal order.
        val sb = target as StringBuilder
        if (node is TextItem) {
            val s = node.content()
            // Text is collapsed unless its parent keeps whitespace or it is raw text. The last
            // argument tells the normalizer whether the buffer already ends in a space, so
            // whitespace at node boundaries never doubles.
            if (!ElementItem.keepsWhitespace(node.parent) && node !is RawTextItem) {
                WhitespaceUtil.appendNormalized(sb, s, TextItem.endsWithSpace(sb))
            } else {
                // Whitespace-keeping and raw text is copied verbatim, including runs of spaces and
                // line breaks.
                sb.append(s)
            }
        } else if (node is ElementItem) {
            // No separator is added before any text exists, so the result never starts with a
            // space from an element.
            if (sb.length > 0) {
                val tag = node.tag
                // e.g. <p>a</p><p>b</p>: entering the second p finds "a" without a trailing space
                // and adds one, so the text reads "a b"; inline tags other than br add nothing.
                if ((tag.isBlock || tag.name == "br") && !TextItem.endsWithSpace(sb)) {
                    sb.append(' ')
                }
            }
        }
    }

    override fun setFlags(i: Int) {
        // Valid only for kind 17; each call replaces the flags set earlier on the shared builder.
        return ContentInfoHelper.setFlags(target as ContentInfo.Builder, i)
    }

    override fun setExtras(bundle: Bundle?) {
        return ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun build(): ContentPayload {
        // Each call builds a new ContentInfo from the builder's current state and wraps it twice
        // into the app's ContentPayload.
        val source = (target as ContentInfo.Builder).build()
        return ContentPayload(PlatformContentPayload(source))
    }

    override fun setLinkUri(uri: Uri?) {
        return ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    // A block element followed by text gets a separating space
    override fun onExit(node: TreeNode, depth: Int) {
        // e.g. <div>x</div>y: after the div closes, its next sibling is text, so a space goes in
        // and the result is "x y" rather than "xy".
        if (node is ElementItem && node.tag.isBlock && node.nextSibling() is TextItem) {
            val sb = target as StringBuilder
            if (!TextItem.endsWithSpace(sb)) {
                sb.append(' ')
            }
        }
    }

    /**
     * Runs the function synchronously and returns an already completed future holding its result.
     */
    override fun apply(o: Any?): FutureResult {
        // An exception thrown by the function propagates to the caller instead of failing the
        // future.
        return FutureUtils.immediate((target as ValueFunction).apply(o))
    }

    override fun create(): Any {
        // target must be a RequestBundle; every call builds a new RequestTask from its config and
        // request.
        val bundle = target as RequestBundle
        return RequestTask(bundle.config as RequestConfig, bundle.request as HttpRequest)
    }

    override fun get(): Any?    {
        // Returns target as stored, e.g. the url for kind 18 or, after showStyleSheet, the dialog.
        return target
    }

    override fun openAsset(manager: AssetManager, s: String): AssetSource {
        // Uses neither target nor kind; each call opens a new AssetFileSource for the asset named
        // s.
        return AssetFileSource(manager, s, 0)
    }

    override fun onAdShown(s: String) {
        // Kind 6 ignores the event; every other kind only logs s.
        when (kind) {
            6        -> {

            }
            else     -> {
                Log.e("ViewPagerAdapterWithNat", "onAdShowed: " + s)
            }
        }
    }

    /**
     * The listener and executor are read, and the state reset, under the reader's lock. The
     * listener itself runs after the lock is released, either posted to the executor or on the
     * calling thread when none is set.
     */
    override fun onAvailable(source: ImageSource) {
        var listener: CallbackDispatcher? = null
        var executor: Executor? = null
        // Synchronizing on the reader's own lock keeps listener and executor consistent with code
        // that sets them under that lock.
        synchronized((target as ImageReaderWrapper).lock) {
            val reader = target as ImageReaderWrapper
            listener = reader.listener
            executor = reader.executor
            // Reset and refresh both happen before any notification goes out.
            reader.state.reset()
            (target as ImageReaderWrapper).refresh()
        }
        if (listener != null) {
            if (executor != null) {
                // TaskRunnable kind 28 carries this handler and the captured listener to the
                // executor.
                executor!!.execute(TaskRunnable(28, this, listener!!))
            } else {
                // The listener receives the reader held in target, not the source that arrived.
                listener!!.onAvailable(target as ImageReaderWrapper)
            }
        }
    }

    /**
     * A null ad leaves the frame as it was. The view is inflated without attaching and added only
     * after the frame is cleared, so the frame holds just this ad.
     */
    override fun onNativeAdLoaded(ad: NativeAd?, s: String) {
        Log.e(/* tag = */ ContentValues.TAG, /* msg = */ "onAdLoaded: " + s)
        if (ad != null) {
            // target must be the home activity, whose binding's adFrame hosts the ad.
            val activity = target as AGMG_HomeActivity
            val nativeAdView =
                activity.layoutInflater.inflate(
                    R.layout.ad_native_banner_layout,
                    activity.binding.adFrame,
                    false
                ) as NativeAdView

            // The asset views are registered on the NativeAdView before the ad is bound, so the
            // ads SDK can tie clicks and impressions to them.
            nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
            nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
            nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
            nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)


            LibFrameLayout.bindNativeAd(ad, nativeAdView)

            activity.binding.adFrame.removeAllViews()
            activity.binding.adFrame.addView(nativeAdView)
        }
    }

    /**
     * No kind takes any action when the ad closes.
     */
    override fun onAdClosed() {

    }

    /**
     * Kinds 2, 3 and 8 log the failure and load a fresh interstitial for the same activity. Kind 6
     * hides the container. Any other kind treats target as the splash activity and calls proceed()
     * so it moves on without the ad.
     */
    override fun onAdFailedToShow(s: String) {
        when (kind) {

            2        -> {
                Log.e(ContentValues.TAG, "onAdFailedToShow: " + s)
                // Kind 2 passes the ad id as it is, null included, while kinds 3 and 8 assert it
                // with !! and throw on a null id.
                AGMG_SplashActivity.interstitialLoader.load(target as AGMG_ContactsBackupActivity, AGMG_SplashActivity.adPrefs.interstitialId(), AdResultCallback(11))
            }

            3        -> {
                Log.e(ContentValues.TAG, "onAdFailedToShow: " + s)
                AGMG_SplashActivity.interstitialLoader.load(target as AGMG_EmojiMessengerActivity, AGMG_SplashActivity.adPrefs.interstitialId()!!, AdResultCallback(12))
            }

            6        -> {
                // Kind 6 neither logs nor reloads; it only collapses the backup screen's ad
                // container.
                val activity = target as AGMG_MessagesBackupActivity
                (activity.binding.adContainer as CircularRevealLinearLayout).visibility = View.GONE
            }
            8        -> {
                Log.e(
                    /* tag = */ "AGMG_ShareContactsActivity",
                    /* msg = */ "onAdFailedToShow: " + s
                )
                AGMG_SplashActivity.interstitialLoader.load(target as AGMG_ShareContactsActivity, AGMG_SplashActivity.adPrefs.interstitialId()!!, LoggingCallback(27))
            }

            else     -> {
                // Any kind not listed lands here and casts target to the splash activity, so
                // instances built for other screens throw ClassCastException.
                LogText.logJoined("onFailedToLoad: ", s, "AGAL_SplashActivity")
                var state = AGMG_SplashActivity.loadState
                (target as AGMG_SplashActivity).proceed()
            }
        }
    }

    override fun onAdOpened() {

    }

    override fun onSuccess(o: Any?) {
        // The result is only cast; a non-null value other than Void would throw
        // ClassCastException.
        var result = o as Void?
    }

    /**
     * Shows the loaded native ad in the language screen's frame, passing one small layout per ad
     * source and a kind-3 holder wrapping this handler.
     */
    override fun onAdLoaded(s: String) {
        Log.e(/* tag = */ "AGMG_LanguageActivity", /* msg = */ "onAdLoaded: " + s)
        // The loader comes from a static on the splash activity, not from target.
        val loader = AGMG_SplashActivity.nativeAdLoader
        val activity = target as AGMG_LanguageSelectActivity
        // show gets the screen, its ad frame, two small native layouts and a CallbackHolder of
        // kind 3 wrapping this handler.
        loader.show(
            activity,
            activity.binding.adFrame as FrameLayout,
            R.layout.ad_native_google_small,
            R.layout.ad_native_facebook_small, CallbackHolder(this, 3)
        )
    }

    /**
     * Only status 200 to 203 counts as success. Any other code returns null, logged at error level
     * when level 6 (Log.ERROR) is enabled. An unparsable body is logged as a warning and also
     * yields null, so callers only need a null check.
     */
    fun parseSettings(result: HttpResult): JSONObject? {
        var json: JSONObject? = null
        // target must be the url string from the kind-18 constructor; it appears only in log
        // messages.
        var url = target as String
        val code = result.code
        val s2 = "Settings response code was: $code"
        val logger = LoggingCallback.DEFAULT
        // The status is logged at debug level before any check, whatever it is.
        logger.debug(s2)
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            val message = "Settings request failed; (status: " + code + ") from " + url
            // isLoggable(6) gates only the Log.e line; null is returned either way, e.g. for
            // status 204 or 404.
            if (logger.isLoggable(6)) {
                Log.e("FirebaseCrashlytics", message, null)
            }
            return null
        } else {
            val body = result.body
            try {
                // A body that is not a JSON object, e.g. "[]", throws here and is caught below,
                // leaving json null.
                json = JSONObject(body)
            } catch (e: Exception) {
                logger.warn(
                    /* message = */ "Failed to parse settings JSON from $url"
                , /* cause = */ e
                )
                // The raw body is logged after the parse error to show what came back.
                logger.warn("Settings response $body", null)
            }
            return json
        }
    }

    /**
     * A null resource passes through as null instead of being wrapped.
     */
    override fun convert(resource: ResourceHolder?, options: DecodeOptions?): ResourceHolder? {
        // target must be the Resources; options are not passed on to the wrapper.
        return if (resource == null) null else DrawableResourceHolder(target as Resources, resource)
    }

    /**
     * Kind 11 loads from the AssetManager in target. Every other kind wraps the CallbackHolder in
     * target.
     */
    override fun buildLoader(registry: LoaderRegistry): DataLoader {
        when (kind) {
            11         -> {
                // Kind 11 also hands this handler to the loader along with the AssetManager.
                return AssetDataLoader(0, target as AssetManager, this)
            }
            else       -> {
                return WrappedDataLoader(target as CallbackHolder)
            }
        }
    }


    private fun ignore(s: String) {
    }


    /**
     * Afterwards target holds the dialog that is shown, replacing whatever target held before.
     * Edge-to-edge follows the theme's enableEdgeToEdge attribute and defaults to false when the
     * theme does not set it.
     */
    fun showStyleSheet(context: Context, s: String, shareTarget: ShareTarget) {
        val text = s
        // One helper serves both the copy and share listeners built below.
        val actions = TextActionHelper(context, false)
        val sheet = AppDialog(context, R.style.BottomSheetDialog)
        // target already holds the sheet when StyleFilterListener receives this handler below.
        target = sheet
        // Inflated with a null parent, so the root's layout_ attributes in the XML are not applied
        // by inflation.
        val view = LayoutInflater.from(context).inflate(R.layout.chat_style_bottom, null)
        val btCopy = view.findViewById<View>(R.id.imgCopy) as View
        btCopy.setOnClickListener(CopyTextListener(actions, text, 0))
        val txtShare = view.findViewById<View>(R.id.imgShare) as View
        txtShare.setOnClickListener(ShareTextListener(shareTarget, actions, text, 0))
        val linear = view.findViewById<LinearLayout>(R.id.filter)
        linear.setOnTouchListener(PressEffectListener(linear, 0))
        linear.setOnClickListener(StyleFilterListener(this, 0))
        (view.findViewById<View>(R.id.preview_font) as TextView).text = text
        val result = sheet
        // The attribute is read from the sheet's own context theme rather than the caller's
        // context.
        result.edgeToEdgeEnabled = result.context.theme
            .obtainStyledAttributes(intArrayOf(R.attr.enableEdgeToEdge))
            .getBoolean(0, false)
        target = result
        // Content is set before show, so the sheet opens fully populated.
        result.setContentView(view)
        (target as AppDialog).show()
    }

    companion object {
        @JvmStatic
        fun putHeader(request: HttpRequest, s: String, s1: String?) {
            // A null value skips the header entirely; a repeated name overwrites the earlier
            // value.
            if (s1 != null) {
                (request.headers as HashMap<String, String>).put(s, s1)
            }
        }

        @JvmStatic
        fun queryParams(query: SettingsQuery): HashMap<String?, String?> {
            val hashMap = HashMap<String?, String?>()
            // build_version and display_version are put even when null, since only instance is
            // checked.
            hashMap["build_version"] = query.buildVersion
            hashMap["display_version"] = query.displayVersion
            // source is stored as decimal text, e.g. 4 becomes "4".
            hashMap["source"] = Integer.toString(query.source)
            val instance = query.instance
            // A null or empty instance leaves the key out instead of sending an empty value.
            if (!TextUtils.isEmpty(instance as CharSequence?)) {
                hashMap["instance"] = instance
            }
            return hashMap
        }

        @JvmStatic
        fun addHeaders(request: HttpRequest, query: SettingsQuery) {
            // Each header passes through putHeader, so a null query field drops only its own
            // header.
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", query.appId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.4.0")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", query.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", query.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", query.osDisplayVersion)
            // The installation id is fetched from the provider at call time, each time headers are
            // added.
            putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", query.installationIdProvider.fetchIds().installationId)
        }

        @JvmStatic
        fun splitWords(s: String): ArrayList<String> {
            val list = ArrayList<String>()
            // Splitting on single spaces yields empty pieces for runs of spaces; dropLastWhile
            // removes only the trailing ones.
            val split = s.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val array = split
            val len = array.size
            var i = 0
            while (i < len) {
                val item = array[i]
                // e.g. "a  b " splits to [a, "", b, ""], the last empty piece is dropped and this
                // check removes the middle one, giving [a, b]; a tab does not split words.
                if (item != null && item.trim { it <= ' ' } != "") {
                    list.add(item)
                }
                i++
            }
            return list
        }

        @JvmStatic
        fun showSymbolSheet(context: Context, text: EditText) {
            // Inflated without a parent; setContentView on the sheet attaches it.
            val view = LayoutInflater.from(context).inflate(R.layout.chat_symbol, null)
            val sheet = AppDialog(context, R.style.BottomSheetDialog)
            sheet.setContentView(view)
            view.findViewById<View>(R.id.back_delete)
                .setOnClickListener(SymbolDeleteListener(text, 0))
            view.findViewById<View>(R.id.delete).setOnClickListener(SymbolDeleteListener(text, 1))
            val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group_sym)
            // rd1 is checked before the change listener is set, so this first selection never
            // reaches SymbolTabListener.
            radioGroup.check(R.id.rd1)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerviewSheet)
            // Symbols are laid out five per row.
            recyclerView.layoutManager = GridLayoutManager(context, 5)
            radioGroup.setOnCheckedChangeListener(SymbolTabListener(context, recyclerView, text))
            val symbol = context.getString(R.string.SYM1)
            // The initial list is the SYM1 string split on spaces, the set shown for the
            // pre-checked rd1 tab.
            recyclerView.adapter =
                MediaListAdapter(splitWords(symbol), SymbolPickListener(text, 10), 1)
            val window = sheet.window
            // A dim amount of 0 keeps the screen behind the sheet undimmed.
            window!!.setDimAmount(0.0f)
            sheet.show()
        }
    }

    /**
     * Returns null when the key is absent, so callers can tell unset apart from false. Requires
     * the kind-25 bundle in target.
     */
    fun sessionsEnabled(): Boolean? {
        // target must be the kind-25 bundle; with the Bundle.EMPTY fallback every call returns
        // null.
        val bundle: BaseBundle = target as Bundle
        return if (bundle.containsKey("firebase_sessions_enabled")) bundle.getBoolean("firebase_sessions_enabled") else null
    }


    fun draw(canvas: Canvas) {}


    /**
     * Kind 4 hides the home screen's ad frame. Every other kind hides the language screen's ad
     * container.
     */
    override fun onAdFailed(s: String) {

        when (kind) {
            4        -> {
                // Kind 4 logs and collapses the home screen's adFrame with GONE.
                LogText.logJoined("onAdFailed: ", s, "ContentValues")
                (target as AGMG_HomeActivity).binding.adFrame.visibility = View.GONE
            }

            else     -> {
                // Every other kind casts target to the language screen, so instances built for
                // other screens throw ClassCastException.
                LogText.logJoined("onAdFailed: ", s, "AGMG_LanguageActivity")
                ((target as AGMG_LanguageSelectActivity).binding.adContainer as CircularRevealLinearLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Every branch clears interstitialFlag, zeroes interstitialCount and then starts loading the
     * next interstitial for the same activity.
     */
    override fun onAdShowed() {
        when (kind) {
            2        -> {
                Log.e(ContentValues.TAG, "onAdShowed: ")
                AGMG_SplashActivity.interstitialFlag = false
                // The counters are cleared before load is called, so they stay cleared even if
                // loading fails.
                AGMG_SplashActivity.interstitialCount = 0
                val loader = AGMG_SplashActivity.interstitialLoader
                // Kind 2 passes the id unchecked; kind 3 and the default branch assert it non-null
                // with !!.
                val adId = AGMG_SplashActivity.adPrefs.interstitialId()
                val callback = LoggingCallback(11)
                loader.load(target as AGMG_ContactsBackupActivity, adId, callback)
            }
            3        -> {
                Log.e(ContentValues.TAG, "onAdShowed: ")
                AGMG_SplashActivity.interstitialFlag = false
                AGMG_SplashActivity.interstitialCount = 0
                val loader = AGMG_SplashActivity.interstitialLoader
                val adId = AGMG_SplashActivity.adPrefs.interstitialId()!!
                val callback = LoggingCallback(12)
                loader.load(target as AGMG_EmojiMessengerActivity, adId, callback)
            }
            else     -> {
                Log.e(
                    /* tag = */ "AGMG_ShareContactsActivity",
                    /* msg = */ "onAdShowed: "
                )
                AGMG_SplashActivity.interstitialFlag = false
                AGMG_SplashActivity.interstitialCount = 0
                val loader = AGMG_SplashActivity.interstitialLoader
                val adId = AGMG_SplashActivity.adPrefs.interstitialId()!!
                // The default branch casts target to the share-contacts screen and uses an
                // AdEventCallback instead of a LoggingCallback.
                val callback = AdEventCallback(27)
                loader.load(target as AGMG_ShareContactsActivity, adId, callback)
            }
        }
    }


    /**
     * For a closed surface, the first attached session config using that surface is found. Only
     * its first error listener is notified, and it runs on the main-thread executor. This path
     * returns before any state change.
     */
    override fun onFailure(e: Throwable) {
        if (e is SurfaceClosedException) {
            val camera = target as CameraController
            val surface = e.surface
            var config: SessionSetup? = null
            // Configs are scanned in iteration order; the first whose surfaces include the closed
            // surface is used.
            for (candidate in camera.attachState.attachedConfigs() as Collection<SessionSetup>) {
                if (candidate.surfaces().contains(surface)) {
                    config = candidate
                    break
                }
            }
            if (config != null) {
                val owner = target as CameraController
                val executor = TypeChecks.mainThreadExecutor()
                val listeners = config.errorListeners
                // A matched config without error listeners posts nothing, yet the method still
                // returns below.
                if (!listeners.isEmpty()) {
                    val listener = listeners[0] as SessionErrorHandler
                    // A new Throwable puts the current stack into the debug log.
                    owner.debugLog("Posting surface closed", Throwable())
                    // The posted task gets the first listener together with the matched config.
                    executor.execute(ErrorDispatchTask(listener, config))
                }
            }
            // Returns even when no config matched, so surface-closed failures never reach the
            // state check or setState.
            return
        }


        // Cancellation is only logged and never changes the camera state.
        if (e is CancellationException) {
            (target as CameraController).debugLog(
                /* message = */ "Unable to configure camera cancelled"
            , /* cause = */ null
            )
            return
        }
        // The error is recorded through setState only while the state is 4. In any other state
        // only the logging below happens.
        if ((target as CameraController).state == 4) {
            (target as CameraController).setState(4, CameraError(4, e), true)
        }
        // Only access and timeout failures get an extra log line. Other exceptions produce none.
        if (e is CameraAccessException) {
            (target as CameraController).debugLog(
                /* message = */ "Unable to configure camera due to " + e.message
            , /* cause = */ null
            )
        } else if (e is TimeoutException) {
            // The timeout line goes through CameraLog under a fixed tag, not debugLog, and names
            // the camera's id from info.
            CameraLog.error(
                /* tag = */ "Camera2CameraImpl"
            , /* msg = */ "Unable to configure camera " + (target as CameraController).info.cameraId + ", timeout!"
            )
        }
    }


}
