/*
 * Image view that adds nothing to AppCompatImageView beyond the two-argument constructor the
 * layout inflater calls.
 */
package com.lanmetor.messages.smstexting.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The camera screen's shutter button (fragment_capture_photo btnTakePhoto): an image button. */
public class AGMG_RippleVisibleImageView extends AppCompatImageView {
    public AGMG_RippleVisibleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
