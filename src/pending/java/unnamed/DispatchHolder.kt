/*
 * Holds one target object and a kind number set by the chosen constructor, and implements many
 * callback interfaces by casting target to the type each method expects. The service binding
 * methods use the ConcurrentHashMap from the no-argument constructor to track connections. The
 * write methods pass protobuf field writes on to a CodedOutput, and the diff methods compare list
 * items through a DiffState. The ad and insets callbacks branch on kind to pick an activity or
 * view. A method whose cast does not match the target given at construction fails with a
 * ClassCastException, and the companion keeps two lazily created shared instances.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity
import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity
import com.lanmetor.messages.smstexting.activity.AGMG_LoveEmotionActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SMSScheduleActivity
import com.lanmetor.messages.smstexting.activity.AGMG_ShareMessagesActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.textview.MaterialTextView
import java.util.NoSuchElementException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function2

class DispatchHolder : NativeAdListener, InterstitialAdCallback, WindowInsetsListener, SettingsStore, PermissionResultCallback, ChangeObserver, SurfaceCallback, ValueHolder, AdLoadCallback {

    /**
     * Selects the branch in onApplyWindowInsets, onAdError, onAdLoaded, onAdFailedToShow and
     * onAdShowedFullScreenContent. A value without its own branch falls to the else case of each.
     */
    val kind: Int

    /**
     * Kind 3 keeps the activity's "CounterPreference" preferences, opened with mode 0, as target.
     */
    constructor(activity: BaseActivity) {
        this.kind = 3
        val n: SharedPreferences =
            activity.getSharedPreferences("CounterPreference", 0)
        this.target = n
    }

    /**
     * Takes any target with any kind. The pairing must match the callbacks that are invoked later,
     * since each one casts target.
     */
    constructor(someTarget: Any?, n: Int) {
        this.kind = n
        this.target = someTarget
    }

    /**
     * Kind 1 with an empty ConcurrentHashMap, which is the form bindServiceTracked and
     * unbindService need for connection tracking.
     */
    constructor() {
        this.kind = 1
        this.target = ConcurrentHashMap<Any, Any>()
    }

    constructor(context: Context) {
        this.kind = 24
        this.target = ChatTextHelper(context, false)
    }

    /**
     * Setting this as output.writer makes schemas that write through codedOutput.writer call back
     * into these write methods. That is how nested messages in writeGroup and writeGroupEnd reach
     * the same output.
     */
    constructor(output: CodedOutput) {
        this.kind = 15
        Preconditions.checkNotNull(output, "output")
        this.target = output
        output.writer = this
    }

    constructor(text: EditText) {
        this.kind = 19
        val rch = ListenerContext(text)
        this.target = rch
    }

    /**
     * Only the text view is kept as target.
     */
    constructor(layout: ConstraintLayout, textView: MaterialTextView) {
        this.kind = 11
        this.target = textView
    }

    /**
     * Leaves target null, so only methods that never read target work until target is assigned.
     */
    constructor(kind_constant: Int) {
        this.kind = kind_constant
    }

    companion object {
        /**
         * Created on the first call to getDefaultInstance, with kind 0 and a null target.
         */
        var defaultInstance: DispatchHolder? = null

        @Volatile
        var sharedInstance: DispatchHolder? = null

        val lock: Any = Any()
        
        val DEFAULT_OPTIONS: ContactPayload = ContactPayload(
            0, false, false, 0, 0
        )

        /**
         * Synchronized on the companion, so concurrent first calls create only one instance.
         */
        @JvmStatic
        @Synchronized
        fun getDefaultInstance(): DispatchHolder? {
            if (defaultInstance == null) {
                defaultInstance = DispatchHolder(0)
            }
            return defaultInstance
        }

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists. The
         * second read inside the lock stops two threads that both saw null from each creating one.
         * The result is a kind 1 holder with a connection map.
         */
        @JvmStatic
        fun getSharedInstance(): DispatchHolder? {
            var instance = sharedInstance
            if (instance == null) {
                synchronized(lock) {
                    instance = sharedInstance
                    if (instance == null) {
                        instance = DispatchHolder()
                        sharedInstance = instance
                    }
                }
            }
            BaseTask.checkNotNull(instance)
            return instance
        }
    }

    /**
     * Returns target unchanged, whichever constructor set it.
     */
    override fun get(): Any? {
        return target
    }

    /**
     * Uses the context's class name as the tracking name and passes no executor, so the
     * three-argument bindService runs.
     */
    fun bindService(context: Context, intent: Intent, s: ServiceConnection, n: Int): Boolean {
        return bindServiceTracked(context, context.javaClass.getName(), intent, s, n, null)
    }

    fun bindServiceTracked(context: Context, name: String?, intent: Intent, s: ServiceConnection, n: Int, executor: Executor?): Boolean {
        // A target in a package whose application flags have the stopped bit set is refused with a
        // log and false. A package that cannot be found is not refused, and binding goes ahead.
        var done = false
        val component: ComponentName? = intent.getComponent()
        if (component != null) {
            val packageName = component.getPackageName()
            if ("com.google.android.gms".equals(packageName)) {}
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((PackageInspector.get(context)
                        .getApplicationInfo(0, packageName)
                        .flags and 2097152) != 0
                ) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.")
                    return false
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        // Connections that are not ManagedServiceConnection are recorded with themselves as both
        // key and value. ManagedServiceConnection instances skip the map entirely.
        if (s !is ManagedServiceConnection) {
            val map = target as ConcurrentHashMap<Any, Any?>
            val s2 = map.putIfAbsent(s, s)
            // putIfAbsent returns the existing value. An equal but different object that is
            // already registered only triggers a warning, and the existing mapping stays.
            if (s2 != null && s !== s2) {
                Log.w(
                    "ConnectionTracker",
                    String.format(
                        "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                        s,
                        name,
                        intent.getAction()
                    )
                )
            }
            try {
                // The executor overload is used only from API 29 on. On older platforms, or with
                // no executor, the flags-based overload runs.
                done = if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    context.bindService(intent, n, executor, s)
                } else {
                    context.bindService(intent, s, n)
                }
            } catch (th: Throwable) {
                // Both a thrown error and a false result remove the entry for s before leaving, so
                // a failed bind leaves s unregistered.
                map.remove(s, s)
                throw th
            }
            if (!done) {
                map.remove(s, s)
                return false
            }
        } else {
            done = if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                context.bindService(intent, n, executor, s)
            } else {
                context.bindService(intent, s, n)
            }
        }

        return done
    }

    fun unbindService(context: Context, connection: ServiceConnection) {
        // A tracked connection is unbound through its stored value, and its entry is removed in
        // finally even if unbinding throws. An untracked or managed connection is unbound
        // directly. Both paths swallow the three listed exception types.
        if (connection !is ManagedServiceConnection) {
            val map = target as ConcurrentHashMap<Any, Any?>
            if (map.containsKey(connection)) {
                try {
                    val tracked = map[connection] as ServiceConnection
                    try {
                        context.unbindService(tracked)
                    } catch (e: IllegalArgumentException) {
                        // failures to unbind are ignored
                    } catch (e: IllegalStateException) {
                    } catch (e: NoSuchElementException) {
                    }
                } finally {
                    map.remove(connection)
                }
                return
            }
        }
        try {
            context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
            // failures to unbind are ignored
        } catch (e: IllegalStateException) {
        } catch (e: NoSuchElementException) {
        }
    }

    /**
     * Stores the delivered Surface in slot 1 while holding the bridge's lock, so readers that take
     * the same lock see a consistent slot map.
     */
    override fun onSuccess(result: Any?) {
        val surface = result as Surface?
        synchronized((target as SurfaceHolderBridge).lock) {
            (target as SurfaceHolderBridge).surfaceSlots.put(1, surface)
        }
    }

    override fun onFailure(throwable: Throwable?) {
        val tag = "ProcessingSurfaceTextur"
        Logger2.error(tag, "Failed to extract Listenable<Surface>.", throwable)
    }

    override fun onAdOpened() {
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT. Both target and error must be non-null, or the !! throws.
     */
    fun showToast(error: ErrorInfo?) {
        val myFragment: DialogHost? = target as DialogHost?
        Toast.makeText(myFragment!!.requireContext(), error!!.message, 0).show()
    }

    /**
     * Two non-null items go to the diff callback's areItemsTheSame. Otherwise the positions match
     * only when both items are null, so a null never matches a non-null.
     */
    fun isItemSameAt(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val state = target as DiffState
        val t = state.oldList[oldItemPosition]
        val t2 = state.newList[newItemPosition]
        return if (t != null && t2 != null) {
            ((state.differ as ListDiffer).config.diffCallback as ItemDiffCallback<Any>).areItemsTheSame(t, t2)
        } else {
            t == null && t2 == null
        }
    }

    /**
     * Two nulls count as equal contents. A null paired with a non-null raises AssertionError.
     */
    fun isContentSameAt(i: Int, i2: Int): Boolean {
        val state = target as DiffState
        val p1 = state.oldList[i]
        val p2 = state.newList[i2]
        return if (p1 != null && p2 != null) {
            ((state.differ as ListDiffer).config.diffCallback as ItemDiffCallback<Any>).areContentsTheSame(p1, p2)
        }
         else if (p1 == null && p2 == null) true else throw java.lang.AssertionError()
    }

    /**
     * Both items must be non-null. The payload is whatever the diff callback derives from the old
     * and new item.
     */
    fun getChangePayloadAt(oldItemPosition: Int, newItemPosition: Int): Any? {
        val state = target as DiffState
        val p1 = state.oldList[oldItemPosition]
        val p2 = state.newList[newItemPosition]
        if (p1 == null || p2 == null) {
            throw java.lang.AssertionError()
        }
        return ((state.differ as ListDiffer).config.diffCallback as ItemDiffCallback<Any>).getChangePayload(p1, p2)
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        // Kind 14 treats target as an AppDialog, kind 12 as an AppBarLayout, and every other kind
        // as a CoordinatorLayout.
        when (kind) {
            14 -> {
                val dialog = target as AppDialog
                // The callback built from earlier insets is taken off the behavior before a new
                // one is made from these insets. The contains check keeps the new one from being
                // registered twice.
                val previousCallback = dialog.insetsCallback
                if (previousCallback != null) {
                    dialog.behavior.W.remove(previousCallback)
                }

                dialog.insetsCallback = ExpandedContentCallback(
                    dialog.bottomSheet,
                    windowInsetsCompat
                )

                val callback = dialog.insetsCallback
                callback!!.setWindow(dialog.window)
                val behavior = dialog.behavior
                val currentCallback = dialog.insetsCallback
                
                if (!behavior.W.contains(currentCallback)) {
                    behavior.W.add(currentCallback!!)
                }   

                return windowInsetsCompat

            }
            12 -> {
                val appBar = target as AppBarLayout
                ViewCompatStore.viewRegistry
                var newWindowInsets: WindowInsetsCompat?
                newWindowInsets = if (appBar.getFitsSystemWindows()) windowInsetsCompat else null
                if (!Objects.equals(appBar.g, newWindowInsets)) {
                    appBar.g = newWindowInsets
                    appBar.setWillNotDraw(!(appBar.v != null && appBar.getTopInset() > 0))
                    appBar.requestLayout()
                }
                return windowInsetsCompat

            }
            else -> {
                val coordinator = target as CoordinatorLayout
                var insets = windowInsetsCompat
                // Work runs only when the insets differ from the stored value. Equal insets are
                // returned unchanged, with no layout request.
                if (!Objects.equals(coordinator.n, windowInsetsCompat)) {
                    coordinator.n = windowInsetsCompat
                    val hasTopInset = windowInsetsCompat.d() > 0
                    coordinator.o = hasTopInset
                    // The layout skips drawing only when there is no top inset and no background.
                    coordinator.setWillNotDraw(!hasTopInset && coordinator.getBackground() == null)

                    val insetsImpl = windowInsetsCompat.a
                    if (!insetsImpl.m()) {
                        val childCount = coordinator.getChildCount()
                        // Children are visited in index order, and each child behavior receives
                        // the insets left by the one before it.
                        for (i in 0 until childCount) {
                            val childAt = coordinator.getChildAt(i)
                            ViewCompatStore.viewRegistry
                            val behavior = (childAt.getLayoutParams() as CoordinatorParams).behavior
                            if (childAt.getFitsSystemWindows() && behavior != null) {
                                // The behavior gets the insets first; once they are consumed the
                                // later children get none.
                                insets = behavior.onApplyWindowInsets(coordinator, childAt, insets)
                                if (insets.a.m()) {
                                    break
                                }
                            }
                        }
                    }
                    coordinator.requestLayout()
                }

                // Returns the insets as the last child behavior left them, which may differ from
                // the ones passed in.
                return insets
            }
        }
    }

    var target: Any? = null

    /**
     * Each write method takes a field number i and passes it on to target, which must be a
     * non-null CodedOutput.
     */
    fun writeFixed32(i: Int, fixed32Value: Int) {
        (target as CodedOutput?)!!.writeFixed32(i, fixed32Value)
    }

    fun writeFixed64(i: Int, fixed64Value: Long) {
        (target as CodedOutput?)!!.writeFixed64(i, fixed64Value)
    }

    fun writeUInt32(i: Int, uint32Value: Int) {
        (target as CodedOutput?)!!.writeUInt32(i, uint32Value)
    }

    fun writeBool(i: Int, booleanValue: Boolean) {
        (target as CodedOutput?)!!.writeBool(i, booleanValue)
    }

    fun writeBytes(i: Int, somePayload: ByteString?) {
        (target as CodedOutput?)!!.writeBytes(i, somePayload)
    }

    /**
     * A double is written as its raw 64-bit pattern in a fixed64 field, and writeFloat writes a
     * 32-bit pattern in a fixed32 field. So NaN payloads are kept bit for bit.
     */
    fun writeDouble(i: Int, value: Double) {
        (target as CodedOutput?)!!.writeFixed64(i, java.lang.Double.doubleToRawLongBits(value))
    }

    /**
     * Enum values are written as int32 varints.
     */
    fun writeEnum(i: Int, `val`: Int) {
        (target as CodedOutput?)!!.writeInt32(i, `val`)
    }

    fun writeFloat(i: Int, value: Float) {
        (target as CodedOutput?)!!.writeFixed32(i, java.lang.Float.floatToRawIntBits(value))
    }

    /**
     * Writes a whole group with the same field number on both ends: a start-group tag (wire type
     * 3), the message fields through the schema, then an end-group tag (wire type 4).
     */
    fun writeGroupEnd(i: Int, message: Any, schema: ProtoSchema) {
        val protoMessage = message as ProtoMessage
        val codedOutput = (target as CodedOutput?)!!
        codedOutput.writeTag(i, 3)
        schema.writeTo(protoMessage, codedOutput.writer)
        codedOutput.writeTag(i, 4)
    }

    /**
     * Writes the message as a length-delimited field (wire type 2). The size from serializedSize
     * is written before the body, so it must match the bytes that schema.writeTo then produces.
     */
    fun writeGroup(i: Int, group: Any, schema: ProtoSchema) {
        val codedOutput = (target as CodedOutput?)!!
        val h = group as ProtoMessage
        codedOutput.writeTag(i, 2)
        codedOutput.writeUInt32NoTag(h.serializedSize(schema))
        schema.writeTo(h, codedOutput.writer)
    }

    fun writeInt32(i: Int, int32Value: Int) {
        (target as CodedOutput?)!!.writeInt32(i, int32Value)
    }

    fun writeUInt64(i: Int, uint64Value: Long) {
        (target as CodedOutput?)!!.writeUInt64(i, uint64Value)
    }

    /**
     * Signed fixed values use the same fixed-width encoding as unsigned ones.
     */
    fun writeSFixed32(i: Int, sFixed32Value: Int) {
        (target as CodedOutput?)!!.writeFixed32(i, sFixed32Value)
    }

    fun writeSFixed64(i: Int, sFixed64Value: Long) {
        (target as CodedOutput?)!!.writeFixed64(i, sFixed64Value)
    }

    /**
     * ZigZag encoding maps small magnitudes of either sign to small varints. For -1: (-2) xor (-1)
     * = 1. Likewise 1 gives 2 and -2 gives 3.
     */
    fun writeSInt32(i: Int, sInt32Value: Int) {
        (target as CodedOutput?)!!.writeUInt32(i, sInt32Value shl 1 xor (sInt32Value shr 31))
    }

    fun writeSInt64(i: Int, sInt64Value: Long) {
        (target as CodedOutput?)!!.writeUInt64(i, sInt64Value shl 1 xor (sInt64Value shr 63))
    }

    /**
     * Written exactly like uint64, with no ZigZag step.
     */
    fun writeVarInt64(i: Int, varInt64Value: Long) {
        (target as CodedOutput?)!!.writeUInt64(i, varInt64Value)
    }

    /**
     * Wraps the collector in an EverySame, hands it to the transformer's update and returns what
     * update returns.
     */
    override suspend fun collect(collector: Function2<*, *, *>): Any? {
        val everySame = EverySame<Any?>(collector, null)
        return (target as DataTransformer).update(everySame)
    }

    override fun getData(): DataFlow? {
        val transform = target as DataTransformer

        return transform.data
    }

    /**
     * Acts only on a non-null value. When h is true on the fragment, its view must have no parent,
     * because it becomes the dialog's content view.
     */
    override fun onChanged(t: Any?) {
        val someStruct = t as LifecycleOwnerKey?
        if (someStruct != null) {
            val fragmentD = target as androidx.fragment.app.g
            if (fragmentD.h) {
                val view = fragmentD.requireView()
                if (view.getParent() != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (fragmentD.l != null) {
                    // Level 3 is Log.DEBUG, so this message is logged only when debug logging is
                    // on for the tag.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d(
                            "FragmentManager",
                            "DialogFragment " + toString() + " setting the content view on " + fragmentD.l
                        )
                    }
                    fragmentD.l.setContentView(view)
                }
            }
        }
    }

    /**
     * Kind 4 only logs the failure. Every other kind passes it on to target as another
     * NativeAdListener.
     */
    override fun onAdError(error: String) {
        when (kind) {
            4 -> AdLogHelper.log(
                "onAdFailed: ",
                error,
                "ContentValues"
            )
            else -> (target as NativeAdListener).onAdError(error)
        }
    }

    override fun onAdLoaded(nativeAd: NativeAd, str: String) {
        when (kind) {
            // Kind 4 gives the ad to the emotion activity's adapter and refreshes all rows so the
            // ad can be shown.
            4 -> {
                Log.e(
                    "ContentValues",
                    "onAdLoaded: " + str
                )
                val emotionChooseAdapter = (target as AGMG_EmotionActivity).adapter
                emotionChooseAdapter.nativeAd = nativeAd
                emotionChooseAdapter.notifyDataSetChanged()
            }
            else -> (target as NativeAdListener).onAdLoaded(
                nativeAd,
                str
            )
        }
    }

    override fun onAdLoadFailed(str: String) {
    }

    /**
     * Turns a map from permission to Boolean into parallel arrays, where true becomes 0
     * (PERMISSION_GRANTED) and false becomes -1 (PERMISSION_DENIED). Keys and values come from the
     * same map, so both arrays share its iteration order. For example, {CAMERA=true, SMS=false}
     * gives [CAMERA, SMS] and [0, -1].
     */
    override fun onPermissionsResult(map: Any?) {
        val resultMap = map as Map<String, Any?>
        val permissions = resultMap.keys.toTypedArray()
        val results: ArrayList<Any?> = ArrayList(
            resultMap.values
        )
        val grantResults = IntArray(results.size)
        for (i in grantResults.indices) {
            if ((results[i] as Boolean))
            {
                grantResults[i] = 0
            } else {
                grantResults[i] = -1
            }
        }

        val fragmentManager = target as androidx.fragment.app.u
        // The oldest pending request is taken first. If none is pending, the result is only
        // logged.
        val request = fragmentManager.D.pollFirst() as PendingPermissionRequest?
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this)
        } else {
            val store = fragmentManager.c
            val who = request.fragmentWho
            // The request is matched to its fragment by its who value. An unknown fragment only
            // gets a warning and the result is dropped.
            val fragment = store.c(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who)
            } else {
                fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults)
            }
        }
    }

    override fun onAdClosed() {
    }

    override fun onAdDismissed() {
    }

    /**
     * Each kind logs the failure and requests a new interstitial for its own activity. Kind 8
     * instead hides the ad container, since visibility 8 is View.GONE.
     */
    override fun onAdFailedToShow(str: String) {
        when (kind) {
            5 -> {
                Log.e(
                    "ContentValues",
                    "onAdFailedToShow: " + str
                )
                // The ad id comes from stored preferences. When no value is saved, the key name
                // itself is used.
                AGMG_SplashActivity.adManager.loadInterstitialAd(
                    target as AGMG_HomeActivity,
                    Objects.requireNonNull<Any>(
                        (AGMG_SplashActivity.adConfig.preferences as SharedPreferences)
                            .getString("interstitialAdsTwo", "interstitialAdsTwo")
                    ).toString(),
                    PreferencesHolder(15)
                )
            }
            6 -> {
                Log.e(
                    "ContentValues",
                    "onAdFailedToShow: " + str
                )
                AGMG_SplashActivity.adManager.loadInterstitialAd(
                    target as AGMG_LoveEmotionActivity,
                    Objects.requireNonNull<Any>(AGMG_SplashActivity.adConfig.interstitialAdId()) as String,
                    AdStatusReporter(20)
                )
            }
            8 -> {
                ((target as AGMG_SMSScheduleActivity).binding.adContainer as CircularRevealLinearLayout)
                    .setVisibility(8)
            }
            9 -> {
                Log.e(
                    "AGMG_ShareMessagesActivity",
                    "onAdFailedToShow: " + str
                )
                // Kind 9 reads its ad id under the interstitialAdsFour key instead of
                // interstitialAdsTwo.
                AGMG_SplashActivity.adManager.loadInterstitialAd(
                    target as AGMG_ShareMessagesActivity,
                    Objects.requireNonNull<Any>(
                        (AGMG_SplashActivity.adConfig.preferences as SharedPreferences)
                            .getString("interstitialAdsFour", "interstitialAdsFour")
                    ).toString(),
                    AdStatusReporter(28)
                )
            }
            else -> {
                Log.e(
                    "ContentValues",
                    "onAdFailedToShow: " + str
                )
                AGMG_SplashActivity.adManager.loadInterstitialAd(
                    target as AGMG_TextMessageActivity,
                    Objects.requireNonNull<Any>(AGMG_SplashActivity.adConfig.interstitialAdId()) as String,
                    AdCallbackSpec2(0)
                )
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        // After an ad is shown, adPending is cleared and adCounter is reset to 0, and then the
        // next interstitial for the same activity is requested.
        when (kind) {
            5 -> {
                Log.e(
                    "ContentValues",
                    "onAdShowed: "
                )
                AGMG_SplashActivity.adPending = false
                AGMG_SplashActivity.adCounter = 0
                AGMG_SplashActivity.adManager.loadInterstitialAd(
                    target as AGMG_HomeActivity,
                    Objects.requireNonNull<Any>(
                        (AGMG_SplashActivity.adConfig.preferences as SharedPreferences)
                            .getString("interstitialAdsTwo", "interstitialAdsTwo")
                    ).toString(),
                    AdStatusReporter(15)
                )
            }
            6 -> {
                Log.e(
                    "ContentValues",
                    "onAdShowed: "
                )
                AGMG_SplashActivity.adPending = false
                AGMG_SplashActivity.adCounter = 0
                AGMG_SplashActivity.adManager.loadInterstitialAd(
                    target as AGMG_LoveEmotionActivity,
                    Objects.requireNonNull<Any>(AGMG_SplashActivity.adConfig.interstitialAdId()) as String,
                    Variant(19)
                )
            }
            9 -> {
                Log.e(
                    "AGMG_ShareMessagesActivity",
                    "onAdShowed: "
                )
                AGMG_SplashActivity.adPending = false
                AGMG_SplashActivity.adCounter = 0
                AGMG_SplashActivity.adManager.loadInterstitialAd(
                    target as AGMG_ShareMessagesActivity,
                    Objects.requireNonNull<Any>(
                        (AGMG_SplashActivity.adConfig.preferences as SharedPreferences)
                            .getString("interstitialAdsFour", "interstitialAdsFour")
                    ).toString(),
                    Variant(27)
                )
            }
            else -> {
                Log.e(
                    "ContentValues",
                    "onAdShowed: "
                )
                AGMG_SplashActivity.adPending = false
                AGMG_SplashActivity.adCounter = 0
                // The else branch covers every kind except 5, 6 and 9, and casts target to the
                // text message activity.
                AGMG_SplashActivity.adManager.loadInterstitialAd(
                    target as AGMG_TextMessageActivity,
                    Objects.requireNonNull<Any>(
                        (AGMG_SplashActivity.adConfig.preferences as SharedPreferences)
                            .getString("interstitialAdsTwo", "interstitialAdsTwo")
                    ).toString(),
                    AdCallbackSpec(0)
                )
            }
        }
    }
}
