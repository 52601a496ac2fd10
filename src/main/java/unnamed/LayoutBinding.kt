/*
 * Holds eight untyped slots whose meaning depends on which code fills them. The two companion
 * factories inflate a layout, check the required child views and store the root plus seven views.
 * The other members read the same slots either as a layout manager with edge-tracking state or as
 * map-delivery state. The Bounds overrides turn the layout manager in first into a padded visible
 * rectangle, which findEdgeViews and intersectsVisible test children against. addCallback queues
 * work and then calls deliverPending, which hands a map wrapper to the deliverer in sixth once
 * seventh holds an activity and first is still null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager as e
import androidx.work.Configuration as WorkConfiguration
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.foreground.ForegroundProcessor as ForegroundHandler
import androidx.work.impl.model.WorkSpec as WorkDefinition
import androidx.work.impl.utils.taskexecutor.TaskExecutor as FailureListener

import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView
import com.google.android.gms.common.GooglePlayServicesNotAvailableException as ServicesNotAvailableException
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.CircularRevealRelativeLayout
import com.google.android.material.textview.MaterialTextView

import java.util.LinkedList

/**
 * Every slot is typed Any? and cast where it is read, so a method fails when its slot holds
 * another type, for example findEdgeViews on a binding from inflateLanguageLayout, whose first is
 * a layout rather than a layout manager.
 */
