/*
 * Holds one language row's view for the adapter's first row kind. The constructor only hands the
 * view to RecyclerView.ViewHolder, so every view field starts null until the binding code assigns
 * it from the inflated row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;

/** A row of item_language (MultiTypeAdapter kind 1). */
public final class LanguageHolder extends RecyclerView.ViewHolder {
    public AGMG_CustomTextView title;
    public CircularRevealRelativeLayout container;
    public ShapeableImageView flag;
    public LottieAnimationView lottie;

    public LanguageHolder(View view) {
        super(view);
    }
}
