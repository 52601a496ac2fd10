package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Placeholder (helper E owns this class): a plain edit text that keeps its keyboard-input listener. */
public class AGMG_CustomEditText extends AppCompatEditText {
    public Object keyBoardInputCallbackListener;

    public AGMG_CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyBoardInputCallbackListener(Object listener) {
        this.keyBoardInputCallbackListener = listener;
    }
}
