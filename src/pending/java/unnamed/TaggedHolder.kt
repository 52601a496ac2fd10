/*
 * TaggedHolder keeps five untyped slots plus an integer tag, and each constructor decides what the
 * slots hold, so a method works only on an instance built by the constructor whose layout it
 * expects. Each method casts the slots back to concrete types, and any other layout fails with a
 * ClassCastException. The tags cover several roles: reveal drawing, where setPosition stores the
 * state that drawOverlay reads; signal-generation results, where zza or zzb report through a
 * callback and tracker; an event submission path; billing callbacks; an indexed store of keyed
 * entries; a font request description; and a topic queue that createQueue loads from
 * SharedPreferences. provide() and toString() switch on the tag, while the other methods assume
 * the right slots without checking it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Range
import android.view.View
import android.view.ViewGroup

import com.lanmetor.messages.smstexting.chipslayoutmanager.AGMG_ChipsLayoutManager
import com.google.android.gms.ads.internal.client.zzbe
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.ads.nonagon.signalgeneration.zzau
import com.google.android.gms.ads.nonagon.signalgeneration.zzbk
import com.google.android.gms.internal.ads.zzbcl
import com.google.android.gms.internal.ads.zzbee
import com.google.android.gms.internal.ads.zzbyr
import com.google.android.gms.internal.ads.zzbyy
import com.google.android.gms.internal.ads.zzfgw
import com.google.android.gms.internal.ads.zzgcd
import com.google.firebase.auth.FirebaseAuthRegistrar

import java.util.ArrayDeque
import java.util.Vector
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

import org.json.JSONException
import org.json.JSONObject

/**
 * One object implements several unrelated callback and provider interfaces, and which of them is
 * meaningful depends on how it was constructed.
 */
class TaggedHolder : ComponentBuilder, PurchasesListener, ValueSource, InstanceProvider, Measurable, zzgcd<Any?> {
    @JvmField
    val type: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    var fifth: Any? = null

    /**
     * Sets only the tag; all five slots stay null and the Boolean argument is not stored.
     */
    constructor(first: Int, second: Boolean) {
        type = first
    }

    /**
     * Stores the header, content, controller and two image views in slots first to fifth, in
     * parameter order.
     */
    constructor(group: ViewGroup?, header: View?, contentView: View?, controllerView: View?, imageView: View?, secondaryImageView: View?, i: Int) {
        this.type = i
        this.first = header
        this.second = contentView
        this.third = controllerView
        this.fourth = imageView
        this.fifth = secondaryImageView
    }

    /**
     * Tag 25 layout: request and request info are what zza and zzb pass to zzau.S to get a
     * reporter, third is an optional callback, fourth the tracker and fifth the owner whose fields
     * zzb reads and updates.
     */
    constructor(owner: zzau?, request: SignalRequest?, requestInfo: zzbyy?, callback: zzbyr?, tracker: zzfgw?) {
        type = 25
        first = request
        this.second = requestInfo
        this.third = callback
        this.fourth = tracker
        this.fifth = owner
    }

