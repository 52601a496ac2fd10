/*
 * A horizontal scroll view that passes scroll activity to one ScrollViewListener and works out
 * when scrolling has stopped. A stop is reported when a finger lifts without a fling, or when
 * onScrollChanged sees the motion settle while no finger is down. The touching and flung flags are
 * shared between the touch callbacks, fling and onScrollChanged.
 */
package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import unnamed.ScrollViewListener;

public class AGMG_ScrollViewWithListener extends HorizontalScrollView {
    /**
     * This is true between a DOWN and the next UP or CANCEL. While it is true, a settling scroll
     * step does not report a stop.
     */
    public boolean touching;
    /**
     * It is set by fling and cleared once onScrollChanged sees the scroll settle. As a result,
     * lifting a finger that started a fling leaves the stop report to the settling frame.
     */
    public boolean flung;
    public ScrollViewListener scrollListener = null;

    public AGMG_ScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void fling(int velocityX) {
        super.fling(velocityX);
        flung = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // The raw getAction() value is compared, so pointer actions from extra fingers match none
        // of the cases.
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                if (!flung) {
                    if (scrollListener != null) {
                        scrollListener.onScrollStopped();
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A new touch is reported as a change before touching is set.
                if (scrollListener != null) {
                    scrollListener.onScrollChanged();
                }
                touching = true;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged();
        }
        // Treated as stopped when the step is under 2px, at the start, or past the measured width.
        // These checks use l, the horizontal offset.
        if (Math.abs(l - oldl) < 2 || l >= getMeasuredWidth() || l == 0) {
            // For example, l=300 and oldl=299 differ by 1, so this counts as stopped. The stop is
            // reported only when no finger is down.
            if (!touching) {
                if (scrollListener != null) {
                    scrollListener.onScrollStopped();
                }
            }
            // The flag is cleared even while touching, so the UP that follows reports the stop
            // itself.
            flung = false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // This repeats the logic of onInterceptTouchEvent, so one gesture can reach the listener
        // through both methods.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                if (!flung) {
                    if (scrollListener != null) {
                        scrollListener.onScrollStopped();
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (scrollListener != null) {
                    scrollListener.onScrollChanged();
                }
                touching = true;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The view holds a single listener, so a new call replaces the old one. Passing null turns off
     * every callback.
     */
    public void setScrollViewListener(ScrollViewListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
