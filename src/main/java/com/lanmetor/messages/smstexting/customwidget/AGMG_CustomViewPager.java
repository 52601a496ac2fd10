/*
 * A ViewPager whose swipe paging can be switched off: when pagingEnabled is false, both touch
 * hooks return false, so the pager neither intercepts nor consumes touches.
 */
package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AGMG_CustomViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public AGMG_CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // An exception thrown by the superclass while intercepting is swallowed and treated as not
        // intercepting.
        try {
            if (this.pagingEnabled) {
                return super.onInterceptTouchEvent(motionEvent);
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    /**
     * Only the two touch hooks read this flag, so setCurrentItem still changes pages while paging
     * is disabled.
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
