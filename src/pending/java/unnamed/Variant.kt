/*
 * Implements many unrelated callback and factory interfaces in one class whose integer kind picks
 * the behaviour for executor lookup, ad logging and layout offsets, while other methods return
 * fixed objects or do nothing. The companion holds shared preset instances and builds ProcessInfo
 * records from ActivityManager data, which getCurrentProcess searches for the calling process. The
 * two Task continuations turn a failed task into an IOException and a messenger-tagged bundle into
 * a null result.
 */
package unnamed

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.webkit.WebView

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.IOException
import java.util.LinkedList
import java.util.concurrent.Executor

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/**
 * kind chooses the branch in the when-based methods; a value a branch does not list falls to its
 * else case.
 */
class Variant(@JvmField val kind: Int) :
    Measurable,
    ScaledValueParser,
    ItemLayout,
    Listener5,
    Continuation<Bundle?, Bundle?>,
    SuccessContinuation<Bundle?, Bundle?>,
    AdLoadCallback,
    ItemImageCache,
    CandidateFilter,
    ItemHelper,
    RowCallback,
    ListComponentProvider,
    BlurController2,
    LineBreakDecider {

    /**
     * Shared presets cover kinds 1 to 3 and 5 to 10; other kinds, such as 16, are built on demand.
     */
    companion object {
        @JvmField
        val FIRST: Variant = Variant(1)

        @JvmField
        val SECOND: Variant = Variant(2)

        @JvmField
        val THIRD: Variant = Variant(3)

        @JvmField
        val EMPTY_STRINGS: Array<String> = arrayOf()

        @JvmField
        val FIFTH: Variant = Variant(5)

        @JvmField
        val SIXTH: Variant = Variant(6)

        @JvmField
        val SEVENTH: Variant = Variant(7)

        @JvmField
        val EIGHTH: Variant = Variant(8)

        @JvmField
        val NINTH: Variant = Variant(9)

        @JvmField
        val TENTH: Variant = Variant(10)

        @JvmStatic
        fun createProcessInfo(
            outerKind: Variant,
            processName: String,
            pid: Int,
            rawImportance: Int,
            flags: Int
        ): ProcessInfo {
            // Bit 4 of flags forces importance to zero; getCurrentProcess passes 12, and 12 and 4
            // is 4, so importance becomes 0.
            val importance = if ((flags and 4) != 0) 0 else rawImportance
            val oe = ProcessInfoBuilder()
            oe.processName = processName
            oe.pid = pid
            // initializedFields records which builder fields were assigned; bit 1 marks pid.
            oe.initializedFields = (oe.initializedFields.toInt() or 1).toByte()
            oe.importance = importance
            oe.isDefaultProcess = false
            // Or-ing 6 sets bits 2 and 4 at once, the same bits getRunningProcesses sets one by
            // one after importance and isDefaultProcess.
            oe.initializedFields = (oe.initializedFields.toInt() or 6).toByte()
            return oe.build()
        }

        @JvmStatic
        fun getRunningProcesses(context: Context): ArrayList<ProcessInfo> {
            val appInfo = context.applicationInfo
            val currentUid = appInfo.uid
            val currentPackage = appInfo.processName
            // A missing ActivityManager or a null process list yields an empty result rather than
            // an error.
            val manager = context.getSystemService("activity") as? ActivityManager
            val processes = manager?.runningAppProcesses ?: emptyList()
            val filtered = CollectionSlicer.nonNullCopy(processes).filter {
                (it as RunningAppProcessInfo).uid == currentUid
            }
            val result = ArrayList<ProcessInfo>(CollectionSizing.sizeOf(filtered))
            for (element in filtered) {
                val proc = element as RunningAppProcessInfo
                val oe = ProcessInfoBuilder()
                // One running process without a name aborts the whole listing with a
                // NullPointerException.
                oe.processName = proc.processName ?: throw NullPointerException("Null processName")
                oe.pid = proc.pid
                oe.initializedFields = (oe.initializedFields.toInt() or 1).toByte()
                oe.importance = proc.importance
                oe.initializedFields = (oe.initializedFields.toInt() or 2).toByte()
                // A process counts as the default one when its name equals the application's
                // processName.
                oe.isDefaultProcess = (oe.processName == currentPackage)
                oe.initializedFields = (oe.initializedFields.toInt() or 4).toByte()
                result.add(oe.build())
            }
            return result
        }
    }

    override fun buildComponent(b: DependencyContainer): Any? {
        // Kind 1 takes the FirstExecutorQualifier executor, kind 2 the UiQualifier one and every
        // other kind the ThirdExecutorQualifier one; a non-Executor result throws
        // ClassCastException at the cast.
        when (this.kind) {
            1 -> {
                val executor: Any = b.get(QualifiedType(FirstExecutorQualifier::class.java, Executor::class.java))
                return DraftStore.wrap(executor as Executor)
            }
            2 -> {
                val executor: Any = b.get(QualifiedType(UiQualifier::class.java, Executor::class.java))
                return DraftStore.wrap(executor as Executor)
            }
            else -> {
                val executor: Any = b.get(QualifiedType(ThirdExecutorQualifier::class.java, Executor::class.java))
                return DraftStore.wrap(executor as Executor)
            }
        }
    }

    private fun onCreateHelper() {}

    private fun onStartHelper() {}

    private fun onResumeHelper() {}

    private fun onStopHelper() {}

    override fun logAdFailed(errorCode: String?) {
        // Kinds 11, 12, 19, 25, 26 and 28 log under ContentValues, 27 under
        // AGMG_ShareMessagesActivity, and any other kind under AGAL_SplashActivity; onAdLoaded
        // uses the same grouping.
        when (this.kind) {
            11, 12, 19, 25, 26, 28 -> {
                LogHelper.logWithPrefix("onAdFailed: ", errorCode, "ContentValues")
            }
            27 -> {
                LogHelper.logWithPrefix("onAdFailed: ", errorCode, "AGMG_ShareMessagesActivity")
            }
            else -> {
                LogHelper.logWithPrefix("onAdFailed:11 ", errorCode, "AGAL_SplashActivity")
            }
        }
    }

    override fun getViewBinder(): BinderFactory {
        return PreferencesHolder(18)
    }

    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
        // Throws for every kind; getStatics does the same.
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun createHolder(b: androidx.recyclerview.widget.e?): SlotHolder {
        // Each call makes a new SlotHolder and keeps b, which may be null, as its helper.
        val holder = SlotHolder(0)
        holder.helper = b
        return holder
    }

    override fun destroy() {}

    fun getCurrentProcess(context: Context): BaseProcessInfo {
        val myPid = Process.myPid()
        // The own pid is looked up among same-uid processes; if it is absent, a record is built
        // locally.
        var info: BaseProcessInfo? = getRunningProcesses(context).find { it.pid == myPid }
        if (info == null) {
            // The name comes from Process.myProcessName on API 33 and up, from
            // Application.getProcessName on 28 to 32 with null turned into empty, and is empty
            // below 28.
            val processName = if (Build.VERSION.SDK_INT >= 33) {
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            info = createProcessInfo(this, processName, myPid, 0, 12)
        }
        return info
    }

    override fun configure(z: Boolean): BlurController2 {
        return this
    }

    override fun release() {}

    override fun getSupportedFeatures(): Array<String> {
        // Returns the one shared empty array, so no features are reported and nothing is allocated
        // per call.
        return EMPTY_STRINGS
    }

    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun isOutOfBounds(i1: FlowRowLayouter): Boolean {
        // Both tests must hold: leftBound plus rowIndex above the flags value, and leftBound above
        // the count.
        return i1.leftBound + i1.rowIndex > i1.childCounter.getFlags() &&
            i1.leftBound > i1.childCounter.getCount()
    }

    override fun shouldDraw(canvas: Canvas?): Boolean {
        return true
    }

    override fun createProvider(): LineBreakDecider {
        return PreferencesHolder(16)
    }

    override fun accept(i1: FlowRowLayouter): Boolean {
        return false
    }

    override fun applyOffsets(
        i1: FlowRowLayouter,
        list: LinkedList<LayoutItem>,
    ) {
        when (this.kind) {
            // Kind 17 spreads free space over the gaps between items; a single item has no gap, so
            // nothing moves and the division by addedCount minus 1 is skipped.
            17 -> {
                if (i1.addedCount != 1) {
                    val divLeftover =
                        LayoutMath.freeSpace(i1) / (i1.addedCount - 1)
                    var rollingLeftover = 0
                    for (lt in list) {
                        val lr = lt
                        // An item starting exactly at the count stays put; with free space 30 and
                        // four items the share is 10, so the items after it move right by 10, 20
                        // and 30 in order.
                        if (lt.rect.left == i1.childCounter.getCount()) {
                            val overMove = lt.rect.left - i1.childCounter.getCount()
                            lt.rect.left = i1.childCounter.getCount()
                            lt.rect.right = lr.rect.right - overMove
                        } else {
                            rollingLeftover += divLeftover
                            lt.rect.left = lr.rect.left + rollingLeftover
                            lt.rect.right = lr.rect.right + rollingLeftover
                        }
                    }
                }
            }
            // Kind 23 shifts every item left by half the free space, truncated by integer
            // division: free space 7 moves each item by 3.
            23 -> {
                val freeSpace = LayoutMath.freeSpace(i1)
                for (lt in list) {
                    val lr = lt
                    lt.rect.left = lr.rect.left - (freeSpace / 2)
                    lt.rect.right = lr.rect.right - (freeSpace / 2)
                }
            }
            else -> {
                // Other kinds give one share of free space per item, so addedCount must not be
                // zero; the rolling amount starts at one share.
                val divLeftover = LayoutMath.freeSpace(i1) / i1.addedCount
                var rollingLeftover = divLeftover
                for (lt in list) {
                    val lr = lt
                    // An item whose right edge equals the flags value keeps that edge and moves
                    // its left edge left by the rolling amount. Any other item moves its right
                    // edge left by the rolling amount, which then grows by one share before the
                    // left edge moves. With free space 30 and three items the share is 10, so the
                    // first such item gets right minus 10 and left minus 20.
                    if (lt.rect.right == i1.childCounter.getFlags()) {
                        lt.rect.left += i1.childCounter.getFlags() - lt.rect.right
                        lt.rect.right = i1.childCounter.getFlags()
                        lt.rect.left -= rollingLeftover
                    } else {
                        lt.rect.right = lr.rect.right - rollingLeftover
                        rollingLeftover += divLeftover
                        lt.rect.left = lr.rect.left - rollingLeftover
                    }
                }
            }
        }
    }

    override fun reset() {
        when (this.kind) {
            else -> {}
        }
    }

    override fun refresh() {
        when (this.kind) {
            else -> {}
        }
    }

    override fun getItemHelper(): ItemHelper {
        // Returns a fresh Variant of kind 16 on each call.
        return Variant(16)
    }

    override fun onAdLoaded() {
        when (this.kind) {
            11, 12, 19, 25, 26, 28 -> {
                Log.e("ContentValues", "onAdLoaded: ")
            }
            27 -> {
                Log.e("AGMG_ShareMessagesActivity", "onAdLoaded: ")
            }
            else -> {
                Log.e("AGAL_SplashActivity", "onAdLoaded:11 ")
            }
        }
    }

    override fun interpolate(m: JsonValueReader?, f: Float): Any? {
        return JsonParsers.parseValue(m, f)
    }

    override fun createLayout(): LineBreakDecider {
        return AdStatusReporter(16)
    }

    override fun getDefaultOption(bb: ItemBinding<*>?): ResourceLoader {
        return IdentityLoader.INSTANCE
    }

    @Throws(IOException::class)
    override fun then(task: Task<Bundle?>): Bundle? {
        // A successful task hands its bundle on. A failed one is logged at debug level when the
        // Rpc tag allows it, then rethrown as an IOException with message SERVICE_NOT_AVAILABLE
        // and the task's exception as cause.
        return if (task.isSuccessful) {
            task.result
        } else {
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: " + task.exception)
            }
            throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
        }
    }

    override fun then(bundle: Bundle?): Task<Bundle?> {
        val h = RpcLink.idCounter
        // A bundle with a google.messenger key completes as null; any other bundle, null included,
        // is passed through as an already completed task.
        return if (bundle?.containsKey("google.messenger") == true) {
            Tasks.forResult<Bundle?>(null)
        } else {
            Tasks.forResult(bundle)
        }
    }
}
