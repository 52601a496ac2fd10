/*
 * Sets up a button inflated from XML with an optional font loaded from assets and a text size
 * adjusted by the app-wide font size preference. The constructor reads the AGMG_CustomView
 * attributes and loads the named font. It then finds the declared size among a fixed set of sdp
 * dimensions and picks the size mapped to it under the current preference. The result is applied
 * in pixels and the TypedArray is recycled. AGMG_MasterClass.preferences must already be set and
 * return a non-null font size before any of these buttons is inflated.
 */
package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

public class AGMG_ReUsableCustomButton extends AppCompatButton {

    /**
     * This is the only constructor, so the button can only be built with an AttributeSet, as
     * layout inflation does. In the editor preview and when attrs is null, the button keeps the
     * default font and size and never touches assets or preferences.
     */
    public AGMG_ReUsableCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && attrs != null) {
            // The array stays open until the recycle call at the end. If createFromAsset throws
            // for an unknown path, the size below is never applied.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AGMG_CustomView);
            // The value is an asset-relative font path. If the attribute is absent it reads null
            // and the default typeface stays.
            String fontName = typedArray.getString(R.styleable.AGMG_CustomView_fontName);
            if (fontName != null) {
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
                setTypeface(myTypeface);
            }
            // If the attribute is missing, the -1 default matches none of the listed dimensions,
            // so the size falls back to 12.
            float textSize = typedArray.getDimension(R.styleable.AGMG_CustomView_textSize, -1);
            // The fallback applies in every branch whenever the declared size is not one of the
            // listed dimensions, and it is later set as 12 pixels, not sp. For example, a button
            // declaring _17sdp ends up at 12px under any preference.
            float  setTextSize = 12;
            // The chosen font size setting shifts the declared size two steps up or down
            if (AGMG_MasterClass.preferences.getFontSize().equalsIgnoreCase("Large")) {
                // Exact float equality works here because both sides come from resolving dimension
                // resources on the same device. A size written as a raw sp or dp literal will
                // usually match nothing. For example, under Large a declared _12sdp becomes
                // _14sdp.
                if (textSize == context.getResources().getDimension(R.dimen._8sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._10sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._9sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._11sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._10sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._12sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._11sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._13sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._12sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._14sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._13sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._15sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._14sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._16sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._15sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._17sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._16sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._18sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._24sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._26sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._26sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._28sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._20sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._22sdp);
                }
            } else if (AGMG_MasterClass.preferences.getFontSize().equalsIgnoreCase("Small")) {
                if (textSize == context.getResources().getDimension(R.dimen._8sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._6sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._9sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._7sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._10sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._8sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._11sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._9sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._12sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._10sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._13sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._11sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._14sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._12sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._15sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._13sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._16sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._14sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._24sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._22sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._26sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._24sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._20sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._18sdp);
                }
            } else {
                // Each listed size maps to itself. This branch only keeps a declared size that is
                // in the list, and anything else still gets 12px.
                if (textSize == context.getResources().getDimension(R.dimen._8sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._8sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._9sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._9sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._10sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._10sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._11sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._11sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._12sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._12sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._13sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._13sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._14sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._14sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._15sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._15sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._16sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._16sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._24sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._24sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._26sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._26sdp);
                }
                else if (textSize == context.getResources().getDimension(R.dimen._20sdp)) {
                    setTextSize = context.getResources().getDimension(R.dimen._20sdp);
                }

            }
            // Pixels are used because getDimension already returned pixel values. Passing them as
            // sp would scale the size a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, setTextSize);
            // Recycling comes after the last read from the array, since a recycled TypedArray must
            // not be used again.
            typedArray.recycle();
        }
    }
}
