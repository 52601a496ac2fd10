/*
 * Runnable that loads one of two drawables into the holder's ShapeableImageView through Glide,
 * using the adapter's activity both for the request and for the resource lookup. Mode 0 shows the
 * selected image and any other mode shows the unselected pin image.
 */
package unnamed;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lanmetor.messages.smstexting.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageRunnable implements Runnable {
    public final int mode;
    public final ChatAdapter context;
    public final ImageViewHolder holder;

    public ShapeImageRunnable(ChatAdapter chatAdapter, ImageViewHolder imageViewHolder, int i) {
        this.mode = i;
        this.context = chatAdapter;
        this.holder = imageViewHolder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Glide.with(activity) ties the load to that activity's lifecycle, so the request
                // is cleared when the activity is destroyed.
                Activity activity = this.context.context;
                Glide.with(activity).load(ContextCompat.getDrawable(activity, R.drawable.iv_selected)).into((ShapeableImageView) this.holder.binding.second);
                return;
            default:
                Activity activity2 = this.context.context;
                Glide.with(activity2).load(ContextCompat.getDrawable(activity2, R.drawable.iv_pin_unselected)).into((ShapeableImageView) this.holder.binding.second);
        }
    }
}
