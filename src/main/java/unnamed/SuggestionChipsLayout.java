/*
 * Lays out a chip suggestion list and keeps references to the chips helper, the input and the
 * suggestions. Its one behavior, hide, fades the view from fully opaque to transparent over 200 ms
 * and sets it GONE.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;

import java.util.List;

public final class SuggestionChipsLayout extends RelativeLayout {
   public ChipsHost helper;

   public Context context;

   public AGMG_ChipsInput chipsInput;

   public List suggestions;
   public RecyclerView recyclerView;
   public SuggestionChipsLayout(Context context) {
      super(context);
   }

   static {
      final String tag = SuggestionChipsLayout.class.toString();
   }

   public final void hide() {
      // A view already GONE returns at once, so the fade is not replayed. Visibility is set right
      // after the animation starts, without waiting for it to finish.
      if (this.getVisibility() == GONE) {
         return;
      }
      Animation animation = new AlphaAnimation(1.0f, 0.0f);
      animation.setDuration(200);
      this.startAnimation(animation);
      this.setVisibility(GONE);
   }
}
