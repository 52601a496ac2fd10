package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Placeholder (helper E owns this class): a plain text view. */
public class AGMG_CustomTextView extends AppCompatTextView {
    public AGMG_CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
