/*
 * A text view that, when built outside the layout editor with XML attributes, sets a font from an
 * asset path and rescales its size by the app-wide font-size setting. Both come from the
 * AGMG_CustomView styleable: index 0 is the asset path and index 1 the size. Large moves each
 * recognized size two sdp steps up, Small moves it two down, and Normal keeps it. Any other
 * setting, or any size outside the listed dimens, ends at 12 px. The TypedArray is recycled only
 * after all lookups, and drawing is left to the superclass.
 */
package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

public class AGMG_CustomTextView extends AppCompatTextView {
    public AGMG_CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Layout previews and views created without attributes skip the font and size logic and
        // keep the AppCompatTextView defaults.
        if (!isInEditMode() && attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.AGMG_CustomView);
            String string = obtainStyledAttributes.getString(0);
            // Without an asset path the default typeface is kept; a path that names no asset makes
            // Typeface.createFromAsset throw.
            if (string != null) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), string));
            }
            // When the layout gives no size, this literal fallback goes through the same equality
            // chain as a real value.
            float dimension = obtainStyledAttributes.getDimension(1, 2.1311652E09F);
            // AGMG_MasterClass.instance must exist and return a non-null font size, or
            // construction throws NullPointerException. Under Large, an attribute resolving
            // exactly to _10sdp is applied as _12sdp, and _26sdp becomes _28sdp. Comparison is
            // exact float equality in branch order, so a size in sp or a dimen outside these
            // twelve misses every branch.
            if (AGMG_MasterClass.instance.getFontSize()
                    .equalsIgnoreCase("Large")) {
                if (dimension == context.getResources()
                        .getDimension(R.dimen._8sdp)) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the resolved dimen is applied as
                    // pixels with no extra scaling.
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._10sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._9sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._11sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._10sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._12sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._11sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._13sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._12sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._14sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._13sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._15sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._14sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._16sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._15sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._17sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._16sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._18sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._24sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._26sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._26sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._28sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._20sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._22sdp));
                } else {
                    // A size outside the twelve listed dimens gets a flat 12 px instead of its XML
                    // value.
                    setTextSize(0, 12.0f);
                }
            } else if (AGMG_MasterClass.instance.getFontSize()
                    .equalsIgnoreCase("Small")) {
                // Small steps each size two down, e.g. _16sdp becomes _14sdp and _9sdp becomes
                // _7sdp; the three larger sizes follow the same rule, so _24sdp becomes _22sdp.
                if (dimension == context.getResources()
                        .getDimension(R.dimen._8sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._6sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._9sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._7sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._10sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._8sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._11sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._9sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._12sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._10sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._13sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._11sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._14sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._12sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._15sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._13sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._16sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._14sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._24sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._22sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._26sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._24sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._20sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._18sdp));
                } else {
                    setTextSize(0, 12.0f);
                }
            } else if (AGMG_MasterClass.instance.getFontSize()
                    .equalsIgnoreCase("Normal")) {
                // Normal (any case) applies recognized sizes unchanged, e.g. _14sdp stays _14sdp;
                // the comparisons still send unlisted sizes to 12 px.
                if (dimension == context.getResources()
                        .getDimension(R.dimen._8sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._8sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._9sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._9sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._10sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._10sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._11sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._11sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._12sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._12sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._13sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._13sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._14sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._14sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._15sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._15sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._16sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._16sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._24sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._24sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._26sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._26sdp));
                } else if (dimension == context.getResources()
                        .getDimension(R.dimen._20sdp)) {
                    setTextSize(0, context.getResources()
                            .getDimension(R.dimen._20sdp));
                } else {
                    setTextSize(0, 12.0f);
                }
            } else {
                // Any font-size setting other than Large, Small or Normal sets 12 px whatever the
                // XML size.
                setTextSize(0, 12.0f);
            }
            // Recycled only after both the font and the size are read, since the array must not be
            // touched once it is back in the pool.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Delegates drawing unchanged; being final, it also keeps subclasses from overriding onDraw.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
