// Stand-ins for the minified library internals CameraTaskRunnable names (CameraX, maps,
// WorkManager, fragment and Dagger-style providers; none is served): each holds only the
// members that file reads or calls.
@file:Suppress("ClassName")
package unnamed

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.ArrayMap
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.atomic.AtomicBoolean

/** A future that already holds its value. */
open class xm(@JvmField var value: Any?) {
    fun get(): Any? = value
    // camera: the provider future is already done, so a listener runs at once on its executor.
    fun addListener(listener: Runnable, executor: java.util.concurrent.Executor) = executor.execute(listener)
}
open class eO(@JvmField var value: Any?) { fun get(): Any? = value }

/** Camera provider: c() unbinds all, a() binds use cases to a lifecycle and returns the camera. */
open class vY {
    @JvmField val bound = ArrayList<Ch0>()
    fun c() { bound.clear() }
    fun a(owner: LifecycleOwner, selector: sl, viewPort: Tj0?, effects: List<Any?>, useCases: Array<Ch0>): CameraInfoHolder {
        // Any thread may call this, and use cases are only appended; CameraX's provider requires
        // the main thread and actually opens the camera.
        bound.addAll(useCases)
        // camera: the bound camera, with its flash unit, torch and zoom.
        return CameraInfoHolder()
    }
    // camera: the process camera provider's future.
    companion object { @JvmStatic fun b(context: android.content.Context): xm = xm(vY()) }
}

/** A use case; z() sets the preview's surface provider. */
open class Ch0 {
    @JvmField var surfaceProvider: Any? = null
    fun z(provider: Any?) { surfaceProvider = provider }
}
class RT(@JvmField val format: Int) { fun z(): Ch0 = Ch0() }
// camera video: VideoCapture's output is the recorder its config (a50.a) was built around.
class Ji0(@JvmField val config: Li0) : Ch0() { val output: Any? get() = (config.config as oT).recorder }
class Li0(@JvmField val config: Any?)
object mW { @JvmStatic fun a(config: oT): Any? = config }
open class oT(@JvmField val recorder: Any? = null)

class Tj0 { @JvmField var a = 0; @JvmField var b: Rational? = null; @JvmField var c = 0; @JvmField var d = 0 }
class sl { companion object { @JvmField val b = sl(); @JvmField val c = sl() } }

/** Preconditions. */
object jQ {
    @JvmStatic fun e(message: String, ok: Boolean) { if (!ok) throw IllegalArgumentException(message) }
    @JvmStatic fun j(value: Any?, message: String) { if (value == null) throw NullPointerException(message) }
    @JvmStatic fun k(message: String, ok: Boolean) { if (!ok) throw IllegalStateException(message) }
}

class yD(@JvmField var a: Boolean)
class s1(@JvmField val view: View, @JvmField val kind: Int) : Runnable { override fun run() { view.visibility = View.INVISIBLE } }

class E00(@JvmField val mediaSpec: Any?, @JvmField val a: Any?, @JvmField val b: Any?) : VideoRecorder() { companion object { @JvmField val X: Any? = null } }
class vf { @JvmField var b: Any? = null; fun m(): Any? = b; companion object { @JvmStatic fun a(): vf = vf().apply { b = fg() } } }
class fg { @JvmField var a: Any? = null; @JvmField var b: Any? = null; @JvmField var c: Any? = null; @JvmField var d: Any? = null }
class D50 {
    @JvmField var a: Any? = null; @JvmField var b: Any? = null; @JvmField var c: Any? = null; @JvmField var d: Any? = null
    fun d(): fg = fg().also { it.a = a; it.b = b; it.c = c; it.d = d }
}
object Ef { @JvmField val e: Any? = "HD"; @JvmField val h: Any? = "FHD"; @JvmField val j: Collection<Any?> = listOf("SD", "HD", "FHD", "UHD") }
object hf { @JvmField val c: Any? = "lower" }
class GW(@JvmField val qualities: List<Any?>, @JvmField val fallback: Any?)
class a50(@JvmField val recorder: E00) { @JvmField var a: Any? = oT(recorder) }

/** Map marker options and map. */
class nQ { @JvmField var a: LatLng? = null; @JvmField var e = 0f; @JvmField var f = 0f }
open class XT {
    @JvmField val markers = ArrayList<nQ>()
    @JvmField var camera: Any? = null
    fun f(options: nQ): Any? { markers.add(options); return options }
    fun r(update: Any?) { camera = update }
}
object gi0 { @JvmStatic fun w(target: LatLng?): Any? = target }

