/*
 * Bundles many unrelated deferred tasks into one Runnable. A constructor sets a kind code and up
 * to three untyped payload fields, and run casts the payloads to the types that kind expects
 * before doing its work. Two constructors fix the kind (7 and 20), while the four-argument one
 * accepts any kind, and every kind outside 0 to 20 falls to the final branch. Callers must pass
 * payloads in the order and types their kind casts to, or run throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.util.Rational
import android.view.Surface
import android.view.View
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DispatchTask2 : Runnable {
    /**
     * Selects the branch in run. Values 0 to 20 have their own branch, and any other value reaches
     * the final one.
     */
    @JvmField val kind: Int
    /**
     * These payload slots mean different things for each kind, and each branch casts them, so a
     * wrong type fails only when run executes.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(m: Uy, func: Int, msg: String, e: Throwable) {
        kind = 7
        first = m
        second = msg
        third = e
    }

    constructor(button: Any?, panel: Any?, scrollView: Any?, kind: Int) {
        this.kind = kind
        first = button
        second = panel
        third = scrollView
    }

    /**
     * Fixes kind 20 and stores function0 as a Lambda, so a Function0 that is not a Kotlin Lambda
     * fails the cast here rather than in run.
     */
    constructor(cancelled: AtomicBoolean, t: xj, function0: Function0<*>) {
        kind = 20
        first = cancelled
        second = t
        third = function0 as Lambda<*>
    }

    override fun run() {
        // This is the reschedule flag reported by kind 17, and it stays true unless that branch
        // manages to read a result.
        var r = true
        // kind selects which of the bundled tasks runs
        when (kind) {
            0 -> {
                // Attaches the adapter, then shows the list if either list is non-empty. If both
                // are empty and suppressEmptyView is false, only the empty view is shown; if
                // suppressEmptyView is true, visibility is left as it was.
                val act = first as AGMG_MainActivity
                act.binding.recyclerView.setAdapter(act.adapter)
                if (!((second as ArrayList<*>).isEmpty() && (third as ArrayList<*>).isEmpty())) {
                    act.binding.loadingView.visibility = View.GONE
                    act.binding.emptyView.visibility = View.GONE
                    act.binding.recyclerView.visibility = View.VISIBLE
                } else {
                    if (!act.suppressEmptyView) {
                        act.binding.loadingView.visibility = View.GONE
                        act.binding.emptyView.visibility = View.VISIBLE
                        act.binding.recyclerView.visibility = View.GONE
                    }
                }
            }
            1 -> {
                // Adds the callback to the set in ccs.w.b and maps it to the executor from second
                // in ccs.w.c.
                val ccs = first as Sj
                val callback = third as Dk
                (ccs.w.b as HashSet<Dk>).add(callback)
                (ccs.w.c as ArrayMap<Dk, Executor>)[callback] = second as Executor
            }
            2 -> {
                val holder = first as Ok
                // Passes the holder's a, the session and the surface to z9.a.
                z9.a(holder.a, second as CameraCaptureSession, third as Surface)
            }
            3 -> {
                val runner = first as O10
                val tracker = runner.a
                // Returns early when the connector reference is empty, when either JSON object
                // from third is empty, when second has no entry, or when that entry has no
                // choiceId.
                val connector = ((tracker.b as gZ).get() as y8?) ?: return
                val experimentDescriptions = (third as zp).e
                if (experimentDescriptions.length() < 1) {
                    return
                }

                val activeArmKeysToMetadata = (third as zp).b
                if (activeArmKeysToMetadata.length() < 1) {
                    return
                }

                val personalizationMetadata = experimentDescriptions.optJSONObject(
                    (second as String)
                )
                if (personalizationMetadata == null) {
                    return
                }
                val personalizationId = personalizationMetadata.optString("choiceId")
                if (personalizationId.isEmpty()) {
                    return
                }
                // The check and the store happen under one lock on the map, so two runs for the
                // same arm key cannot both log. A stored id equal to personalizationId ends the
                // run.
                synchronized(tracker.c as MutableMap<Any?, Any?>) {
                    if (personalizationId == (tracker.c as MutableMap<Any?, Any?>)[(second as String)]) {
                        return
                    }
                    (tracker.c as MutableMap<Any?, Any?>)[(second as String)] = personalizationId
                }
                // arm_index defaults to -1 when armIndex is absent, and missing strings become
                // empty through optString.
                val ui = Bundle()
                ui.putString("arm_key", (second as String))
                ui.putString("arm_value", activeArmKeysToMetadata.optString(second as String))
                ui.putString("personalization_id", personalizationMetadata.optString("personalizationId"))
                ui.putInt("arm_index", personalizationMetadata.optInt("armIndex", -1))
                ui.putString("group", personalizationMetadata.optString("group"))
                val analytics = connector as z8
                // Sends the assignment bundle first and then a second bundle carrying only the
                // choice id, both under origin fp.
                analytics.a("fp", "personalization_assignment", ui)
                val personalizationEvent = Bundle()
                personalizationEvent.putString("_fpid", personalizationId)
                analytics.a("fp", "_fpc", personalizationEvent)
            }
            4 -> {
                // Ends the view transition on the container, then calls a on the object in third.
                val host = first as androidx.fragment.app.f
                host.a.endViewTransition(second as View)
                (third as androidx.fragment.app.d).a()
            }
            5 -> {
                val executor = first as A50
                // Wraps second and third in a DispatchRunnable3 of kind 1 and hands it to the
                // executor instead of running it here.
                val resultHandler = DispatchRunnable3(1, (second as RN), (third as xj))
                executor.execute(resultHandler)
            }
            6 -> {
                val emojiCompat = first as D0
                val e = second as iG
                val rs = third as ThreadPoolExecutor
                try {
                    val fontConfig = ts0.e(emojiCompat.a) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val loader = fontConfig.b as FD
                    // Stores the pool in loader.f under the lock loader.d before the load call
                    // below.
                    synchronized(loader.d) {
                        loader.f = rs
                    }

                    (fontConfig.b as py).a(sy(e, rs))
                } catch (t: Throwable) {
                    // Any failure, including the missing provider, is reported to e and shuts down
                    // rs, so the pool does not stay running after a failed start.
                    e.s(t)
                    rs.shutdown()
                }
            }
            7 -> {
                val m = first as Uy

                // Builds an Xk from the message and throwable stored by the first constructor and
                // passes it to m.e.
                val e = Xk((second as String), (third as Throwable))
                m.e(e)
            }
            8 -> {
                val m = first as fz
                // Logs through NM.g when second still holds buffers, but continues with the
                // shutdown anyway.
                if (!(second as ArrayList<*>).isEmpty()) {
                    NM.g(m.a, "encoded data and input buffers are returned")
                }

                val isAsynchronousMode = m.f is ez
                val codec = m.e

                // In asynchronous mode without m.x, the codec is flushed and m.w is set; otherwise
                // it is stopped.
                if (isAsynchronousMode && !m.x) {
                    codec.flush()
                    m.w = true
                } else {
                    codec.stop()
                }
                (third as Runnable).run()

                // The state read after the callback picks the follow-up. State 7 calls only m.e.
                // Any other state calls m.g unless the flush path set m.w, then calls m.h(1).
                // State 5 adds m.j, and state 6 adds m.j and then m.d.
                val state = m.z
                if (state == 7) {
                    m.e()
                } else {
                    if (!m.w) {
                        m.g()
                    }
                    m.h(1)

                    when (state) {
                        5 -> {
                            m.j()
                        }
                        6 -> {
                            m.j()
                            m.d()
                        }
                    }
                }
            }
            9 -> {
                // Records the executor for the key in m.a, then posts a DispatchRunnable3 of kind
                // 7 carrying m.b on that same executor.
                val m = first as bz
                m.a.put((second as jV), (third as Executor))
                (third as Executor).execute(DispatchRunnable3(7, (second as jV), m.b))
            }
            10 -> {
                val observer = (first as dz)
                val capture = (observer.i)

                // Skips posting when capture.z is 8, and a rejected execute is logged rather than
                // thrown.
                if (capture.z != 8) {
                    try {
                        (second as Executor).execute(CaptureTask(third as Uy, 1))
                    } catch (e: RejectedExecutionException) {
                        NM.i(capture.a, "Unable to post to the supplied executor.", e)
                    }
                }
            }
            11 -> {
                // The finally block sets the task source's result to null even when tz.b throws,
                // so the task completes while the exception still propagates.
                try {
                    (first as tz).b((second as Intent))
                } finally {
                    (third as TaskCompletionSource<Any?>).setResult(null)
                }
            }
            12 -> {
                val control = first as xD
                val t = second as xj
                val action = third as tD

                // Fails the request at once when control.d is false.
                if (!control.d) {
                    t.d(Xk("Camera is not active."))
                } else {
                    val sensorRect = ((control.a.h.f) as Pm0).i()
                    val previewAspectRatio = if (control.e != null) {
                        // Reuse the stored aspect ratio when there is one.
                        (control.e!!)
                    } else {
                        // Otherwise derive it from the crop rectangle.
                        val cropRect = ((control.a.h.f) as Pm0).i()
                        Rational(cropRect.width(), cropRect.height())
                    }
                    // Each list of points is passed with the device's region count for that mode,
                    // where a missing characteristic counts as 0. The last argument is 1, 2 or 4
                    // for AF, AE and AWB.
                    val afRectangles = control.c(
                        action.c as List<*>,
                        (control.a.d.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?) ?: 0,
                        previewAspectRatio, sensorRect,
                        1
                    )
                    val aeRectangles =
                        control.c(action.d as List<*>, (control.a.d.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?) ?: 0, previewAspectRatio, sensorRect, 2)
                    val awbRectangles =
                        control.c(action.e as List<*>, (control.a.d.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?) ?: 0, previewAspectRatio, sensorRect, 4)

                    // None of the points gave a usable region: fail the request.
                    if (afRectangles.isEmpty() && aeRectangles.isEmpty() && awbRectangles
                            .isEmpty()
                    ) {
                        t.d(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this " + "camera."))
                    } else {
                        // Fail a request that is still pending before taking over.
                        (control.a.a.b as HashSet<Any?>).remove(control.o)
                        // A request still held in control.s is failed before t replaces it, so at
                        // most one request is held there.
                        val pending = control.s
                        if (pending != null) {
                            pending.d(
                                Xk(
                                    "Cancelled by another " + "startFocusAndMetering()"
                                )
                            )
                            control.s = null
                        }
                        (control.a.a.b as HashSet<Any?>).remove(null)
                        if (control.i != null) {
                            control.i!!.cancel(true)
                            control.i = null
                        }
                        control.s = t
                        val defaultAfRegions =
                            (afRectangles as List<MeteringRectangle>).toTypedArray()
                        val defaultAeRegions =
                            (aeRectangles as List<MeteringRectangle>).toTypedArray()
                        val defaultAwbRegions =
                            (awbRectangles as List<MeteringRectangle>).toTypedArray()

                        // Drop the previous listener and any scheduled tasks.
                        (control.a.a.b as HashSet<Any?>).remove(control.o)
                        if (control.i != null) {
                            control.i!!.cancel(true)
                            control.i = null
                        }
                        if (control.j != null) {
                            control.j!!.cancel(true)
                            control.j = null
                        }

                        // update current metering regions
                        control.p = defaultAfRegions
                        control.q = defaultAeRegions
                        control.r = defaultAwbRegions
                        // A positive action.b enables auto-cancel. For example, 3000 schedules a
                        // second task at 3000 ms beside the 5000 ms one below, while 0 schedules
                        // only the 5000 ms task.
                        val isAutoCancelEnabled = action.b > 0L
                        val startTimeNanos: Long
                        // With AF regions, the flags start as g true and l false, and
                        // control.d(true) runs. Without them, l is set true up front and control.d
                        // is not called.
                        if (afRectangles.isNotEmpty()) {
                            control.g = true
                            control.l = false
                            control.m = false
                            startTimeNanos = control.a.t()
                            control.d(true)
                        } else {
                            control.g = false
                            control.l = true
                            control.m = false
                            startTimeNanos = control.a.t()
                        }
                        control.h = 0

                        // uD is built with whether control.a.l(1) returns 1 and with the start
                        // time, registered through control.a.a, and kept in o so the next request
                        // can remove it.
                        val isModeSupported = control.a.l(1) == 1
                        control.o = uD(control, isModeSupported, startTimeNanos)
                        control.a.a(control.o)
                        // Both delayed tasks receive the value of k after this increment, together
                        // with the control.
                        control.k += 1
                        val currentAfRegionsCallCount = control.k
                        val cancelAfTask = DelayedTask2(control, currentAfRegionsCallCount, 0)
                        control.j = control.c.schedule(cancelAfTask, 5000, TimeUnit.MILLISECONDS)

                        if (isAutoCancelEnabled) {
                            val completeFocusMeteringTask = DelayedTask2(control, currentAfRegionsCallCount, 1)
                            control.i = control.c.schedule(completeFocusMeteringTask, action.b, TimeUnit.MILLISECONDS)
                        }
                    }
                }
            }
            13 -> {
                // Shows the interstitial checked first if it is set; otherwise shows the other one
                // if it is loaded and not invalidated. The shown ad's field is cleared, and third
                // is told of success or failure. isPrimary changes only the log text.
                val mln = first as PrimaryInterstitialLoader

                if (mln.googleInterstitial != null) {
                    mln.dismissProgressDialog()
                    mln.googleInterstitial!!.show(second as Activity)
                    mln.googleInterstitial = null
                    if (mln.isPrimary!! == true) {
                        Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad was shown.")
                        (third as ResponseHandler).onAdShown()
                    } else {
                        Log.e("AdsTAG-Interstitial-Google","Secondary interstitial ad was shown.")
                        (third as ResponseHandler).onAdShown()
                    }
                } else {
                    // A null, unloaded or invalidated second ad clears both fields, reports
                    // failure and returns before anything is shown.
                    if (mln.facebookInterstitial == null || !mln.facebookInterstitial!!.isAdLoaded || mln.facebookInterstitial!!.isAdInvalidated) {
                        mln.dismissProgressDialog()
                        mln.facebookInterstitial = null
                        mln.googleInterstitial = null
                        if (mln.isPrimary!! == true) {
                            Log.e(
                                "AdsTAG-Interstitial-Both",
                                "Primary interstitial ad failed to show because of a null object."
                            )
                            (third as ResponseHandler).onAdFailedToShow("Primary interstitial ad failed to show because of a null object.")
                            return
                        } else {
                            Log.e(
                                "AdsTAG-Interstitial-Both",
                                "Secondary interstitial ad failed to show because of a null object."
                            )
                            (third as ResponseHandler).onAdFailedToShow("Secondary interstitial ad failed to show because of a null object.")
                            return
                        }
                    }
                    mln.dismissProgressDialog()
                    mln.facebookInterstitial!!.show();
                    mln.facebookInterstitial = null
                    if (mln.isPrimary!! == true) {
                        Log.e("AdsTAG-Interstitial-Facebook", "Primary interstitial ad was shown.")
                        (third as ResponseHandler).onAdShown()
                    } else {
                        Log.e("AdsTAG-Interstitial-Facebook","Secondary interstitial ad was shown.")
                        (third as ResponseHandler).onAdShown()
                    }
                }
            }
            14 -> {
                // Unlike kind 13, the interstitial checked first keeps its field after show and is
                // given an InterstitialContentCallback once show has been called.
                val mln = first as SecondaryInterstitialLoader

                if (mln.googleInterstitial != null) {
                    mln.dismissProgressDialog()
                    mln.googleInterstitial!!.show(second as Activity)

                    if (mln.isPrimary!! == true) {
                        Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad shown.")
                    } else {
                        Log.e("AdsTAG-Interstitial-Google", "Secondary interstitial ad shown.")
                    }

                    mln.googleInterstitial!!.fullScreenContentCallback = InterstitialContentCallback(mln, (third as AdCallbackWrapper))
                } else {
                    mln.dismissProgressDialog()
                    mln.googleInterstitial = null

                    // Both branches do the same work apart from the log: they tell the splash
                    // activity and reload through the primary loader using the stored
                    // interstitialAdsOne id, whose default is the key itself.
                    if (mln.isPrimary!! == true) {
                        Log.e(
                            "AdsTAG-Interstitial-Google",
                            "Primary interstitial ad failed to show because of a null object."
                        )
                        val splashActivity = ((third as AdCallbackWrapper).owner as AGMG_SplashActivity)
                        splashActivity.onInterstitialUnavailable()
                        AGMG_SplashActivity.primaryLoader.loadInterstitialAd(
                            splashActivity,
                            Objects.requireNonNull(
                                (AGMG_SplashActivity.preferenceHolder.preferences as SharedPreferences).getString(
                                    "interstitialAdsOne",
                                    "interstitialAdsOne"
                                )
                            )!!,
                            ToCollectionMapper(0)
                        )
                    } else {
                        Log.e(
                            "AdsTAG-Interstitial-Google",
                            "Secondary interstitial ad failed to show because of a null object."
                        )
                        val splashActivity = ((third as AdCallbackWrapper).owner as AGMG_SplashActivity)
                        splashActivity.onInterstitialUnavailable()
                        AGMG_SplashActivity.primaryLoader.loadInterstitialAd(
                            splashActivity,
                            Objects.requireNonNull(
                                (AGMG_SplashActivity.preferenceHolder.preferences as SharedPreferences).getString(
                                    "interstitialAdsOne",
                                    "interstitialAdsOne"
                                )
                            )!!,
                            ToCollectionMapper(0)
                        )
                    }
                }
            }
            15 -> {
                val func = (third as Function0<*>)
                val t = second as xj

                // Runs func only if the flag is still false, passing its result to t.b or any
                // throwable to t.d. A flag set after this check does not stop a call already under
                // way.
                if (!(first as AtomicBoolean).get()) {
                    try {
                        t.b(func.invoke())
                    } catch (e: Throwable) {
                        t.d(e)
                    }
                }
            }
            16 -> {
                // Calls i with second only when it is non-null, then always calls f with third.
                val loadBalancer = ((first as Uv).b) as nT
                if (second != null) {
                    loadBalancer.i((second as uO))
                }

                loadBalancer.f((third as uO))
            }
            17 -> {
                val eligibleScheduler: EY = first as EY
                val innerWorkSpec: Aj = second as Aj

                val workSpec = (third as Cm0)

                // A failed wait keeps the default of rescheduling.
                try {
                    r = innerWorkSpec.b.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (exception: ExecutionException) {
                }

                // Under lock k, removes the entry for the id only if it is this very workSpec,
                // leaving an entry that holds another object in place. It then logs and passes the
                // id and r to every listener.
                synchronized(eligibleScheduler.k) {
                    val generationalId = ys.k(workSpec.a)
                    val id = generationalId.a

                    val runningAtSameTime = eligibleScheduler.c(id)

                    if (runningAtSameTime === workSpec)
                    eligibleScheduler.b(id)

                    fP.f().b(EY.l, EY::class.java.simpleName + " " + id + " executed; reschedule = " + r)

                    val listeners: Iterator<lA> =
                            (eligibleScheduler.j as ArrayList<lA>).iterator()

                    while (listeners.hasNext())
                        listeners.next().b(generationalId, r)
                }
            }
            18 -> {
                // After the check, sets the shared flag, then removes third from both second.b.d
                // and second.f.
                jQ.k("Surface update cancellation should only occur on main thread.", NM.s())
                (first as AtomicBoolean).set(true)

                (second as F50).b.d.remove((third as Gi0))
                (second as F50).f.remove((third as Gi0))
            }
            // Forwards second and third to g on the EY held in first.b.
            19 -> {
                ((first as bX).b as EY).g(second as y90, third as rK);
            }
            20 -> {
                // Works like kind 15, except that third was stored as a Lambda and is cast back to
                // Function0 here.
                val func = (third as Lambda<*>)
                val t = second as xj

                if (!(first as AtomicBoolean).get()) {
                    try {
                        t.b((func as Function0<*>).invoke())
                    } catch (e: Throwable) {
                        t.d(e)
                    }
                }
            }
            else -> {
                // Reached by every kind outside 0 to 20. When control.a is false, it resets the
                // ratio, takes the snapshot while the lock is held, publishes that snapshot and
                // fails t.
                val control = (first as St)
                val t = second as xj

                if (!control.a) {
                    val resetState: mf
                    synchronized(control.d as Rm0) {
                        // Reset the ratio to 1.0 before publishing the state.
                        (control.d as Rm0).e(1.0f)
                        resetState =
                            mf.e((control.d as Rm0))
                    }

                    control.f(resetState)
                    t.d(Xk("Camera is not active."))
                } else {
                    // When control.a is true, publishes third, passes its a value and t to l on
                    // the Pm0 in control.f, then calls t on control.b.
                    control.f((third as mf))
                    (control.f as Pm0).l((third as mf).a, (second as xj))
                    (control.b as Sj).t()
                }
            }
        }
    }
}
