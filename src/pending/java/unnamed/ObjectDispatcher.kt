/*
 * Implements many unrelated callback interfaces in one class: each instance wraps a single target
 * object, and every callback casts target to the type it needs. An instance therefore answers only
 * the callbacks that match the target its constructor stored, and a mismatched call fails with
 * ClassCastException. The constructors choose the target, and in the constructors,
 * onAdFailedToShow and s the kind value also picks the branch. The callbacks fall into groups:
 * preference reads and writes, window-inset handling for a status guard view, ad events,
 * Crashlytics crash queuing, profile-installer result logging, camera zoom and focus, keyboard
 * content commits and fragment result delivery.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.profileinstaller.ProfileInstallReceiver

import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SMSScheduleActivity
import com.lanmetor.messages.smstexting.activity.AGMG_ShowActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomEditText
import com.lanmetor.messages.smstexting.customwidget.AGMG_SquareImageView
import com.google.android.gms.tasks.Task
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.CircularRevealRelativeLayout
import com.google.android.material.textview.MaterialTextView

import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Method
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.regex.Matcher

// Shared implementation of many callbacks: [kind] selects the behaviour, [target] holds the object it acts on.
class ObjectDispatcher(
    val target: Any?,   // SharedPreferences, etc.
    val kind: Int
) : Q, pK, AdLoadCallback, KK,
    a5, AV, Pg, Il,
    NS, R7, JY, zT, mF {

    /**
     * Targets the private "prefFile" SharedPreferences with kind 6. Every get/save/is method below
     * casts target to SharedPreferences, so those methods only work on an instance whose target is
     * a SharedPreferences.
     */
    constructor(context: Context) : this(context.getSharedPreferences("prefFile", Context.MODE_PRIVATE), 6)

    /**
     * The layout argument is not kept; only the image view becomes target, with kind 20.
     */
    constructor(layout: CircularRevealLinearLayout, b: AGMG_SquareImageView) : this(b, 20)

    /**
     * Kind 17 gets target J5(15), kind 26 gets y10(), and any other kind gets an empty HashSet.
     * The s method expects a J5 when kind is 17, and matchesPattern casts target to y10, so it
     * needs an instance built with 26.
     */
    constructor(kind: Int) : this(
        when (kind) {
            17 -> J5(15)
            26 -> y10()
            else -> HashSet<Any>()
        },
        kind
    )

    /**
     * From API 28 the session is wrapped in Pk with a null second argument; below that jm0 gets
     * the handler wrapped as RT(handler, 13). Both branches use kind 14.
     */
    constructor(session: CameraCaptureSession, handler: Handler) : this(
        if (Build.VERSION.SDK_INT >= 28) Pk(session, null)
        else jm0(session, RT(handler, 13)),
        14
    )

    /**
     * Only the FrameLayout is stored as target, with kind 13; the layout and both text views are
     * dropped.
     */
    constructor(layout: CircularRevealRelativeLayout, titleView: MaterialTextView, subtitleView: MaterialTextView, b: FrameLayout) : this(b, 13)

    private fun reset() {}
    private fun release() {}
    private fun flush() {}
    private fun record(s: String) {}
    private fun store(s: String) {}
    private fun announce(s: String) {}
    private fun prepare() {}
    private fun begin() {}
    private fun finish() {}

    /**
     * Applies window insets to the anchor view state.v and a guard view state.C inside state.A,
     * then returns the insets to pass on. Example: top inset 63, anchor shown, margins different.
     * The anchor's top margin becomes 63 and its params are reapplied. A guard 63 high is created
     * and made visible. If state.H is false the returned insets carry top 0.
     */
    override fun A(view: View, tl: tl0): tl0 {
        val d = tl.d()
        val state = target as oa

        // d1 starts as the incoming top inset and is zeroed only when the guard exists and state.H
        // is false.
        var d1 = tl.d()
        // 0 equals View.VISIBLE and is the visibility the guard gets at the end when i1 is set.
        val i = 0

        val i1: Int
        val anchor = state.v
        // Without an anchor that has margin params, i1 is 0, the guard is hidden and the top inset
        // passes on unchanged.
        if (anchor != null && anchor.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = anchor.layoutParams as ViewGroup.MarginLayoutParams
            val shown = anchor.isShown
            var i2 = 1
            if (shown) {
                // Both rects are allocated on the first shown pass and reused afterwards.
                if (state.c0 == null) {
                    state.c0 = Rect()
                    state.d0 = Rect()
                }
                val c0 = state.c0!!
                val d0 = state.d0!!
                // Rect.set takes left, top, right, bottom, so b, d, c and a supply those four
                // sides.
                c0.set(tl.b(), tl.d(), tl.c(), tl.a())
                val group = state.A
                // API 29 and up calls dk0.a. Older levels call View.computeFitSystemWindows
                // through reflection, cached in fk0.b.
                if (Build.VERSION.SDK_INT >= 29) {
                    val isInit = fk0.a

                    dk0.a(group, c0, d0)
                } else {
                    // Use reflection
                    if (!fk0.a) {
                        // The flag is set before the lookup, so a missing method is looked up only
                        // once per process and not on every pass.
                        fk0.a = true
                        try {
                            val cs = arrayOf<Class<*>>(Rect::class.java, Rect::class.java)
                            val m = View::class.java.getDeclaredMethod("computeFitSystemWindows", *cs)
                            fk0.b = m
                            if (!m.isAccessible) {
                                m.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            // Method not found, so just ignore it
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }

                    // Null when the lookup failed; c0 then keeps the raw insets copied above.
                    val b1: Method? = fk0.b
                    if (b1 != null) {
                        try {
                            // A failed invocation is only logged, and layout continues with
                            // whatever c0 holds.
                            b1.invoke(group, c0, d0)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }

                val top: Int = c0.top
                val left: Int = c0.left
                val right: Int = c0.right

                val group1 = state.A
                val a: WeakHashMap<*, *>? = uj0.a
                // i3 and i4 come from tl1.b() and tl1.c() of jj0.a(state.A), or 0 when that
                // returns null. They become the guard's side margins.
                val tl1 = jj0.a(group1)
                val i3 = tl1?.b() ?: 0
                val i4 = tl1?.c() ?: 0

                val i5: Int
                // i5 records whether the anchor's margins changed, so setLayoutParams runs only
                // when something differs.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left && layoutParams.rightMargin == right
                ) {
                    i5 = 0
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    i5 = 1
                }

                val k = state.k
                // The guard is created only on a pass with a positive top and no existing guard.
                // It starts GONE and is appended last (-1) to state.A, with height from the new
                // top margin.
                if (top > 0 && state.C == null) {
                    state.C = View(k)
                    state.C!!.setVisibility(View.GONE)
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        layoutParams.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )
                    params.leftMargin = i3
                    params.rightMargin = i4
                    state.A.addView(state.C, -1, params)
                } else {
                    // An existing guard is resized only when its height or side margins differ, so
                    // unchanged insets cause no layout request.
                    val view1 = state.C
                    if (view1 != null) {
                        val layoutParams1 = view1.getLayoutParams() as ViewGroup.MarginLayoutParams
                        val height = layoutParams1.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || layoutParams1.leftMargin != i3
                            || layoutParams1.rightMargin != i4
                        ) {
                            layoutParams1.height = topMargin
                            layoutParams1.leftMargin = i3
                            layoutParams1.rightMargin = i4
                            state.C!!.setLayoutParams(layoutParams1)
                        }
                    }
                }

                val view1 = state.C
                // At this point i2 means "guard exists"; it is reassigned below.
                if (view1 == null) {
                    i2 = 0
                }
                // The colour is chosen only while the guard is not yet visible: the light variant
                // when the window has the light status bar flag, otherwise the dark one.
                if (i2 != 0 && view1!!.visibility != View.VISIBLE) {
                    val view2 = state.C!!
                    if ((view2.getWindowSystemUiVisibility() and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                        view2.setBackgroundColor(ur.getColor(k, R.color.abc_decor_view_status_guard_light))
                    } else {
                        view2.setBackgroundColor(ur.getColor(k, R.color.abc_decor_view_status_guard))
                    }
                }

                // With state.H false, a visible guard consumes the top inset, so the returned
                // insets carry top 0.
                if (!state.H && i2 != 0) {
                    d1 = 0
                }
                // i1 becomes the guard-visible flag, and i2 switches to meaning "anchor margins
                // changed".
                i1 = i2
                i2 = i5
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                i1 = 0
            } else {
                i1 = 0
                i2 = 0
            }

            if (i2 != 0) {
                state.v!!.setLayoutParams(layoutParams)
            }
        } else {
            i1 = 0
        }
        val view1 = state.C
        if (view1 != null) {
            val visibility = if (i1 == 0) View.GONE else i
            view1.setVisibility(visibility)
        }
        // New insets are built only when the top changed, via tl.f with d1 as top and the other
        // sides taken from tl.
        val bl = if (d != d1) tl.f(tl.b(), d1, tl.c(), tl.a()) else tl
        val tl2: tl0 = uj0.i(view, bl)
        return tl2
    }

    /**
     * Clears the splash-screen loaded flag and click count, then at once requests the next
     * interstitial with the "interstitialAdsThree" unit id. The target must be an
     * AGMG_SMSScheduleActivity.
     */
    override fun onAdShown() {
        Log.e("ContentValues", "onAdShowed: ")
        AGMG_SplashActivity.isInterstitialLoaded = false
        AGMG_SplashActivity.adClickCount = 0
        val t = AGMG_SplashActivity.interstitialAds
        val s = AGMG_SplashActivity.preferences.getInterstitialAdsThree()
        val h = InterstitialLoadCallback(25)
        t.loadInterstitialAd(target as AGMG_SMSScheduleActivity, s, h)
    }

    /**
     * Forwards a start position and item count to the target adapter, which must be an MN.
     */
    fun notifyInserted(i: Int, i1: Int) {
        (target as MN<*>).notifyItemRangeInserted(i, i1)
    }

    fun notifyRemoved(i: Int, i1: Int) {
        (target as MN<*>).notifyItemRangeRemoved(i, i1)
    }

    /**
     * Holds the lock on the ms target for the whole call, so concurrent uncaught exceptions are
     * handled one at a time. The crash job ks is appended to b1's task chain, and the result of
     * ai0.a is awaited only through its exceptions, which are logged and never rethrown.
     */
    fun handleUncaughtException(t: T2, thread: Thread, e: Throwable) {
        val b = target as ms

        synchronized(b) {
            val s = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG; the message is built even when debug logging is off.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", s, null)
            }

            // The time is taken at entry and passed into ks, so the job carries the moment of
            // handling rather than the moment the chained task runs.
            val currentTimeMillis = System.currentTimeMillis()
            val me1 = b.e
            val b1 = (me1 as fb).b as Xs

            val ks1 = ks(b, currentTimeMillis, e, thread, t)

            // Under b1.b's lock the current tail b1.c is extended with the new continuation on
            // executor b1.a, and the result becomes the new tail. Jobs therefore run in the order
            // they were queued.
            val task: Task<*> = synchronized(b1.b) {
                val b2 = b1.c
                val executorService = b1.a
                val h = S(ks1, 27)
                val b3 = b2.continueWithTask(executorService, h)
                b1.c = b3
                b3
            }

            try {
                ai0.a(task)
            } catch (e1: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e1: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1)
            }
        }
    }

    /**
     * apply() writes to disk asynchronously, but the value is visible to later reads on this
     * preferences object at once.
     */
    fun markPermissionChecked() {
        val sharedPref = target as SharedPreferences
        val editor = sharedPref.edit()
        editor.putBoolean("checkedPermission", true)
        editor.apply()
    }

    fun saveLanguageClicked(b: Boolean?) {
        val sharedPref = target as SharedPreferences
        val editor = sharedPref.edit()
        // A null argument throws NullPointerException before anything is written.
        editor.putBoolean("isLanguageClicked", b!!)
        editor.apply()
    }

    fun saveSelectedSimCard(s: String?) {
        val sharedPref = target as SharedPreferences
        val editor = sharedPref.edit()
        editor.putString("selectedSimCard", s!!)
        editor.apply()
    }

    fun saveSelectedSimCardSubId(s: String?) {
        val sharedPref = target as SharedPreferences
        val editor = sharedPref.edit()
        editor.putString("selectedSimCardSubId", s!!)
        editor.apply()
    }

    /**
     * On failure the ad container is hidden, so no empty slot remains in the holder.
     */
    override fun onAdFailed(s: String) {
        LogHelper.log("onAdFailed: ", s, "ViewPagerAdapterWithNat")
        (target as AdHolder).adContainer.visibility = View.GONE
    }

    /**
     * The value is wrapped in a one-element array before being forwarded to the t5 stored in the
     * g80 target's c field.
     */
    override fun apply(o: Any?): Any? {
        return ((target as g80).c as t5).apply(arrayOf<Any?>(o))
    }

    /**
     * Maps the result code to its name; 9 and any unknown code give an empty string. Codes 6, 7
     * and 8 are logged as errors with serializable as the throwable, all others at debug level.
     * The code is always stored as the receiver's result.
     */
    override fun b(i: Int, serializable: Serializable?) {
        val s = when(i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", s, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", s)
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    /**
     * On API 25 and up, when bit 1 of the flags is set, d() is called on xt.b first, and any
     * exception rejects the content. The result is true for the first MIME type in imgTypeString
     * that the description has, even when no listener is set; otherwise it is false.
     */
    override fun c(xt: XT, i: Int, bundle: Bundle?): Boolean {
        val a = Ki.a
        val z = Build.VERSION.SDK_INT
        if (z >= 25) {
            if ((i and 1) != 0) {
                try {
                    (xt.b as sK).d()
                } catch (e: Exception) {
                    return false
                }
            }
        }

        val b = target as AGMG_CustomEditText

        // A null imgTypeString throws here.
        for (s in b.imgTypeString!!) {
            if ((xt.b as sK).description.hasMimeType(s)) {
                val i1 = b.keyBoardInputCallbackListener
                if (i1 != null) {
                    i1.onCommitContent(xt)
                }
                return true
            }
        }
        return false
    }

    /**
     * Takes the most recently added pending record from b.D, since pollLast works from the tail.
     * With nothing pending, or no fragment found for e.a, the result is dropped after a warning.
     * Otherwise e.b, q.a and q.b are passed to onActivityResult.
     */
    override fun d(o: Any?) {
        val q = o as Q7
        val b = target as androidx.fragment.app.u
        val e = b.D.pollLast() as yE?
        if (e == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val c1 = b.c
        val a = e.a
        val m1 = c1.c(a)
        if (m1 == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $a")
            return
        } else {
            val a1 = q.a
            m1.onActivityResult(e.b, a1, q.b)
        }
    }

    /**
     * sp.b equal to 0 counts as success and requests the remote service with the current scopes.
     * Otherwise the connection-failed listener is told if one exists, and nothing happens when it
     * is null.
     */
    override fun e(sp: Sp) {
        val success = sp.b == 0
        val b = target as Rg<*>

        if (success) {
            b.getRemoteService(null, b.getScopes())
        } else if (Rg.zzc(b) != null) {
            Rg.zzc(b)!!.onConnectionFailed(sp)
        }
    }

    /**
     * The new value is the current value times f: current 2.0 with f 1.5 gives 3.0. No clamping is
     * done here.
     */
    override fun setZoom(f: Float) {
        val b = target as CameraController
        val g = b.camera!!
        val o = g.c().d().d()!!
        val f1 = (o as Qm0).c() * f
        val g1 = b.camera!!
        (g1.b() as Sj).q(f1)
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Runs only while h0 is visible. The runnable is stored in hideRunnable before posting, so
     * onScrollChanged can cancel it within the 1000 ms delay.
     */
    override fun scheduleHide() {
        if (AGMG_TextMessageActivity.binding.h0.getVisibility() == View.VISIBLE) {
            val e = DelayedRunnable(this, 6)
            val b = target as AGMG_TextMessageActivity
            b.hideRunnable = e
            b.handler.postDelayed(e, 1000)
        }
    }

    /**
     * When unset, each ad-unit getter returns its own key name as the default.
     */
    fun getBannerAdsThree(): String? {
        val sharedPref = target as SharedPreferences
        return sharedPref.getString("bannerAdsThree", "bannerAdsThree")
    }

    fun getCheckedPermission(): Boolean {
        val sharedPref = target as SharedPreferences
        return sharedPref.getBoolean("checkedPermission", false)
    }

    override fun onAdError(s: String) {
        val a = kind
    }

    fun getInterstitialAdsThree(): String? {
        val sharedPref = target as SharedPreferences
        return sharedPref.getString("interstitialAdsThree", "interstitialAdsThree")
    }

    fun getNativeAdsFour(): String? {
        val sharedPref = target as SharedPreferences
        return sharedPref.getString("nativeAdsFour", "nativeAdsFour")
    }

    /**
     * Starts tap-to-focus only when the camera is READY and no focus is running, and sets
     * isFocusing first so overlapping taps are refused. This method never clears the flag; until
     * something else does, later calls only log.
     */
    override fun focusAt(f: Float, f1: Float) {
        val b = target as CameraController
        val b2 = b.mode == CameraMode.READY && !b.isFocusing
        if (b2) {
            b.isFocusing = true
            val meteringPointFactory = b.binding.cameraView.previewView.meteringPointFactory
            val s = meteringPointFactory.a(f, f1)
            val d = tD(s)
            // The metering action's b field is set to 3 seconds, which is 3000 ms.
            d.b = TimeUnit.SECONDS.toMillis(3)
            val d1 = tD(d)
            val e1 = b.binding
            // The indicator uses the coordinates truncated toward zero, so 12.9 becomes 12.
            val point = Point(f.toInt(), f1.toInt())
            e1.focusView.showFocusAt(point)
            val g = b.camera!!
            val o = (g.b() as Sj).r(d1)
            val v = FocusImageRunnable(3, o, b)
            val e2: ExecutorService = b.cameraExecutor
            // FocusImageRunnable runs on cameraExecutor once the focus future o completes.
            o.addListener(v, e2)
        } else {
            Log.d(b.tag, "Focus operation is already in progress.")
        }
    }

    /**
     * Both SIM getters return "0" when nothing has been saved.
     */
    fun getSelectedSimCard(): String? {
        val sharedPref = target as SharedPreferences
        return sharedPref.getString("selectedSimCard", "0")
    }

    override fun onAdClosed() {
        val a = kind
    }

    /**
     * Kind 3 hides the emotion screen's ad layout and kind 5 the main screen's. Kind 7 logs and
     * requests a new interstitial for an AGMG_SMSScheduleActivity. Every other kind assumes the
     * target is an AGMG_ShowActivity.
     */
    override fun onAdFailedToShow(s: String) {
        val a = kind
        when (a) {
            3 -> ((target as AGMG_EmotionActivity).binding.adLayout as CircularRevealLinearLayout).setVisibility(View.GONE)
            5 -> (target as AGMG_MainActivity).binding.adLayout.setVisibility(View.GONE)
            7 -> {
                Log.e("ContentValues", "onAdFailedToShow: $s")
                val t = AGMG_SplashActivity.interstitialAds
                val s1 = AGMG_SplashActivity.preferences.getInterstitialAdsThree()
                val ay1 = AdStatusReporter(26)
                t.loadInterstitialAd(target as AGMG_SMSScheduleActivity, s1, ay1)
            }
            else -> ((target as AGMG_ShowActivity).binding.adLayout as CircularRevealLinearLayout).setVisibility(View.GONE)
        }
    }

    override fun onAdOpened() {
        val a = kind
    }

    /**
     * Gives ten binding views one shared square params object of _45sdp per side, and makes ten
     * other views visible, including h0, which scheduleHide checks. Any pending hide runnable is
     * then cancelled, so a scroll keeps them shown.
     */
    override fun onScrollChanged() {
        val b = target as AGMG_TextMessageActivity
        val dimensionPixelSize = b.getResources().getDimensionPixelSize(R.dimen._45sdp)
        val dimensionPixelSize1 = b.getResources().getDimensionPixelSize(R.dimen._45sdp)
        val params = LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize1)
        AGMG_TextMessageActivity.binding.w.setLayoutParams(params)
        AGMG_TextMessageActivity.binding.u.setLayoutParams(params)
        AGMG_TextMessageActivity.binding.B.setLayoutParams(params)
        AGMG_TextMessageActivity.binding.y.setLayoutParams(params)
        AGMG_TextMessageActivity.binding.x.setLayoutParams(params)
        AGMG_TextMessageActivity.binding.A.setLayoutParams(params)
        AGMG_TextMessageActivity.binding.v.setLayoutParams(params)
        AGMG_TextMessageActivity.binding.t.setLayoutParams(params)
        AGMG_TextMessageActivity.binding.s.setLayoutParams(params)
        AGMG_TextMessageActivity.binding.z.setLayoutParams(params)
        AGMG_TextMessageActivity.binding.h0.setVisibility(View.VISIBLE)
        AGMG_TextMessageActivity.binding.f0.setVisibility(View.VISIBLE)
        AGMG_TextMessageActivity.binding.m0.setVisibility(View.VISIBLE)
        AGMG_TextMessageActivity.binding.j0.setVisibility(View.VISIBLE)
        AGMG_TextMessageActivity.binding.i0.setVisibility(View.VISIBLE)
        AGMG_TextMessageActivity.binding.d0.setVisibility(View.VISIBLE)
        AGMG_TextMessageActivity.binding.l0.setVisibility(View.VISIBLE)
        AGMG_TextMessageActivity.binding.g0.setVisibility(View.VISIBLE)
        AGMG_TextMessageActivity.binding.e0.setVisibility(View.VISIBLE)
        AGMG_TextMessageActivity.binding.k0.setVisibility(View.VISIBLE)
        val e = b.hideRunnable
        if (e != null) {
            b.handler.removeCallbacks(e)
        }
    }

    /**
     * Fills the holder's container with the small native layouts, and passes a listener built
     * around this instance so later ad events reach the same holder.
     */
    override fun onAdLoaded(s: String) {
        Log.e("ViewPagerAdapterWithNat", "onAdLoaded: $s")
        val w = AGMG_SplashActivity.nativeAds
        val b = target as AdHolder
        val context = b.context
        val adContainer = b.adContainer
        w.showNativeAd(context, adContainer, R.layout.ad_native_google_small, R.layout.ad_native_facebook_small, AdLoadListener(this))
    }

    fun getSelectedSimCardSubId(): String? {
        val sharedPref = target as SharedPreferences
        return sharedPref.getString("selectedSimCardSubId", "0")
    }

    fun isAppAds(): Boolean {
        val sharedPref = target as SharedPreferences
        return sharedPref.getBoolean("isAppAds", false)
    }

    /**
     * Kind 17 wraps the J5 target in Pi. Any other kind takes the Uri to InputStream entry from bb
     * and combines it with the target, which must then be a Resources.
     */
    override fun s(bb: Bb0): MS<*, *> {
        val a = kind
        when (a) {
            17 -> {
                val b = target as J5
                return Pi(b, 1)
            }
            else -> {
                val ms1 = bb.b(Uri::class.java, InputStream::class.java)
                val b = target as Resources
                return cc(b, ms1)
            }
        }
    }

    /**
     * Unlike the other boolean reads, this defaults to true when unset.
     */
    fun getLanguageClicked(): Boolean {
        val sharedPref = target as SharedPreferences
        return sharedPref.getBoolean("isLanguageClicked", true)
    }

    /**
     * Gets kg0 from the gZ target and asks it for a channel named "FIREBASE_APPQUALITY_SESSION"
     * with "json" encoding and qv(this, 5) as converter. x is then sent at DEFAULT priority, with
     * gC(26) as the completion callback.
     */
    fun reportSession(x: X50) {
        val kg = (target as gZ<*>).get() as kg0
        val iz1 = iz("json")
        val qv1 = qv(this, 5)
        val tr1 = (kg as lg0).a("FIREBASE_APPQUALITY_SESSION", iz1, qv1)
        tr1.m(bf(x, rY.DEFAULT, null), gC(26))
    }

    /**
     * i(false) is called only when m accepts the typeface; otherwise nothing changes.
     */
    override fun v(typeface: Typeface?) {
        val b = target as Qn
        if (b.m(typeface)) {
            b.i(false)
        }
    }

    /**
     * An empty x.b returns false without building a pattern. lookingAt followed by matches
     * requires the whole sequence to match: pattern "ab" on "abc" passes lookingAt but fails
     * matches, so the result is false.
     */
    fun matchesPattern(sequence: CharSequence, x: lX): Boolean {
        val i = x.b
        val b = i.isNotEmpty()

        if (!b) return false

        val matcher: Matcher = (target as y10).b(i).matcher(sequence)
        return if (matcher.lookingAt()) matcher.matches() else false
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ObjectDispatcher? = null
    }
}
