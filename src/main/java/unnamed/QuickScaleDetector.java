/*
 * Scale detector that, when quick scale is on and the total span equals its Y span, keeps only
 * scale changes that agree with the finger's last vertical move, using Y values saved by its touch
 * handler.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public final class QuickScaleDetector extends ScaleGestureDetector {
   public float lastY;
   public float previousY;

   public QuickScaleDetector(Context contex, OnScaleGestureListener listener) {
      super(contex, listener);
   }

   @Override
   public final float getScaleFactor() {
      float scaleFactor = super.getScaleFactor();
      if(this.isQuickScaleEnabled() && this.getCurrentSpan() == this.getCurrentSpanY()) {
         // Moving down while growing, or up while shrinking, is clamped to 0.8–1.25, so 1.5
         // becomes 1.25; a factor against the move becomes 1.
         if(this.lastY > this.previousY && scaleFactor > 1.0F || this.lastY < this.previousY && scaleFactor < 1.0F) {
            scaleFactor = Math.max(0.8F, Math.min(scaleFactor, 1.25F));
         } else {
            scaleFactor = 1.0F;
         }
      }

      return scaleFactor;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      boolean handled = super.onTouchEvent(event);
      this.previousY = this.lastY;
      this.lastY = event.getY();
      // On ACTION_DOWN previous equals last, so neither direction test passes until Y changes.
      if(event.getActionMasked() == 0) {
         this.previousY = event.getY();
      }

      return handled;
   }
}
