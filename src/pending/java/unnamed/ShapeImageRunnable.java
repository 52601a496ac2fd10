package unnamed;

import android.app.Activity;

import com.lanmetor.messages.smstexting.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Loads an icon into the holder's image through Glide. Mode 0 shows the selected icon; any other
 * mode shows the unselected pin.
 */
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
                Activity activity = this.context.context;
                // Only the selected icon gets the extra y20 transform.
                com.bumptech.glide.a.d(activity).l(ur.getDrawable(activity, R.drawable.iv_selected)).a(new y20(0)).A((ShapeableImageView) this.holder.views.image);
                return;
            default:
                Activity activity2 = this.context.context;
                com.bumptech.glide.a.d(activity2).l(ur.getDrawable(activity2, R.drawable.iv_pin_unselected)).A((ShapeableImageView) this.holder.views.image);
        }
    }
}
