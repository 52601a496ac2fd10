/*
 * Supplies icon-and-label rows from two parallel arrays, labels and iconIds, which the caller
 * fills before use. The count comes from labels, so iconIds needs at least as many entries.
 * getView builds a fresh row on every call, ignoring the recycled view, and writes it into the
 * binding field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_LoveEmotionActivity;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class EmotionAdapter extends BaseAdapter {
    public AGMG_LoveEmotionActivity activity;
    public FragmentBinding binding;
    public String[] labels;
    public int[] iconIds;

    @Override
    public final int getCount() {
        return this.labels.length;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View f = MessageHelper.inflate(viewGroup, R.layout.chat_adapter_custom, viewGroup, false);
        // i2 tracks the ID being looked up, so the exception below names whichever view was
        // missing.
        int i2 = com.karumi.dexter.R.id.image;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(f, com.karumi.dexter.R.id.image);
        if (shapeableImageView != null) {
            i2 = R.id.name;
            MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(f, R.id.name);
            if (textView != null) {
                // The field is overwritten on every call, so it holds only the last row built.
                this.binding = new FragmentBinding((CircularRevealRelativeLayout) f, shapeableImageView, textView);
                shapeableImageView.setImageDrawable(this.activity.getDrawable(this.iconIds[i]));
                ((MaterialTextView) this.binding.nameLabel).setText(this.labels[i]);
                return (CircularRevealRelativeLayout) this.binding.root;
            }
        }
        // Reached only when the image view or the name view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(f.getResources().getResourceName(i2)));
    }
}
