/*
 * Gathers many small callback and factory implementations in one class. Its kind is set by the
 * primary constructor or fixed at 7 or 11 by the secondary ones, and only provideValue reads it.
 * The other methods behave the same for every kind: an identity transform, boot-time and monotonic
 * clock helpers, stack-trace trimming, SHA-256 digest creation, reflective view-model creation and
 * printing log lines to standard output. The companion holds three shared nullable instances and
 * static helpers for microsecond time and main-thread checks.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.google.android.gms.internal.measurement.zzom
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.reflect.KClass

class CompatHelper(@JvmField val kind: Int) : Transformer, StackTraceFilter, DigestProvider, EventSink, Listener3, ClickHandler6, ComponentFactory,
    CreationExtrasKey, Listener5, LogSink, Notifier, SyncCallback, OnFailureListener, Measurable, ViewModelFactory {
    override fun transform(n: Int): Int {
        return n
    }

    override fun record(
        level: Int,
        receiverId: Serializable
    ) {
    }

    constructor(collection: CancellableCalls) : this(7)
    /**
     * On API 30 and above, the view becomes the anchorView of a new AnchoredViewHolder built with
     * the view and 2; older versions construct a CallbackAdapter instead. Neither object is stored
     * on this instance.
     */
    constructor(view: View) : this(11) {
        if (Build.VERSION.SDK_INT >= 30) { AnchoredViewHolder(view, 2).anchorView = view }
        else CallbackAdapter(view, 2)
    }

    override fun getComponents(container: ComponentContainer): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * Builds the model through its no-argument constructor by reflection. The three reflective
     * failures are rethrown as RuntimeException naming the class, while a result that is not a
     * ViewModelInstance fails the cast with ClassCastException.
     */
    override fun create(modelClass: Class<*>): ViewModelInstance {
        try {
            return modelClass.getDeclaredConstructor().newInstance() as ViewModelInstance
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    companion object {
        @JvmField
        var key: CompatHelper? = null
        @JvmField
        var info: CompatHelper? = null
        @JvmField
        var likeCount: CompatHelper? = null

        // System.nanoTime has an arbitrary origin, so the result suits only interval measurement;
        // the conversion truncates, so 1,500,999 ns becomes 1,500 µs.
        @JvmStatic
        fun getElapsedRealtimeMicrosDelegate(): Long {
            return TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
        }

        // Compares loopers by identity; a thread with no Looper gets null from myLooper and so
        // reads false.
        @JvmStatic
        val isMainThreadDelegate: Boolean
            get() = Looper.myLooper() === Looper.getMainLooper()
    }

    override fun log(level: Level, msg: String) {
        println("[$level] $msg")
    }

    override fun update(input: ByteArray, key: Any?, sha256: MessageDigest) {

    }

    override fun reset() {

    }

    /**
     * A new MessageDigest is made on each call, so every DigestWrapper gets its own; a missing
     * SHA-256 provider surfaces as an unchecked RuntimeException.
     */
    override fun createDigest(): Any {
        return try {
            DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun fail(e: ThrowableWrapper): Any {
        throw e
    }

    override fun filter(original: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of up to 1024 frames is returned as the same array; a 1500-frame trace becomes
        // frames 0 to 511 followed by frames 988 to 1499.
        if (original.size <= 1024) {
            return original
        }

        // Keep the first and last 512 frames of an oversized trace
        val limited = arrayOfNulls<StackTraceElement>(1024)

        System.arraycopy(original, 0, limited, 0, 512)
        System.arraycopy(original, original.size - 512, limited, 512, 512)

        // The two copies fill all 1024 slots, so the cast array holds no null entries.
        return limited as Array<StackTraceElement>
    }

    override fun onFailure(e: Exception) {
        AssetPackLogging.logger.error(
            java.lang.String.format("Could not sync active asset packs. %s", e)
        )
    }

    override fun onSuccess(result: Any?) {
        throw NullPointerException()
    }

    override fun buildLoader(factories: ItemBinding): ImageLoader {
        return ImageLoaderAdapter(
            factories.lookup<Uri, InputStream>(
                Uri::class.java,
                InputStream::class.java
            ),
            0
        )
    }

    override fun logWithThrowable(
        level: Level,
        msg: String?,
        thrown: Throwable?
    ) {
        // Prints in the same bracketed-level format as log, to standard output.
        val out = System.out
        out.println("[$level] $msg")
        // `thrown` may be null, in which case only the message is printed.
        thrown?.printStackTrace(out)
    }

    override fun onError(error: Throwable) {
        throw NullPointerException()
    }

    /**
     * Kinds 26, 27 and 28 each select a different zzoy accessor; every other kind, including 7 and
     * 11 from the secondary constructors, falls through to zzom.zza().
     */
    override fun provideValue(): Any {
        return when (kind) {
            26 -> zzoy.zzi()
            27 -> zzoy.zzc()
            28 -> zzoy.zzj()
            else -> zzom.zza()
        }
    }

    /**
     * Both CreationExtras overloads end in the single-argument create and share its reflective
     * construction and error wrapping.
     */
    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModelInstance {
        return create(modelClass)
    }

    /**
     * Converts the KClass to its Java class and reuses the overload above.
     */
    override fun create(modelClass: KClass<out ViewModelInstance>, extras: CreationExtras): ViewModelInstance {
        return create(modelClass.java, extras)
    }
}
