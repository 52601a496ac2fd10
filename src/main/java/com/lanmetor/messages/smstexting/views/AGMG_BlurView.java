/*
 * FrameLayout whose drawing and lifecycle events are handed to a blur controller. The controller
 * starts as a NoOpBlurController and is a public field that other code may replace. The view draws
 * itself only when the controller's shouldDraw returns true for the canvas. The controller is
 * configured on attach (only with hardware acceleration), unconfigured on detach and released on
 * every size change.
 */
package com.lanmetor.messages.smstexting.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.BlurController2;
import unnamed.StyleableIds;
import unnamed.NoOpBlurController;

/**
 * {@link FrameLayout} whose drawing is delegated to a blur controller.
 */
public class AGMG_BlurView extends FrameLayout {

    public BlurController2 blurController = new NoOpBlurController();
    public final int overlayColor;

    public AGMG_BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableIds.GROUP_A, 0, 0);
        // Reads attribute index 0 of StyleableIds.GROUP_A, with 0 as the default when it is not
        // set in XML.
        overlayColor = attributes.getColor(0, 0);
        // TypedArray must be recycled after reading, and the color is kept in the final field.
        attributes.recycle();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (blurController.shouldDraw(canvas)) {
            super.draw(canvas);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without hardware acceleration the controller is not configured on attach.
        if (this.isHardwareAccelerated()) {
            blurController.configure(true);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        blurController.configure(false);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        blurController.release();
    }

}