    constructor(first: Any?, second_: Any?, third: Any?, fourth: Any?, fifth: Any?, i: Int) {
        type = i
        this.first = first
        this.second = second_
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Tag 17 layout: the string goes to first, and the q object lands in fourth, which is where
     * the ArrayList overload of onPurchasesUpdated looks for its executor.
     */
    constructor(c: com.yandex.metrica.impl.ob.p, d: BillingConnection, e: com.yandex.metrica.impl.ob.q, b: String, f: ConnectionHolder) {
        type = 17
        second = c
        this.third = d
        this.fourth = e
        first = b
        fifth = f
    }

    /**
     * Tag 18 layout: the q object lands in first, which the List overload of onPurchasesUpdated
     * reads; the skuType string is not kept.
     */
    constructor(skuType: String, utilsProvider: com.yandex.metrica.impl.ob.q, callback: PurchaseCallback?, purchaseHistoryRecords: ArrayList<*>, skuDetails: ArrayList<*>, connectionHolder: ConnectionHolder) {
        type = 18
        first = utilsProvider
        second = callback
        this.third = purchaseHistoryRecords
        this.fourth = skuDetails
        fifth = connectionHolder
    }

    /**
     * Tag 16 prepares an ordered Vector for getElement plus four maps for cacheByKeys; every other
     * tag fills the slots with decoded values.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            16 -> {
                first = Vector<KeyedEntry>()
                second = HashMap<String, KeyedEntry>()
                third = HashMap<String, KeyedEntry>()
                fourth = HashMap<String, KeyedEntry>()
                fifth = HashMap<String, KeyedEntry>()
            }

            else -> {
                // Starts as the marker "error" and changes only when the join at the end of this
                // branch runs or throws.
                var s: String? = "error"
                var s1: String? = null
                // Each part is decoded only when the package digest matches the expected one.
                val s2: String? = try {
                    // The fixed digest has its dots stripped and is compared with the digest
                    // computed from the dot-free package name; on a mismatch the part becomes the
                    // marker instead of decoded text.
                    if (StringOps.replace("85EE.8A7C.D8C1.55B2.76E5.F562.7ADE.2AB6.1544.F480.2853.FC09.61ED.DFD1.EAA5.42A7", ".", "") ==
                        PackageDigest.digest(StringOps.replace("com.lanmetor.messages.smstexting", ".", ""))
                    ) {
                        // The same decoder is applied twice in a row to the dot-free hex text.
                        PartDecoder.decodeFirstPart(PartDecoder.decodeFirstPart(StringOps.replace("88BD.3E29.12A6.E818.E929.CACC.229B.32D8.FFE8.0684.CE8A.509F.4674.B90E.B244.5C58.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D", ".", "")))
                    } else {
                        "error"
                    }
                } catch (e1: Exception) {
                    // A decoding failure makes the part null rather than the marker, so it still
                    // counts as different from "error" in the check below.
                    e1.printStackTrace()
                    null
                }
                val s3: String? = try {
                    if (StringOps.replace("85EE.8A7C.D8C1.55B2.76E5.F562.7ADE.2AB6.1544.F480.2853.FC09.61ED.DFD1.EAA5.42A7", ".", "") ==
                        PackageDigest.digest(StringOps.replace("com.lanmetor.messages.smstexting", ".", ""))
                    ) {
                        PartDecoder.decodeSecondPart(PartDecoder.decodeSecondPart(StringOps.replace("6A1D.F968.F03F.B95B.BE0D.5E8F.C65E.3CF8.B67C.7B51.DB3A.05DD.2507.CE32.7AFC.C6AA.EBEE.4D98.3A1D.124A.D057.45D4.E7A1.DDE6.6320.BB43.75B7.9E95.DA6D.0241.EFE8.7E50.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D", ".", "")))
                    } else {
                        "error"
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    null
                }
                val s4: String? = try {
                    if (StringOps.replace("85EE.8A7C.D8C1.55B2.76E5.F562.7ADE.2AB6.1544.F480.2853.FC09.61ED.DFD1.EAA5.42A7", ".", "") ==
                        PackageDigest.digest(StringOps.replace("com.lanmetor.messages.smstexting", ".", ""))
                    ) {
                        PartDecoder.decodeThirdPart(PartDecoder.decodeThirdPart(StringOps.replace("BE61.16BF.4600.A8F9.8DA4.CAC4.8406.276A.F9AA.6C74.AA0D.9BFD.CA3C.103F.C01B.4AB6.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D", ".", "")))
                    } else {
                        "error"
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    null
                }
                try {
                    if (StringOps.replace("85EE.8A7C.D8C1.55B2.76E5.F562.7ADE.2AB6.1544.F480.2853.FC09.61ED.DFD1.EAA5.42A7", ".", "") ==
                        PackageDigest.digest(StringOps.replace("com.lanmetor.messages.smstexting", ".", ""))
                    ) {
                        // Because s1 is assigned inside the try, an exception here leaves it at
                        // its initial null.
                        s1 = PartDecoder.decodeLastPart(PartDecoder.decodeLastPart(StringOps.replace("0D0E.E705.94A1.737C.2F80.60FC.DF80.2F20.4443.532A.75C2.07DA.2624.AEA8.6D1D.4E1A.CE2B.D2C0.183A.6EB2.50DC.541F.E552.2439.87B9.E5C9.9FBB.AAED.6AA5.4156.DB2A.0DB5.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D", ".", "")))
                    } else {
                        s1 = "error"
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                try {
                    // The two decoded separators set the layout of the result: s2, then s5, then
                    // s3, then s6, then s4, then s6, then s1.
                    val s5 = SeparatorCodec.decode("B5DA4B34844F4713ABEDEE5753CF518E")
                    val s6 = SeparatorCodec.decode("8C29E8232E341C8C837B87FE79173B7D")
                    // The join runs when at least one part differs from the marker; first stays
                    // "error" only when all four parts equal it.
                    if (s2 != "error" || s3 != "error" || s4 != "error" || s1 != "error") {
                        s = "$s2$s5$s3$s6$s4$s6$s1"
                    }
                } catch (e1: Exception) {
                    // If decoding a separator throws, first receives the exception message, which
                    // may itself be null.
                    s = e1.message
                }
                first = s
                // These slots are decoded on every construction of this branch, with no digest
                // check.
                second = ValueCodec.decodeText("7D8F.9AE8.19C8.3B4A.AF27.36DF.4C3A.CFA8.1696.781A.6F52.9D99.5128.40D9.13D6.11CB.93AC.3A16.42F9.3789.ECD7.C303.1DE2.8E6D.E5E4.ADE4.0358.1699.A8B9.842A.FF6E.B625.97F3.7723.F096.6B2D.0CE0.D4C3.D73A.B65E.004C.A0FF.DFB7.80EF.8208.CF7C.E70D.C695.58C1.28A1.3A1D.C073.1EE9.5F47.9B58.2961.5B25.00B5.7D39.6474.533D.60D4.8374.68C6.7968.8AB9.4058.9727.A8A1.7E45.4D60.ED18.AE7B.039B.6FE1.8FCF.1137.44F7.AE7B.EB87.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D")
                third = ValueCodec.decodeValue("0657.0D9E.8C04.9C71.8198.2B2D.609E.926A.CF3A.5924.ED82.769A.46F7.4CF4.FE4A.D9C4.7069.AD05.C12D.47C6.1A51.6093.6EAC.5768.A788.09BE.5067.074B.9956.7441.A32A.D68E.F388.87D0.253A.DEF6.E097.BECB.BE81.65B5.D772.EC03.C256.F6F2.DBCC.067D.24FB.448F.75BE.22CD.E9F4.DF48.1B7F.BD5C.8F9D.11B2.BB82.ED50.CD5D.C05D.D230.6A32.69C5.014D.9FC6.0F56.5C37.627C.806D.A85A.65EE.8185.2B04.5391.6066.F252.10B5.B70D.3D55.9126.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D")
                fourth = ValueCodec.decodeText("8994.3198.1B48.E250.DC5C.BFB1.A15C.4B61.0ED4.B374.5347.09CD.4B4D.7C7D.81C1.B2B4.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D")
                fifth = ValueCodec.decodeValue("F7553D30D210EE5178991BBF99EC10BA6E47840033BFE62AF2C84C952D3B256A6E4E6C615BB8F2B5EF1182611B10357D")
            }
        }
    }

    /**
     * Tag 20: three ReceiverTracker instances with indices 0, 1 and 2 and one NetworkTracker share
     * the application context and the failure listener.
     */
    constructor(context: Context, fc: FailureListener) {
        type = 20
        val firstTracker = ReceiverTracker(context.applicationContext, fc, 0)
        val secondTracker = ReceiverTracker(context.applicationContext, fc, 1)
        val networkTracker = NetworkTracker(context.applicationContext, fc)
        val thirdTracker = ReceiverTracker(context.applicationContext, fc, 2)
        first = context
        second = firstTracker
        third = secondTracker
        fourth = networkTracker
        fifth = thirdTracker
    }

    /**
     * Tag 21 layout, as read by submitRequest: the transport name goes to first and the delivery
     * context to second.
     */
    constructor(context: DeliveryContext?, name: String?, encoding: PayloadEncoding?, transformer: PayloadTransformer?, runtime: DeliveryRuntime?) {
        type = 21
        second = context
        first = name
        third = encoding
        fourth = transformer
        fifth = runtime
    }

    /**
     * Tag 11: first holds the ".ttf" extension, and fifth holds the host view's AssetManager, or
     * null when the callback is not a View.
     */
    constructor(d: Drawable.Callback?) {
        type = 11
        second = StringPair()
        third = HashMap<Any?, Any?>()
        fourth = HashMap<Any?, Any?>()
        first = ".ttf"
        // A callback that is not a View has no context to take assets from, so the warning is
        // logged and no assets are kept.
        if (d !is android.view.View) {
            DebugLog.warn("LottieDrawable must be inside of a view for images to work.")
            fifth = null
        } else {
            fifth = d.context.assets
        }
    }

    /**
     * Tag 12: fourth joins the three strings with dashes, so "a", "b" and "c" give "a-b-c", and a
     * null path gives "a-b-null"; fifth is the certificate list that toString prints.
     */
    constructor(identifier: String, name: String, path: String?, item: List<*>) {
        type = 12
        first = identifier
        this.second = name
        this.third = path
        this.fifth = item
        fourth = identifier + "-" + name + "-" + path
    }

    /**
     * Tag 19 only sets the slots: the deque starts empty, and createQueue is what fills it from
     * the preferences stored in third under the key in first.
     */
    constructor(d: SharedPreferences?, f: ScheduledThreadPoolExecutor?) {
        type = 19
        fourth = ArrayDeque<String>()
        third = d
        first = "topic_operation_queue"
        second = ","
        fifth = f
    }

    /**
     * Tag 8: the delegate must be both a ViewGroup and a View, or the casts throw.
     */
    constructor(delegate: RevealDelegate) {
        type = 8
        first = delegate as ViewGroup
        val view = delegate as View
        second = view
        // Clears the will-not-draw flag so the framework runs the view's draw pass, which the
        // overlay drawing depends on.
        view.setWillNotDraw(false)
        Path()
        Paint(7)
        // Flag 1 turns on anti-aliasing, and color 0 has alpha 0, so drawOverlay skips the scrim
        // rectangle until a visible color is set.
        val paint = Paint(1)
        third = paint
        paint.color = 0
    }

    /**
     * Builds a new service on each call: some slots are resolved right away through
     * CachedProvider.provide(), while others are wrapped in a new CachedProvider around a
     * ProviderAdapter with code 5 and handed over unresolved.
     */
    override fun provide(): Any? = when (type) {
        // For tag 22, second and third are deferred and first, fourth and fifth are resolved now.
        22 -> {
            val o = (first as CachedProvider).provide()
            val an = CachedProvider(ProviderAdapter(second as InstanceSource, 5))
            val an1 = CachedProvider(ProviderAdapter(third as InstanceSource, 5))
            val o1 = (fourth as CachedProvider).provide()
            val o2 = (fifth as CachedProvider).provide()
            PrimaryService(o as CoreDependency, an, an1, o1 as EventDispatcher, o2 as RequestScheduler)
        }

        else -> {
            // For every other tag, second and fourth are deferred, and first, third and fifth are
            // resolved now.
            val o = (first as CachedProvider).provide()
            val an = CachedProvider(ProviderAdapter(second as InstanceSource, 5))
            val o1 = (third as CachedProvider).provide()
            val an1 = CachedProvider(ProviderAdapter(fourth as CachedProvider, 5))
            val o2 = (fifth as CachedProvider).provide()
            SecondaryService(o as CoreDependency, an, o1 as SessionStore, an1, o2 as EventDispatcher)
        }
    }

    /**
     * Only first (bitrate) and fourth (sampleRate) are required; when both are null the message
     * reads "Missing required properties: bitrate sampleRate", and the three other properties may
     * be null.
     */
    fun build(): AudioSettings {
        var s = if (first == null) " bitrate" else ""
        if (fourth == null) {
            s = StringConcat.concat(s, " sampleRate")
        }
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + s)
        }
        return AudioSettings(first as Range<Int>?, second as Int?, third as Int?, fourth as Range<Int>?, fifth as Int?)
    }

    /**
     * Hands the five qualified types to the Firebase Auth registrar's component factory, together
     * with the container that resolves them; fourth and fifth are the blocking and UI executors.
     */
    override fun create(b: DependencyContainer): Any {
        val blockingExecutor = fourth as QualifiedType
        val uiExecutor = fifth as QualifiedType
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(
            first as QualifiedType,
            second as QualifiedType,
            third as QualifiedType,
            blockingExecutor,
            uiExecutor,
            b,
        )
    }

    fun isEnabled(): Boolean {
        return false
    }

    /**
     * refresh() runs first so the binding's positions and edge views describe the current layout
     * before they are compared.
     */
    fun canScroll(): Boolean {
        val a = fourth as LayoutBinding
        a.refresh()
        val b = fifth as AGMG_ChipsLayoutManager
        // With children present, scrolling is refused when positions 0 through b.G() - 1 are all
        // bound and the edge views sit within b.L() at the top and b.p - b.I() at the bottom;
        // otherwise the manager's scrollingEnabled flag decides.
        if (b.w() > 0) {
            val top = androidx.recyclerview.widget.e.F(a.topView as View)
            val bottom = androidx.recyclerview.widget.e.z(a.bottomView as View)
            if (a.firstPosition as Int == 0 && a.lastPosition as Int == b.G() - 1 && top >= b.L() && bottom <= b.p - b.I())
                return false
            return b.scrollingEnabled
        }
        return false
    }

    /**
     * Returns 0 when there are no children or no items; otherwise it counts the inclusive span, so
     * first position 3 and last position 7 give |3 - 7| + 1 = 5.
     */
    fun countVisibleItems(h: RecyclerState): Int {
        val b = first as AGMG_ChipsLayoutManager
        if (b.w() == 0 || h.itemCount() == 0) return 0
        val q = b.childBounds
        return Math.abs((if (b.w() == 0) -1 else q.firstPosition as Int) - (if (b.w() == 0) -1 else q.lastPosition as Int)) + 1
    }

    /**
     * Resolves all five providers on every call, so each call builds a new DefaultDispatcher;
     * third is read through ConnectionHolder.get() rather than a ProviderRef.
     */
    override fun get(): Any? {
        val executor = (first as ProviderRef).get() as Executor
        val lookup = (second as ProviderRef).get() as BackendLookup
        val scheduler = (third as ConnectionHolder).get() as UploadScheduler
        val storage = (fourth as ProviderRef).get() as EventStorage
        val guard = (fifth as ProviderRef).get() as SyncGuard
        return DefaultDispatcher(executor, lookup, scheduler, storage, guard)
    }

    /**
     * Draws the delegate's content, then a full-size rectangle in the paint color when its alpha
     * is non-zero, then the optional drawable centred on the reveal point.
     */
    fun drawOverlay(canvas: Canvas) {
        val reveal = fourth as RevealState?
        val flag = reveal != null && reveal.radius != Float.MAX_VALUE
        val mPaint = third as Paint
        val triangle = first as ViewGroup
        val mCircleCanvas = second as View

        if (flag) {
            (triangle as RevealDelegate).drawContent(canvas)
            if (Color.alpha(mPaint.color) != 0) {
                canvas.drawRect(
                    0f,
                    0f,
                    mCircleCanvas.width.toFloat(),
                    mCircleCanvas.height.toFloat(),
                    mPaint
                )
            }
        } else {
            (triangle as RevealDelegate).drawContent(canvas)
            if (Color.alpha(mPaint.color) != 0) {
                canvas.drawRect(
                    0f,
                    0f,
                    mCircleCanvas.width.toFloat(),
                    mCircleCanvas.height.toFloat(),
                    mPaint
                )
            }
        }

        val drawable = (fifth as Drawable?)
        if (drawable != null && (fourth as RevealState?) != null) {
            val rect = drawable.bounds
            // Centres the drawable on the reveal point: with centre (100, 50) and bounds of 20 by
            // 10, the canvas is moved by (90, 45).
            val tx = (fourth as RevealState).centerX - rect.width() / 2f
            val ty = (fourth as RevealState).centerY - rect.height() / 2f

            canvas.translate(tx, ty)
            (fifth as Drawable).draw(canvas)
            // Moving back restores the canvas origin for anything drawn after this method.
            canvas.translate(-tx, -ty)
        }
    }

    /**
     * Reads the ordered Vector filled for tag 16; an index outside the range throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getElement(i: Int): KeyedEntry {
        return (first as Vector<*>)[i] as KeyedEntry
    }

    fun scrollToPosition(i: Int) {
        (fifth as AGMG_ChipsLayoutManager).V(i)
    }

    /**
     * Clamps the requested vertical delta so the list stops at its edges, moves the content by the
     * negated amount, settles any pending position and lays out children again from the new
     * anchor.
     */
    fun scrollVerticallyBy(i: Int, f: androidx.recyclerview.widget.f): Int {
        var scrollBy = i
        val b = first as AGMG_ChipsLayoutManager
        // With no children there is nothing to move, so the result is 0.
        if (b.w() == 0) {
            scrollBy = 0
        } else {
            val geometry = third as ScrollGeometry
            // Scrolling up is clamped only when the anchor is at position 0: if its top lies 30
            // above the top bound (i2 = -30) and -50 was requested, max gives -30, so the first
            // item stops at the bound.
            if (i < 0) {
                val m = b.anchor
                if (m.rect != null) {
                    if (m.position.toInt() == 0) {
                        val i2 = m.rect.top - geometry.topBound()
                        scrollBy = if (i2 >= 0) i2 else Math.max(i2, scrollBy)
                    }
                } else {
                    // Without an anchor rectangle there is no edge to measure against, so no
                    // scroll is allowed.
                    scrollBy = 0
                }
            } else if (i > 0) {
                val itemCount = b.w()
                val max = b.G()
                // Scrolling down is clamped once the last child's position reaches b.G() - 1: with
                // 40 pixels left before the bottom bound and 100 requested, min gives 40.
                if (androidx.recyclerview.widget.e.M(b.v(itemCount - 1)) >= max - 1) {
                    scrollBy = Math.min(geometry.bottomBound() - geometry.contentEnd(), scrollBy)
                }
            } else {
                scrollBy = 0
            }
        }
        scrollToPosition(-scrollBy)

        val c = second as AGMG_ChipsLayoutManager
        // A pending target counts as reached when the first child's position falls below it, or
        // when both are 0; the listener is told, the target is cleared and a layout runnable is
        // posted for the next animation frame.
        if (c.pendingPosition != null && c.w() > 0) {
            val num1 = androidx.recyclerview.widget.e.M(c.v(0))

            if (num1 < c.pendingPosition!! || c.pendingPosition == 0 && c.pendingPosition == num1) {
                c.positionListener.onPositionChanged(num1)
                c.pendingPosition = null
                val runnable1 = LayoutRunnable(c, 0)
                val view = c.b
                if (view != null) {
                    view.postOnAnimation(runnable1)
                }
            }
        }

        // The anchor is rebuilt after the move so that the forward and backward layouters fill
        // from the new top position, using settings with mode 1.
        c.anchor = c.anchorFactory.createAnchor()
        val x = c.geometry.createSettings()
        x.mode = 1
        val xq = c.geometry
        val y = c.managerRef
        val criteria = LayoutCriteria(6, false)
        criteria.manager = y.manager as AGMG_ChipsLayoutManager
        val layouters = xq.createLayouters(x, criteria)
        c.fillWithLayouters(f, layouters.forwardLayouter(c.anchor), layouters.backwardLayouter(c.anchor))
        // The clamped value goes back to the caller, which may differ from the requested delta.
        return scrollBy
    }

    /**
     * A null argument clears the reveal state, which stops drawOverlay from drawing the drawable;
     * otherwise the existing state is updated in place, or created the first time.
     */
    fun setPosition(info: RevealState?) {
        val mCircleCanvas = second as View
        if (info == null) {
            fourth = null
        } else {
            (fourth as RevealState?)?.let {
                it.radius = info.radius
                it.centerY = info.centerY
                it.centerX = info.centerX
            } ?: run {
                fourth = RevealState(info)
            }

            val mDrawRadius = info.radius
            val x = info.centerX
            val y = info.centerY
            val mCircleCanvasWidth = mCircleCanvas.width.toFloat()
            val mCircleCanvasHeight = mCircleCanvas.height.toFloat()
            // Measures the distance from the reveal centre to each of the four corners of the
            // view; the largest is the radius that covers the whole view.
            val d1 = Geometry.distance(x, y, 0f, 0f)
            val d2 = Geometry.distance(x, y, mCircleCanvasWidth, 0f)
            val d3 = Geometry.distance(x, y, mCircleCanvasWidth, mCircleCanvasHeight)
            val d4 = Geometry.distance(x, y, 0f, mCircleCanvasHeight)
            var mMaxCircleRadius = d1
            // d1 wins only when it is strictly greater than the other three; ties fall through to
            // d2, then d3 or d4.
            if (d1 > d2 && d1 > d3 && d1 > d4) {
                mMaxCircleRadius = d1
            } else {
                mMaxCircleRadius = if (d2 > d3 && d2 > d4) {
                    d2
                } else {
                    if (d3 > d4) d3 else d4
                }
            }
            // A radius within 0.0001 of the covering radius is stored as Float.MAX_VALUE: in a 100
            // by 100 view centred at (0, 0) the farthest corner is about 141.42 away, so a radius
            // of 141.42 counts as fully revealed.
            if (mDrawRadius + 1.0E-4f >= mMaxCircleRadius) {
                (fourth as RevealState).radius = Float.MAX_VALUE
            }
        }
        // The view is redrawn after every change, including a clear.
        mCircleCanvas.invalidate()
    }

    override fun toString(): String {
        when (type) {
            // Prints the font request slots; each certificate set in fifth is a list of byte
            // arrays, encoded with flag 0 (Base64.DEFAULT).
            12 -> {
                val builder = StringBuilder()
                builder.append("FontRequest {")
                builder.append("mProviderAuthority: ").append(first as String?)
                builder.append(", mProviderPackage: ").append(second as String?)
                builder.append(", mQuery: ").append(third as String?)
                builder.append(", mCertificates:")
                var i = 0
                while (i < (fifth as List<*>).size) {
                    builder.append(" [")
                    val set = (fifth as List<*>)[i] as List<*>
                    for (i2 in set.indices) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(set[i2] as ByteArray, 0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                    i++
                }
                builder.append("}")
                // The array count is a fixed text, not computed from any slot.
                builder.append("mCertificatesArray: 0")
                return builder.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Failure path for tag 25: the flag zzhC selects which of zzv.zzp()'s two methods records the
     * throwable, and the reporter is fed the tracker only when zzbee.zze is enabled and zzau.S
     * returned a reporter.
     */
    override fun zza(e: Throwable) {
        val message = e.message
        val zzhC = zzbcl.zzhC
        if (zzbe.zzc().zza(zzhC) as Boolean) {
            zzv.zzp().zzv(e, "SignalGeneratorImpl.generateSignals")
        } else {
            zzv.zzp().zzw(e, "SignalGeneratorImpl.generateSignals")
        }
        val reporter = zzau.S(first as SignalRequest, second as zzbyy)
        if (zzbee.zze.zze() as Boolean && reporter != null) {
            val tracker = fourth as zzfgw
            tracker.zzh(e)
            tracker.zzg(false)
            reporter.zza(tracker)
            reporter.zzh()
        }
        // Without a callback, the failure is recorded but nobody is notified.
        val callback = third as zzbyr?
        if (callback == null) {
            return
        }
        try {
            // Every message except the exact text "Unknown format is no longer supported." gets a
            // prefix, so "timeout" is sent as "Internal error. timeout"; a null message becomes
            // "Internal error. null".
            callback.zzb(
                if ("Unknown format is no longer supported." != message) {
                    "Internal error. $message"
                } else {
                    message
                }
            )
        } catch (e2: RemoteException) {
            zzo.zzh("", e2)
        }
    }

    /**
     * Indexes one entry under each of its four keys that is not null, one map per key; an entry
     * that reuses a key replaces the earlier one, and the Vector in first is not changed.
     */
    fun cacheByKeys(uw: KeyedEntry) {
        uw.firstKey()?.let {
            (second as HashMap<String, KeyedEntry>).put(String(it), uw)
        }

        uw.secondKey()?.let {
            (third as HashMap<String, KeyedEntry>).put(String(it), uw)
        }

        uw.thirdKey()?.let {
            (fourth as HashMap<String, KeyedEntry>).put(String(it), uw)
        }

        uw.fourthKey()?.let {
            (fifth as HashMap<String, KeyedEntry>).put(String(it), uw)
        }
    }

    /**
     * Tag 21 only: a null transformer throws NullPointerException("Null transformer") before
     * anything is built or scheduled.
     */
    fun submitRequest(event: Request2, callback: ScheduleCallback) {
        val context = second as DeliveryContext
        val name = first as String?
        val transformer = fourth as PayloadTransformer? ?: throw NullPointerException("Null transformer")
        val encoding = third as PayloadEncoding
        val runtime = fifth as DeliveryRuntime
        val b = context.withPriority(event.priority)
        val a = EventBuilder()
        a.metadata = HashMap<String, String>()
        // Event time and uptime come from the runtime's two clocks when the request is submitted,
        // not when it is sent.
        a.eventMillis = runtime.eventClock.time()
        a.uptimeMillis = runtime.uptimeClock.time()
        a.transportName = name
        // The payload is turned into bytes by the transformer and paired with the encoding in
        // third.
        a.encodedPayload = EncodedData(encoding, transformer.transform(event.payload) as ByteArray)
        a.code = null
        val productData = event.productData
        // The product id is copied only when both productData and its productId are not null.
        if (productData != null) {
            val productId = productData.productId
            if (productId != null) {
                a.productId = productId
            }
        }
        val record = a.build()
        val dispatcher = runtime.scheduler as DefaultDispatcher
        val task = ScheduleTask(dispatcher, b, callback, record, 4)
        // Sending happens on the dispatcher's executor, so this method returns before the callback
        // is invoked.
        dispatcher.executor.execute(task)
    }

    /**
     * List overload: expects the tag 18 layout, with the q object in first, and runs a BillingTask
     * on the executor that a() returns.
     */
    fun onPurchasesUpdated(billingResult: BillingResponse, purchases: List<*>) {
        (first as com.yandex.metrica.impl.ob.q).a().execute(
            BillingTask(this, billingResult, purchases)
        )
    }

    /**
     * ArrayList overload: expects the tag 17 layout, with the q object in fourth, and runs a
     * BillingTask built with code 2.
     */
    override fun onPurchasesUpdated(billingResult: BillingResponse, list: ArrayList<*>) {
        (fourth as com.yandex.metrica.impl.ob.q).a().execute(
            BillingTask(this, billingResult, list, 2)
        )
    }

    /**
     * Success path for tag 25: the owner's B flag is set first, and the whole path is then gated
     * on the flag zzhx.
     */
    override fun zzb(obj: Any?) {
        val signals = obj as zzbk?
        val reporter = zzau.S(first as SignalRequest, second as zzbyy)
        val owner = fifth as zzau
        owner.B.set(true)
        val zzhx = zzbcl.zzhx
        val booleanValue = zzbe.zzc().zza(zzhx) as Boolean
        val callback = third as zzbyr?
        val tracker = fourth as zzfgw
        // When the flag is off, the callback and tracker are told that generation is disabled, and
        // the method returns before any signals are read.
        if (!booleanValue) {
            if (callback != null) {
                try {
                    callback.zzb("QueryInfo generation has been disabled.")
                } catch (e3: RemoteException) {
                    zzo.zzg(
                        "QueryInfo generation has been disabled.".plus(
                            e3.toString()
                        )
                    )
                }
            }
            if (zzbee.zze.zze() as Boolean && reporter != null) {
                tracker.zzc("QueryInfo generation has been disabled.")
                tracker.zzg(false)
                reporter.zza(tracker)
                reporter.zzh()
            }
            return
        }
        // Every outcome below is reported through the reporter once handling ends.
        try {
            try {
                // Null signals count as success: the callback receives three nulls and the tracker
                // is marked true.
                if (signals == null) {
                    callback?.zzc(null, null, null)
                    tracker.zzg(true)
                    return
                }
                val jSONObject: JSONObject
                try {
                    // The JSON text comes from zzc when it is not empty and from zzb otherwise;
                    // the same choice decides what the callback receives below.
                    jSONObject = if (!TextUtils.isEmpty(signals.zzc)) JSONObject(signals.zzc) else JSONObject(signals.zzb)
                } catch (e: JSONException) {
                    zzo.zzj("Failed to create JSON object from the request string.")
                    callback?.zzb("Internal error for request JSON: " + e.toString())
                    tracker.zzh(e)
                    tracker.zzg(false)
                    zzv.zzp().zzw(e, "SignalGeneratorImpl.generateSignals.onSuccess")
                    return
                }
                // A missing or empty request_id fails the request even when the JSON parsed.
                if (TextUtils.isEmpty(jSONObject.optString("request_id", ""))) {
                    zzo.zzj("The request ID is empty in request JSON.")
                    callback?.zzb("Internal error: request ID is empty in request JSON.")
                    tracker.zzc("Request ID empty")
                    tracker.zzg(false)
                    return
                }
                val zzf = signals.zzf
                // A getInt result of -1 means the int is absent, so the owner's counter value is
                // written only when p is set and the key is not already present.
                if (owner.p && zzf != null && zzf.getInt(owner.r, -1) == -1) {
                    zzf.putInt(owner.r, owner.s.get())
                }
                if (owner.o && zzf != null && TextUtils.isEmpty(zzf.getString(owner.q))) {
                    // The string in u is computed once and kept on the owner, so later calls reuse
                    // it.
                    if (TextUtils.isEmpty(owner.u)) {
                        owner.u = zzv.zzq().zzc(owner.b, owner.t.afmaVersion)
                    }
                    zzf.putString(owner.q, owner.u)
                }
                if (callback != null) {
                    if (!TextUtils.isEmpty(signals.zzc)) {
                        callback.zzc(signals.zza, signals.zzc, zzf)
                    } else {
                        callback.zzc(signals.zza, signals.zzb, zzf)
                    }
                }
                tracker.zzg(true)
            } catch (e: RemoteException) {
                tracker.zzh(e)
                tracker.zzg(false)
                zzo.zzh("", e)
                zzv.zzp().zzw(e, "SignalGeneratorImpl.generateSignals.onSuccess")
            }
        } finally {
            // Runs on every path of the try, including the early returns above, so the tracker is
            // handed to the reporter exactly once per call.
            if (zzbee.zze.zze() as Boolean && reporter != null) {
                reporter.zza(tracker)
                reporter.zzh()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createQueue(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?): TaggedHolder {
            val holder = TaggedHolder(preferences, executor)
            val queue = holder.fourth as ArrayDeque<String>
            synchronized(queue) {
                queue.clear()
                // A missing preference reads as "", which is skipped.
                val string = (holder.third as SharedPreferences).getString(holder.first as String, "")
                // Only values that contain the separator are split, so a saved "a,,b," loads "a"
                // and "b" with the empty pieces dropped, while a lone "a" loads nothing.
                if (!TextUtils.isEmpty(string) && string!!.contains(holder.second as String)) {
                    // The separator is used as a regular expression; "," has no special meaning
                    // there, so it splits literally.
                    val parts = string.split(Regex(holder.second as String))
                    if (parts.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (s in parts) {
                        if (!TextUtils.isEmpty(s)) {
                            queue.add(s)
                        }
                    }
                }
            }
            return holder
        }
    }
}
