package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LinearScroller;
import unnamed.SmoothScrollerBase;

public class AGMG_SmoothLinearLayoutManager extends LinearLayoutManager {
    public AGMG_SmoothLinearLayoutManager(int orientation) {
        super(orientation);
    }

    public AGMG_SmoothLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Scrolls to the position with the app's own smooth scroller
    @Override
    public final void F0(RecyclerView recyclerView, final int position) {
        SmoothScrollerBase smoothScroller = new LinearScroller(recyclerView.getContext(), 0);
        smoothScroller.targetPosition = position;
        G0(smoothScroller);
    }
}
