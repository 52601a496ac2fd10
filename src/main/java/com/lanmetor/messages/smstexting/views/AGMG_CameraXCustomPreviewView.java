/*
 * FrameLayout that hosts a CameraPreviewView as its only child and turns touches into gestures.
 * Each touch goes to the ScaleGestureDetector first, and the plain GestureDetector only sees it
 * while no pinch is in progress, so a pinch is not also read as a tap or scroll. Both gesture
 * listeners are given this view, and setCustomTouchListener stores an outside TouchListener in a
 * public field.
 */
package com.lanmetor.messages.smstexting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import unnamed.CameraPreviewView;
import unnamed.GestureListener;
import unnamed.TouchListener;
import unnamed.ZoomGestureListener;

public class AGMG_CameraXCustomPreviewView extends FrameLayout {

    public final CameraPreviewView previewView;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public TouchListener touchListener;

    public AGMG_CameraXCustomPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The listeners receive this view so that their callbacks can act on it.
        ZoomGestureListener scaleListener = new ZoomGestureListener(this, 0);
        GestureListener gestureListener = new GestureListener(this);
        previewView = new CameraPreviewView(context);
        addView(previewView);
        gestureDetector = new GestureDetector(context, gestureListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public CameraPreviewView getPreviewView() {
        return previewView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Skipping the plain detector during a pinch keeps the scale gesture from also firing taps
        // or flings.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true keeps this view receiving the whole gesture, from down through up.
        return true;
    }

    public void setCustomTouchListener(TouchListener cameraListener) {
        touchListener = cameraListener;
    }
}