class LayoutBinding(
    var first: Any?,
    var second: Any?,
    var third: Any?,
    var fourth: Any?,
    var fifth: Any?,
    var sixth: Any?,
    var seventh: Any?,
    var eighth: Any?
) : Bounds {
    /**
     * Leaves every slot null. addCallback and deliverPending accept that start, but the
     * layout-manager methods need first set beforehand.
     */
    constructor() : this(null, null, null, null, null, null, null, null)

    /**
     * Maps its arguments to slots in order, configuration to first through list to sixth. seventh
     * then receives the application context rather than the passed context, and eighth receives a
     * new RuntimeExtras.
     */
    constructor(
        context: Context, configuration: WorkConfiguration?, workTaskExecutor: FailureListener, host: ForegroundHandler?,
        workDatabase: WorkDatabase, definition: WorkDefinition?, list: ArrayList<*>?
    ) : this(
        configuration,
        workTaskExecutor,
        host,
        workDatabase,
        definition,
        list,
        context.applicationContext,
        WorkerParameters.RuntimeExtras()
    )

    /**
     * Top edge of the visible area. With getEnd it spans the full height and ignores vertical
     * padding.
     */
    override fun getStart(): Int {
        return 0
    }

    override fun getEnd(): Int {
        val layoutManager = first as e
        return layoutManager.height
    }

    /**
     * Left edge of the visible area is the left padding, so a child lying wholly inside that
     * padding does not count as visible.
     */
    override fun getCount(): Int {
        val layoutManager = first as e
        return layoutManager.paddingLeft
    }

    /**
     * Right edge is width minus right padding. For example, width 1080 with both paddings 16 gives
     * the rectangle (16, 0, 1064, height).
     */
    override fun getFlags(): Int {
        val layoutManager = first as e
        return layoutManager.width - layoutManager.paddingRight
    }

    /**
     * Recomputes edge state from scratch. third to sixth get the topmost, bottommost, leftmost and
     * rightmost visible children by decorated bounds. seventh and eighth get the lowest and
     * highest adapter positions among them, with -1 meaning none found.
     */
    fun findEdgeViews() {
        this.third = null
        this.fourth = null
        this.fifth = null
        this.sixth = null
        this.seventh = -1
        this.eighth = -1
        val layoutManager = first as e
        if (layoutManager.childCount > 0) {
            // Seeds all four edges with child 0 whether or not it is visible. If no child
            // intersects the area, the edges stay on child 0 while both positions stay -1.
            val view = layoutManager.getChildAt(0)
            this.third = view
            this.fourth = view
            this.fifth = view
            this.sixth = view
            // Children are taken from the layout manager in second's source, while their positions
            // and bounds are read through the manager in first.
            val pos = second as SwitchIterable
            val source: e = pos.source as e
            for (i in 0 until source.childCount) {
                // The !! throws if getChildAt returns null for an index below childCount.
                val child = source.getChildAt(i)!!
                val position = layoutManager.getPosition(child)
                if (intersectsVisible(getViewRect(child))) {
                    // Strict comparisons keep the current edge view on ties, so a later child with
                    // an equal top does not replace it.
                    if (layoutManager.getDecoratedTop(child) < layoutManager.getDecoratedTop(this.third as View)) this.third = child
                    if (layoutManager.getDecoratedBottom(child) > layoutManager.getDecoratedBottom(this.fourth as View)) this.fourth = child
                    if (layoutManager.getDecoratedLeft(child) < layoutManager.getDecoratedLeft(this.fifth as View)) this.fifth = child
                    if (layoutManager.getDecoratedRight(child) > layoutManager.getDecoratedRight(this.sixth as View)) this.sixth = child
                    // -1 marks "none yet" and is replaced by the first visible position. For
                    // example, visible positions 7, 5, 6 end with seventh 5 and eighth 7.
                    if (this.seventh as Int == -1 || position < (this.seventh as Int)) this.seventh = position
                    if (this.eighth as Int == -1 || position > (this.eighth as Int)) this.eighth = position
                }
            }
        }
    }

    /**
     * Uses decorated edges, so the rectangle includes item-decoration insets around the child.
     */
    fun getViewRect(view: View): Rect {
        val layoutManager = first as e
        val left: Int = layoutManager.getDecoratedLeft(view)
        val top: Int = layoutManager.getDecoratedTop(view)
        val right: Int = layoutManager.getDecoratedRight(view)
        val bottom: Int = layoutManager.getDecoratedBottom(view)
        return Rect(left, top, right, bottom)
    }

    /**
     * Builds the visible rectangle as (getCount, getStart, getFlags, getEnd) and tests for
     * overlap. Rect.intersect needs an overlap of positive area, so a view with top 1920 against a
     * height of 1920 is not visible.
     */
    fun intersectsVisible(testRect: Rect): Boolean {
        val rectHost = Rect(testRect)
        val visibleRect = Rect(getCount(), getStart(), getFlags(), getEnd())
        return visibleRect.intersect(rectHost)
    }

    /**
     * Pops from the tail while the last callback's state is at least i, and stops at the first
     * smaller one. With i = 3, states [1, 3, 5] leave [1], but [1, 5, 2] stays whole because the
     * tail 2 is below 3. third must already hold the list.
     */
    fun removeAfter(i: Int) {
        val linkedList = this.third as LinkedList<ResultCallback5>
        while (!linkedList.isEmpty() && linkedList.last.getState() >= i) {
            linkedList.removeLast()
        }
    }

    /**
     * Once first holds a map wrapper, the callback runs at once and the bundle is ignored.
     * Otherwise the callback is queued in third, which is created on first use.
     */
    fun addCallback(bundle: Bundle?, callback: ResultCallback5) {
        if (this.first as MapWrapper? != null) {
            callback.run()
            return
        }
        if (this.third == null) {
            this.third = LinkedList<Any>()
        }
        (this.third as LinkedList<ResultCallback5>).add(callback)
        if (bundle != null) {
            // The first bundle is cloned, so later changes by the caller don't reach the stored
            // copy. Later bundles merge through putAll, so a repeated key takes the newest value.
            if (this.second == null) {
                this.second = bundle.clone() as Bundle?
            } else {
                (this.second as Bundle?)?.putAll(bundle)
            }
        }
        // Copies fourth into sixth on every call, so deliverPending sees a deliverer even if it
        // was set after an earlier call.
        this.sixth = this.fourth as ResultDeliverer?
        deliverPending()
    }

    fun deliverPending() {
        // Does nothing until seventh holds an activity and sixth a deliverer, and does nothing
        // once first is set.
        if (this.seventh == null || this.sixth == null || this.first != null) {
            return
        }
        try {
            // Runs in order: loader initialization, creator lookup, then delegate creation, all
            // with the activity in seventh. A null delegate ends the call with nothing delivered
            // and the pending actions kept.
            MapsLoader.initialize(this.seventh as Activity?)
            val creator = LayoutMath.getCreator(this.seventh as Activity?)
            val delegate = creator.newMapFragmentDelegate(MapReadyRequest(this.seventh as Activity?))
                ?: return
            (this.sixth as ResultDeliverer).deliver(MapWrapper(this.fifth as SupportMapFragment?, delegate))
            // Run the callbacks and clear the list.

            val pending = this.eighth as ArrayList<PendingAction>
            // Pending actions come from the list in eighth, not the queue addCallback fills. The
            // loop casts first to a map wrapper, so deliver has to have stored one there. Size is
            // re-read on each pass, so actions added during the loop also run.
            var j = 0
            while (true) {
                if (j >= pending.size) break
                val next = pending[j]
                (this.first as MapWrapper).perform(next)
                ++j
            }
            // The list is cleared only after every action has run. If perform throws, the list
            // keeps all actions, including those already run.
            pending.clear()
        } catch (e: RemoteException) {
            // Rewraps the checked RemoteException as an unchecked RuntimeRemoteException. The
            // services-unavailable case below is swallowed without rethrowing.
            throw RuntimeRemoteException(e)
        } catch (e: ServicesNotAvailableException) {
            // Services unavailable: nothing is delivered.
        }

    }

    companion object {

        /**
         * Inflates without a parent and without attaching, then looks up each required view. A
         * missing one throws a NullPointerException naming that ID's resource. Slots are: first
         * root, second filter, third frameLayout, fourth imgDone, fifth layoutOFBannerAds, sixth
         * rvLanguageList, seventh txtStartTitle, eighth txtTitle.
         */
        @JvmStatic
        fun inflateLanguageLayout(inflater: LayoutInflater): LayoutBinding {
            val root = inflater.inflate(R.layout.activity_language, null, false)
            val _filter =
                ViewFinder.findChildView<CircularRevealLinearLayout>(root, R.id.filter)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.filter
                            )
                        )
                    )
            val _frameLayout =
                ViewFinder.findChildView<FrameLayout>(root, R.id.frameLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.frameLayout
                            )
                        )
                    )
            val _imgDone =
                ViewFinder.findChildView<MaterialTextView>(root, R.id.imgDone)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.imgDone
                            )
                        )
                    )
            val _layoutOFBannerAds =
                ViewFinder.findChildView<CircularRevealLinearLayout>(root, R.id.layoutOFBannerAds)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.layoutOFBannerAds
                            )
                        )
                    )
            // The root cast comes after four lookups, so a wrong root type only throws once those
            // views have been found.
            val rootView = root as CircularRevealRelativeLayout
            val _rvLanguageList =
                ViewFinder.findChildView<RecyclerView>(root, R.id.rvLanguageList)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.rvLanguageList
                            )
                        )
                    )
            // The toolbar is required but not stored, so a layout without it fails here even
            // though no slot keeps it.
            ViewFinder.findChildView<CircularRevealRelativeLayout>(root, R.id.toolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.toolbar
                        )
                    )
                )
            val _txtStartTitle =
                ViewFinder.findChildView<AGMG_CustomTextView>(root, R.id.txtStartTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.txtStartTitle
                            )
                        )
                    )
            val _txtTitle =
                ViewFinder.findChildView<AGMG_CustomTextView>(root, R.id.txtTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.txtTitle
                            )
                        )
                    )
            return LayoutBinding(
                rootView,
                _filter,
                _frameLayout,
                _imgDone,
                _layoutOFBannerAds,
                _rvLanguageList,
                _txtStartTitle,
                _txtTitle
            )
        }

        /**
         * Applies the same checks to the backup-sharing layout, but with a different slot order:
         * second adsFrameLayout, third filter, fourth layoutOFBannerAds, fifth llNoRecord, sixth
         * rvList, seventh shimmerLayout, eighth txtTitle. Readers must know which factory built
         * the binding.
         */
        @JvmStatic
        fun inflateShareBackupLayout(inflater: LayoutInflater): LayoutBinding {
            val root = inflater.inflate(R.layout.activity_share_backup, null, false)
            val _adsFrameLayout =
                ViewFinder.findChildView<FrameLayout>(root, R.id.adsFrameLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.adsFrameLayout
                            )
                        )
                    )
            // Here the root cast follows only the first lookup.
            val rootView = root as CircularRevealRelativeLayout
            val _filter =
                ViewFinder.findChildView<CircularRevealLinearLayout>(root, R.id.filter)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.filter
                            )
                        )
                    )
            val _layoutOFBannerAds =
                ViewFinder.findChildView<CircularRevealLinearLayout>(root, R.id.layoutOFBannerAds)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.layoutOFBannerAds
                            )
                        )
                    )
            val _llNoRecord =
                ViewFinder.findChildView<CircularRevealLinearLayout>(root, R.id.llNoRecord)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.llNoRecord
                            )
                        )
                    )
            val _rvList =
                ViewFinder.findChildView<RecyclerView>(root, R.id.rvList)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.rvList
                            )
                        )
                    )
            val _shimmerLayout =
                ViewFinder.findChildView<FrameLayout>(root, R.id.shimmerLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.shimmerLayout
                            )
                        )
                    )
            ViewFinder.findChildView<CircularRevealRelativeLayout>(root, R.id.toolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.toolbar
                        )
                    )
                )
            val _txtTitle =
                ViewFinder.findChildView<AGMG_CustomTextView>(root, R.id.txtTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.txtTitle
                            )
                        )
                    )
            return LayoutBinding(
                rootView,
                _adsFrameLayout,
                _filter,
                _layoutOFBannerAds,
                _llNoRecord,
                _rvList,
                _shimmerLayout,
                _txtTitle
            )
        }
    }
}
