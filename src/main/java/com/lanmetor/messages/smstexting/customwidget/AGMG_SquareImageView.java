package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AGMG_SquareImageView extends androidx.appcompat.widget.AppCompatImageView {
    public AGMG_SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This compares the sizes held in the MeasureSpecs, ignoring mode bits; the spec with the
        // smaller size is used for both sides.
        if (MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) // Width is less than height
        {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            // Height is less than width
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }
}
