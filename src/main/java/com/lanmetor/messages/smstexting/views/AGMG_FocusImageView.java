/*
 * Image view that holds two image resource ids set by callers and shows the failure one when
 * focusing fails.
 */
package com.lanmetor.messages.smstexting.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Placeholder for the missing AGMG_FocusImageView, the camera screens' focus mark: only the members CameraTaskRunnable uses. */
public class AGMG_FocusImageView extends AppCompatImageView {
    public int focusSuccessImage, focusFailedImage;

    public AGMG_FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onFocusFailed() {
        // focusFailedImage must hold a drawable resource id before this is called.
        setImageResource(focusFailedImage);
    }
}