open class l80
interface zJ { fun l(value: l80) }
interface aa { fun a() }

class Sj {
    class Callbacks { @JvmField val b = HashSet<Any?>(); @JvmField val c = ArrayMap<Any?, Any?>() }
    @JvmField val w = Callbacks()
    @JvmField var id = 0L
    fun t(): Any? = ++id
}
open class Dk { open fun b(value: Ik) {}; open fun c(value: Ek) {} }
open class Ik
open class Ek
object tu { @JvmStatic fun x(propagate: Boolean, future: Any?, completer: xj, executor: Any?) {} }
object hG { @JvmStatic fun g(value: Any?): Any? = value }
class Lj(@JvmField val control: Sj, @JvmField val id: Any?)
object Vl0 { @JvmStatic fun f(): Any? = null }

/** Completer: b() sets the result, d() fails it. */
open class xj {
    @JvmField var result: Any? = null
    @JvmField var error: Throwable? = null
    fun b(value: Any?): Boolean { result = value; return true }
    fun d(t: Throwable): Boolean { error = t; return true }
}

class Qj { @JvmField val b = HashSet<Rj>() }
interface Rj { fun a(result: TotalCaptureResult): Boolean }

class bk {
    class State { @JvmField val c = LinkedHashMap<String, Dh0>() }
    @JvmField val a = State()
    fun e(message: String, t: Throwable?) {}
    fun w() {}
}
class Dh0 { @JvmField var c = false; @JvmField var d = false }

open class Tl0
object Vm0 { @JvmStatic fun d(manager: Tl0, id: String) {} }

interface wJ { fun getWidth(): Int; fun getHeight(): Int }
class w60(@JvmField val image: wJ, @JvmField val size: Size, @JvmField val bundle: Yl.RequestBundle)
class x60(@JvmField val tag: String, @JvmField val ids: List<Int>) { @JvmField val images = ArrayList<w60>(); fun b(image: w60) { images.add(image) } }
object NM {
    @JvmStatic fun h(tag: String, message: String) { android.util.Log.w(tag, message) }
    @JvmStatic fun g(tag: String?, message: String) { android.util.Log.d(tag, message) }
    @JvmStatic fun i(tag: String?, message: String, t: Throwable) { android.util.Log.e(tag, message, t) }
    @JvmStatic fun s(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}

interface uv { fun f(provider: gZ) }
interface gZ { fun get(): Any? }
class IM { @JvmField val a = ArrayList<gZ>(); @JvmField var b: MutableList<Any?>? = null }
interface Fi0 { fun a(value: Any?): Boolean; fun b(t: Throwable): Boolean }
class fq { class Holder { @JvmField var b: Any? = null }; @JvmField val a = Holder() }
interface Gg { fun a(value: Any?) }
class yq { @JvmField var e: Any? = null }
interface ms { fun c(key: String, value: Any?) }
class Dt { @JvmField var c = 0; @JvmField var d: StrictMode.ThreadPolicy? = null }
object TE { @JvmStatic fun g(rect: Rect, view: View) { view.getHitRect(rect) } }
interface iv { fun a() }

/** The EGL surface processor (mv), its renderer, requests and listeners. */
open class mv : SurfaceTexture.OnFrameAvailableListener {
    class Renderer {
        @JvmField val a = AtomicBoolean(false)
        @JvmField var c: Thread? = null
        @JvmField var d: EGLDisplay? = null
        @JvmField var e: EGLContext? = null
        @JvmField var g: EGLSurface? = null
        @JvmField var i = 0
        /**
         * All steps are empty: no EGL display, context or surface is created, so d, e and g stay
         * null and nothing is drawn, unlike CameraX's OpenGL renderer.
         */
        fun c() {}; fun d(external: Boolean) {}; fun f() {}; fun g() {}; fun h() {}; fun i() {}; fun j() {}; fun l() {}
    }
    @JvmField val a = Renderer()
    @JvmField var c: Any? = null
    @JvmField var d: Handler? = null
    @JvmField val h = HashMap<Any?, Any?>()
    @JvmField var i = 0
    /**
     * Frames are dropped here; nothing is rendered to the outputs.
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {}
}
class Ta0 {
    @JvmField val a = Any()
    @JvmField var b: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h = false
    fun b() {}
}
class wl(@JvmField val kind: Int, @JvmField val processor: mv, @JvmField val output: Ta0)
class Za0(@JvmField val b: Size) { fun a(surface: Surface, executor: Any?, listener: lv) {} }
class lv(@JvmField val processor: mv, @JvmField val texture: SurfaceTexture, @JvmField val surface: Surface)
