/*
 * Animator update callback whose behaviour is picked by the kind number given at construction.
 * Kind 0 treats target as an AppBarLayout and extra as an EdgeCache, passing each animated float
 * to that EdgeCache and to the app bar's held drawable when it is also an EdgeCache. Any other
 * kind invalidates the parent of the view reached through the TaskWrapper's holder, redrawing it
 * on every frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final Object target;
   public final Object extra;
   public final int kind;

   public AnimationUpdateListener(int kind, Object target, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      Object target = this.target;
      switch(this.kind) {
      case 0:
         int ignored = AppBarLayout.z;
         AppBarLayout appBarLayout = (AppBarLayout)target;
         appBarLayout.getClass();
         // Kind 0 needs an animator producing Float values; any other value type makes this cast
         // throw.
         float value = (Float)valueAnimator.getAnimatedValue();
         ((EdgeCache)this.extra).applyAnimatedValue(value);
         Drawable foreground = appBarLayout.v;
         if(foreground instanceof EdgeCache) {
            ((EdgeCache)foreground).applyAnimatedValue(value);
         }

         Iterator iterator = appBarLayout.r.iterator();
         if(iterator.hasNext()) {
            throw BundleUtils.unexpectedNext(iterator);
         }
         break;
      default:
         ((View)((HeaderHolder)((TaskWrapper)target).holder).view.getParent()).invalidate();
      }

   }
}
