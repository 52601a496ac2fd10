/*
 * Frame layout that lets a ViewDragHelper drag its last child sideways over its first. The
 * callback limits the front view to leftward travel no wider than the back view, the touch
 * overrides feed events to the helper, and computeScroll drives the settle animation to fully open
 * or fully closed.
 */
package com.lanmetor.messages.smstexting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * A conversation row that slides left to show the actions behind it (pin, hide alert, delete).
 * The first child lies behind, the last child is the row that moves.
 */
public class AGMG_SwipeLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private boolean swipeEnabled = true;

    public AGMG_SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the front child can be grabbed, and nothing can be grabbed while swiping is
                // off.
                return swipeEnabled && child == front();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps left between minus the back width and 0: with a 300 px back view, a drag
                // to -400 stops at -300 and a rightward drag stops at 0.
                return Math.max(-behindWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return behindWidth();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Opens when dragged past halfway or flung left: at -160 of 300 it opens, and at
                // -100 with no velocity it closes.
                boolean open = child.getLeft() < -behindWidth() / 2 || xvel < 0;
                dragHelper.settleCapturedViewAt(open ? -behindWidth() : 0, 0);
                invalidate();
            }
        });
    }

    private View front() {
        return getChildAt(getChildCount() - 1);
    }

    private int behindWidth() {
        // With a single child the range is 0, so the row cannot move.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) reset();
    }

    /** Closes the row without animation. */
    public void reset() {
        View front = front();
        if (front != null) front.offsetLeftAndRight(-front.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps the settle animation begun by settleCapturedViewAt going frame by frame until it
        // ends.
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }
}
