/*
 * A LinearLayoutManager whose smoothScrollToPosition starts a LinearSmoothScroller aimed at the
 * given adapter position.
 */
package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class AGMG_SmoothLinearLayoutManager extends LinearLayoutManager {
    public AGMG_SmoothLinearLayoutManager(Context context, int orientation) {
        // The layout is never reversed for managers built with this constructor.
        super(context, orientation, false);
    }

    public AGMG_SmoothLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Scrolls to the position with the app's own smooth scroller
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A new scroller is built on each call, and starting it replaces any smooth scroll already
        // running.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
