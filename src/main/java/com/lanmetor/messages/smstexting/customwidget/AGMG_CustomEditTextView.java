/*
 * An edit field whose constructor, outside the layout editor and only when XML attributes are
 * given, loads a typeface from the asset path at index 0 of StyleableIds.GROUP_D; without that
 * attribute the default typeface stays.
 */
package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.StyleableIds;
import androidx.appcompat.widget.AppCompatEditText;

public class AGMG_CustomEditTextView extends AppCompatEditText {
    public AGMG_CustomEditTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode() && attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.GROUP_D);
            String string = obtainStyledAttributes.getString(0);
            if (string != null) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), string));
            }
            // Returns the array to the pool, so every value must be read before this call.
            obtainStyledAttributes.recycle();
        }
    }
}
