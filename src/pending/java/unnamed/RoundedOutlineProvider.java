/*
 * Builds a view outline from a ShapeableImageView's shape. When l is set, an EdgeCache made from l
 * is stored in k on first use. The float bounds e are then rounded into a Rect that is reused
 * across calls, and k fills the outline. When l is null the outline is left unchanged.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
   public final ShapeableImageView imageView;
   public final Rect rect = new Rect();

   public RoundedOutlineProvider(ShapeableImageView imageView) {
      super();
      this.imageView = imageView;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      ShapeableImageView imageView = this.imageView;
      if (imageView.l != null) {
         if (imageView.k == null) {
            imageView.k = new EdgeCache(imageView.l);
         }

         RectF bounds = imageView.e;
         Rect rect = this.rect;
         bounds.round(rect);
         imageView.k.setBounds(rect);
         imageView.k.getOutline(outline);
      }

   }
}
