package com.google.android.material.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for Material's carousel layout manager (Material 1.4.0 on the class path has none):
 * a horizontal list whose s0() drops the laid-out state and lays the items out again.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void s0() {
        requestLayout();
    }
}
