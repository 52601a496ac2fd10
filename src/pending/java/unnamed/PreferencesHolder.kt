/*
 * Bundles several small callback and factory roles in one class, and its integer kind picks the
 * behaviour inside the shared methods. Ad callbacks log under tags chosen by kind, create returns
 * a wrapped executor chosen by kind, and the row and line-break factories return new instances
 * with fixed kinds. The companion holds shared instances and helpers that open or empty a private
 * SharedPreferences file. Preferences are read from a stream by parsing a protocol-buffer message
 * into a MutablePreferences, and written by building one value message per entry and encoding the
 * whole message to an OutputSink.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.recyclerview.widget.e
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executor
import java.util.logging.Logger

/**
 * kind is fixed at construction and is the only instance state. onAdFailed, onAdLoaded, create and
 * applyOffsets branch on it, so an instance built with a kind they don't list takes each else
 * branch.
 */
class PreferencesHolder(@JvmField val kind: Int) :
    Measurable, CreationExtrasKey, AdLoadCallback, LineBreakDecider, RowCallback,
    ComponentFactory, AdShowCallback, ItemImageCache, ItemHelperProvider,
    ListComponentProvider {

    /**
     * Always yields kind 6, and config and registry are not read.
     */
    constructor(config: ModuleConfig, registry: ModuleRegistry) : this(6)

    /**
     * Kinds 1 to 5 and 7 to 10 are kept as shared instances, and no kind 6 instance is kept here.
     */
    companion object {
        @JvmField val PRIMARY = PreferencesHolder(1)
        @JvmField val SECONDARY = PreferencesHolder(2)
        @JvmField val TERTIARY = PreferencesHolder(3)
        @JvmField val QUATERNARY = PreferencesHolder(4)
        @JvmField val QUINARY = PreferencesHolder(5)
        @JvmField val SCHEDULER = Scheduler(1)
        @JvmField val IMMEDIATE_SCHEDULER = Scheduler(0)
        @JvmField val SEPTENARY = PreferencesHolder(7)
        @JvmField val OCTONARY = PreferencesHolder(8)
        @JvmField val NONARY = PreferencesHolder(9)
        @JvmField val DENARY = PreferencesHolder(10)

        // Each apiKey gets its own preferences file because the key is appended to a fixed name,
        // and MODE_PRIVATE keeps the file to the calling app.
        @JvmStatic
        fun getBrowserSignInPrefs(context: Context, apiKey: String): SharedPreferences =
            context.getSharedPreferences(
                "com.google.firebase.auth.internal.browserSignInSessionStore.$apiKey",
                Context.MODE_PRIVATE
            )

        @JvmStatic
        fun clearPrefs(sharedPreferences: SharedPreferences) {
            // Every key present at call time is removed through one editor. apply updates the
            // in-memory values at once but writes to disk asynchronously, so the disk write may
            // still be pending when this returns.
            val editor = sharedPreferences.edit()
            for (key in sharedPreferences.all.keys) {
                editor.remove(key)
            }
            editor.apply()
        }
    }

    /** Called when the ad failed to show. */
    override fun onAdFailedToShow() {
        Log.e("ContentValues", "onAdFailedToShow: The native ad failed to show because of a null object.")
    }

    /** Called when an ad request failed. */
    override fun onAdFailed(error: String) {
        // Kinds 11, 12, 13, 15, 21, 26 and 28 share the ContentValues tag and 27 has its own.
        // Every other kind, including the companion's 1 to 10, logs under the splash tag with an
        // extra 11 in the message.
        when (kind) {
            11, 12, 13, 15, 21, 26, 28 -> AdLogHelper.logFailure("onAdFailed: ", error, "ContentValues")

            27 -> AdLogHelper.logFailure("onAdFailed: ", error, "AGMG_ShareContactsActivity")

            else -> AdLogHelper.logFailure("onAdFailed:11 ", error, "AGAL_SplashActivity")
        }
    }

    /** Called when the ad is shown. */
    override fun onAdShowed(source: String) {
        Log.e("ContentValues", "onAdShowed: $source")
    }

    /** Called when the ad is loaded. */
    override fun onAdLoaded() {
        // Uses the same kind-to-tag split as onAdFailed, but logs straight through Log.e instead
        // of AdLogHelper.
        when (kind) {
            11, 12, 13, 15, 21, 26, 28 -> Log.e("ContentValues", "onAdLoaded: ")

            27 -> Log.e("AGMG_ShareContactsActivity", "onAdLoaded: ")

            else -> Log.e("AGAL_SplashActivity", "onAdLoaded:11 ")
        }
    }

    override fun createComponentFactory(): ComponentFactory = AdStatusReporter(25)

    override fun onAdClicked() {}

    override fun onAdOpened() {}

    override fun create(container: DependencyContainer): Any {
        // Kind 1 asks the container for the Executor qualified by LightweightQualifier, kind 2 for
        // the BackgroundQualifier one, and any other kind for the BlockingQualifier one. Each
        // result is cast to Executor before DraftStore.wrap, so a non-Executor service fails with
        // ClassCastException.
        when (kind) {
            1 -> {
                val service = container.get(QualifiedType(LightweightQualifier::class.java, Executor::class.java))
                return DraftStore.wrap(service as Executor)
            }

            2 -> {
                val service = container.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java))
                return DraftStore.wrap(service as Executor)
            }

            else -> {
                val service = container.get(QualifiedType(BlockingQualifier::class.java, Executor::class.java))
                return DraftStore.wrap(service as Executor)
            }
        }
    }

    /**
     * Builds a new SlotHolder of kind 1 on every call and attaches the given helper, so no holder
     * is reused.
     */
    override fun createSlotHolder(helper: e): SlotHolder {
        val holder = SlotHolder(1)
        holder.helper = helper
        return holder
    }

    /**
     * View types 2 and 6 both map to AdStatusReporter, with kinds 18 and 17. Type 5 returns a
     * holder of kind 17, the kind applyOffsets handles in its first branch, and unlisted types get
     * AdStatusReporter(14).
     */
    override fun createRowCallback(viewType: Int): RowCallback {
        return when (viewType) {
            2 -> AdStatusReporter(18)
            4 -> Variant(17)
            5 -> PreferencesHolder(17)
            6 -> AdStatusReporter(17)
            else -> AdStatusReporter(14)
        }
    }

    override fun createLineBreakDecider(): LineBreakDecider = AdStatusReporter(23)

    override fun createRowBreakDecider(): LineBreakDecider = Variant(22)

    /**
     * Returns a fresh holder of kind 23, which falls to the else branch of every kind switch in
     * this class.
     */
    override fun createItemHelperProvider(): ItemHelperProvider = PreferencesHolder(23)

    /** Check if a log with the specified level would be logged */
    fun isLoggable(level: Int): Boolean =
        level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level)

    /** Log a debug message */
    fun logDebug(message: String) {
        // isLoggable lets INFO and higher through unconditionally, so debug and verbose output
        // appear only when Log.isLoggable reports the tag enabled for that level.
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    /** Log a verbose message */
    fun logVerbose(message: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Returns true only when leftBound exceeds getCount() and leftBound plus rowIndex exceeds
     * getFlags(). For example, leftBound 5, count 3, rowIndex 4 and flags 8 give 5 > 3 and 9 > 8,
     * so the result is true.
     */
    override fun fitsInSpace(layouter: FlowRowLayouter): Boolean {
        val clipped = layouter.leftBound > layouter.childCounter.getCount()
        return clipped && layouter.leftBound + layouter.rowIndex > layouter.childCounter.getFlags()
    }

    /** Reads the preferences stored in the given stream. */
    fun readPreferences(input: FileInputStream): MutablePreferences {
        // A malformed stream surfaces as ThrowableWrapper, with the parse exception kept as its
        // cause.
        val preferencesProto: PreferencesProto = try {
            PreferencesProto.parseFrom(input)
        } catch (e: ProtoParseException) {
            throw ThrowableWrapper("Unable to parse preferences proto.", e)
        }
        val pairs = arrayOf<PreferencePair>()

        val prefs = MutablePreferences(false)
        val pairArray = pairs.copyOf(0)
        if (prefs.frozen.get()) {
            throw IllegalStateException("Do mutate preferences once returned to DataStore.")
        }
        if (pairArray.isNotEmpty()) {
            val first = pairArray[0]
            throw NullPointerException()
        }

        val preferencesMap: Map<String, ValueProto> = preferencesProto.preferencesMap
        for ((key, value) in preferencesMap) {
            val preferenceName = key

            // A value case of 0 stands for a missing case
            val valueCase = value.valueCase
            // Case 0 maps to -1 and throws. Any other case is turned into an ordinal and looked up
            // in ValueCaseMapping.cases: 1 to 7 select boolean, float, double, int, long, string
            // and string set, 8 means the value is not set, and any other result fails the when.
            when (if (valueCase == 0) -1 else ValueCaseMapping.cases[EnumOrdinals.ordinalOf(valueCase)]) {
                -1 -> throw ThrowableWrapper("Value case is null.", null)

                1 -> prefs.setPreference(
                    PreferenceKey(preferenceName),
                    value.boolValue
                )

                2 -> prefs.setPreference(
                    PreferenceKey(preferenceName),
                    value.floatValue
                )

                3 -> prefs.setPreference(
                    PreferenceKey(preferenceName),
                    value.doubleValue
                )

                4 -> prefs.setPreference(
                    PreferenceKey(preferenceName),
                    value.intValue
                )

                5 -> prefs.setPreference(
                    PreferenceKey(preferenceName),
                    value.longValue
                )

                6 -> prefs.setPreference(
                    PreferenceKey(preferenceName),
                    value.stringValue
                )

                7 -> prefs.setPreference(
                    PreferenceKey(preferenceName),
                    CollectionSlicer.toSet(value.stringSet.stringsList)
                )

                8 -> throw ThrowableWrapper("Value not set.", null)

                else -> throw NoWhenBranchMatchedException()
            }

        }
        // Copies prefs.entries into a new mutable map and wraps it with the flag true, so later
        // changes to prefs don't reach the result. A proto with no entries returns an empty map.
        return MutablePreferences(Collections.unmodifiableMap(prefs.entries).toMutableMap(), true)
    }

    /** Log a warning message */
    fun logWarning(message: String, tr: Exception) {
        // WARN is above INFO, so this check always passes and warnings are always logged with the
        // exception's stack trace.
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, tr)
        }
    }

    override fun applyOffsets(layouter: FlowRowLayouter, list: LinkedList<LayoutItem>) {
        when (kind) {
            17 -> {
                // Kind 17 spreads free space across addedCount + 1 gaps and shifts each item right
                // by a running total. For example, space 30 with addedCount 2 gives 10 per gap, so
                // the items move by 10 and then 20.
                val space = (LayoutMath.computeSpace(layouter) / (layouter.addedCount + 1))
                var total = 0
                for (item in list) {
                    val rect = item.rect!!
                    total += space
                    rect.left += total
                    rect.right += total
                }
            }

            else -> {
                // Other kinds divide by addedCount - 1, so exactly one added item is skipped,
                // which avoids dividing by zero. With addedCount 3 and space 40, each item not
                // ending at getFlags() moves left by a running 20, then 40, while items ending
                // there stay pinned to it.
                if (layouter.addedCount != 1) {
                    val space = (LayoutMath.computeSpace(layouter) / (layouter.addedCount - 1))
                    var totalOffset = 0

                    for (item in list) {
                        val rect = item.rect!!

                        if (rect.right == layouter.childCounter.getFlags()) {
                            val delta = layouter.childCounter.getFlags() - rect.right
                            rect.left += delta
                            rect.right = layouter.childCounter.getFlags()
                        } else {
                            totalOffset += space
                            rect.right -= totalOffset
                            rect.left -= totalOffset
                        }
                    }
                }
            }
        }
    }

    /** Writes the given preferences to the output. */
    @Throws(IOException::class)
    fun writePreferences(preferences: Any, output: OutputSink) {
        // Anything other than MutablePreferences fails this cast with ClassCastException.
        val preferencesMap =
            Collections.unmodifiableMap((preferences as MutablePreferences).entries)

        val protoBuilder =
            PreferencesProto.newBuilder()

        for ((key, value) in preferencesMap) {
            val name = key.value

            // Types are matched in the order Boolean, Float, Double, Int, Long, String, Set. Any
            // other type, such as a List, throws IllegalStateException naming its class, and a
            // null value fails at value!! with NullPointerException.
            val protoValue = when (value) {
                is Boolean -> ValueProto.newBuilder()
                    .apply {
                        ensureMutable()
                        ValueProto.setBoolean(instance as ValueProto, value)
                    }
                    .build() as ValueProto

                is Float -> ValueProto.newBuilder()
                    .apply {
                        ensureMutable()
                        ValueProto.setFloat(instance as ValueProto, value)
                    }
                    .build() as ValueProto

                is Double -> ValueProto.newBuilder()
                    .apply {
                        ensureMutable()
                        ValueProto.setDouble(instance as ValueProto, value)
                    }
                    .build() as ValueProto

                is Int -> ValueProto.newBuilder()
                    .apply {
                        ensureMutable()
                        ValueProto.setInteger(instance as ValueProto, value)
                    }
                    .build() as ValueProto

                is Long -> ValueProto.newBuilder()
                    .apply {
                        ensureMutable()
                        ValueProto.setLong(instance as ValueProto, value)
                    }
                    .build() as ValueProto

                is String -> ValueProto.newBuilder()
                    .apply {
                        ensureMutable()
                        ValueProto.setString(instance as ValueProto, value)
                    }
                    .build() as ValueProto

                is Set<*> -> ValueProto.newBuilder()
                    .apply {
                        // The strings go into a separate SetProto builder, which is then set on
                        // the value. The cast is unchecked, so it doesn't verify the element
                        // types.
                        val set = SetProto.newBuilder()
                        @Suppress("UNCHECKED_CAST")
                        val strings = value as Set<String>
                        set.ensureMutable()
                        SetProto.addStrings(set.instance as SetProto, strings)
                        ensureMutable()
                        ValueProto.setStringSet(instance as ValueProto, set)
                    }
                    .build() as ValueProto

                else ->
                    throw IllegalStateException(
                        "PreferencesSerializer does not support type: ${value!!.javaClass.name}"
                    )
            }

            protoBuilder.ensureMutable()
            // Entries are keyed by name in a map, so a repeated name overwrites the earlier value.
            PreferencesProto.mutableEntries(protoBuilder.instance as PreferencesProto).put(name, protoValue)
        }

        val proto = protoBuilder.build() as PreferencesProto
        val size = proto.serializedSize
        @Suppress("UNUSED_VARIABLE")
        val logger: Logger = CodedOutput.logger
        // The encoder buffer is capped at 4096 bytes and shrinks for small messages. A 300-byte
        // message uses a 300-byte buffer, while a 10000-byte message uses 4096.
        val bufferSize = if (size > 4096) 4096 else size
        val encoder = CodedOutput(output, bufferSize)
        proto.writeTo(encoder)
        // Bytes still buffered after writeTo reach output only through this flush, and an empty
        // buffer causes no extra write.
        if (encoder.position > 0) {
            encoder.flushBuffer()
        }
    }
}
