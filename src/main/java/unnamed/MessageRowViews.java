/*
 * Holds seventy-one widget references from one layout so callers can reach them directly. Every
 * field is public and final and is set exactly once by the constructor. The constructor copies its
 * arguments into the fields in the same order. The class adds no behaviour, validation or lookup
 * of its own.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomEditText;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.customwidget.AGMG_ScrollViewWithListener;
import com.lanmetor.messages.smstexting.views.AGMG_BlurView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances are only as correct as the constructor call: nothing checks that a field points to the
 * intended widget or that it is non-null.
 */
public final class MessageRowViews {
   /**
    * The numbered fields keep the positions they have in the argument list. Adding or removing a
    * view means changing the field, the parameter and every caller's argument list together.
    */
   public final CircularRevealRelativeLayout relativeLayout;
   public final CircularRevealLinearLayout linearLayout;
   /**
    * Suffix numbers follow declaration order only; nothing here ties a number to a place on
    * screen.
    */
   public final ShapeableImageView imageView;
   public final ShapeableImageView imageView2;
   public final CircularRevealLinearLayout linearLayout2;
   public final ShapeableImageView imageView3;
   public final CircularRevealLinearLayout linearLayout3;
   public final AGMG_BlurView blurView;
   public final CircularRevealLinearLayout linearLayout4;
   public final CircularRevealLinearLayout linearLayout5;
   public final CircularRevealLinearLayout linearLayout6;
   public final ShapeableImageView imageView4;
   public final ShapeableImageView imageView5;
   public final CircularRevealLinearLayout linearLayout7;
   public final ShapeableImageView imageView6;
   public final CircularRevealLinearLayout linearLayout8;
   public final CircularRevealRelativeLayout relativeLayout2;
   /**
    * Declared as the custom scroll view type, so callers get that class's API without a cast.
    */
   public final AGMG_ScrollViewWithListener scrollView;
   public final ShapeableImageView imageView7;
   public final ShapeableImageView imageView8;
   public final ShapeableImageView imageView9;
   public final ShapeableImageView imageView10;
   public final ShapeableImageView imageView11;
   public final ShapeableImageView imageView12;
   public final ShapeableImageView imageView13;
   public final ShapeableImageView imageView14;
   public final ShapeableImageView imageView15;
   public final ShapeableImageView imageView16;
   public final CircularRevealLinearLayout linearLayout9;
   /**
    * Stored like the views around it; this class never calls it.
    */
   public final DialogHelper dialogHelper;
   public final ShapeableImageView imageView17;
   public final CircularRevealLinearLayout linearLayout10;
   /**
    * Only the reference is kept; no adapter or layout manager is set here.
    */
   public final RecyclerView recyclerView;
   public final AGMG_CustomEditText editText;
   public final CircularRevealLinearLayout linearLayout11;
   public final FrameLayout frameLayout;
   public final CircularRevealRelativeLayout relativeLayout3;
   public final MaterialTextView materialTextView;
   public final ProgressBar progressBar;
   public final CircularRevealLinearLayout linearLayout12;
   public final FrameLayout frameLayout2;
   /**
    * Two text widget types are mixed: AGMG_CustomTextView for textView to textView13 and
    * MaterialTextView for materialTextView to materialTextView4. Moving a field between the groups
    * means changing its type too.
    */
   public final AGMG_CustomTextView textView;
   public final MaterialTextView materialTextView2;
   public final MaterialTextView materialTextView3;
   public final CircularRevealLinearLayout linearLayout13;
   public final ShapeableImageView imageView18;
   public final ShapeableImageView imageView19;
   public final CardView cardView;
   public final AGMG_CustomTextView textView2;
   public final FrameLayout frameLayout3;
   public final CircularRevealLinearLayout linearLayout14;
   public final FrameLayout frameLayout4;
   public final CircularRevealLinearLayout linearLayout15;
   public final CircularRevealLinearLayout linearLayout16;
   public final CircularRevealRelativeLayout relativeLayout4;
   public final AGMG_CustomTextView textView3;
   public final AGMG_CustomTextView textView4;
   public final AGMG_CustomTextView textView5;
   public final AGMG_CustomTextView textView6;
   public final AGMG_CustomTextView textView7;
   public final AGMG_CustomTextView textView8;
   public final AGMG_CustomTextView textView9;
   public final AGMG_CustomTextView textView10;
   public final AGMG_CustomTextView textView11;
   public final AGMG_CustomTextView textView12;
   /**
    * Declared as plain View, so only View methods are reachable through it without a cast.
    */
   public final View view;
   public final AGMG_CustomTextView textView13;
   public final CircularRevealLinearLayout linearLayout17;
   public final MaterialTextView materialTextView4;
   public final ShapeableImageView imageView20;
   public final CircularRevealLinearLayout linearLayout18;

   /**
    * Takes all seventy-one values by position. Long runs share a type, such as imageView7 to
    * imageView16 (ten ShapeableImageViews) and textView3 to textView12 (ten AGMG_CustomTextViews).
    * Two swapped arguments in such a run still compile and silently bind the wrong widget.
    */
   public MessageRowViews(CircularRevealRelativeLayout relativeLayout, CircularRevealLinearLayout linearLayout, ShapeableImageView imageView, ShapeableImageView imageView2, CircularRevealLinearLayout linearLayout2, ShapeableImageView imageView3, CircularRevealLinearLayout linearLayout3, AGMG_BlurView blurView, CircularRevealLinearLayout linearLayout4, CircularRevealLinearLayout linearLayout5, CircularRevealLinearLayout linearLayout6, ShapeableImageView imageView4, ShapeableImageView imageView5, CircularRevealLinearLayout linearLayout7, ShapeableImageView imageView6, CircularRevealLinearLayout linearLayout8, CircularRevealRelativeLayout relativeLayout2, AGMG_ScrollViewWithListener scrollView, ShapeableImageView imageView7, ShapeableImageView imageView8, ShapeableImageView imageView9, ShapeableImageView imageView10, ShapeableImageView imageView11, ShapeableImageView imageView12, ShapeableImageView imageView13, ShapeableImageView imageView14, ShapeableImageView imageView15, ShapeableImageView imageView16, CircularRevealLinearLayout linearLayout9, DialogHelper dialogHelper, ShapeableImageView imageView17, CircularRevealLinearLayout linearLayout10, RecyclerView recyclerView, AGMG_CustomEditText editText, CircularRevealLinearLayout linearLayout11, FrameLayout frameLayout, CircularRevealRelativeLayout relativeLayout3, MaterialTextView materialTextView, ProgressBar progressBar, CircularRevealLinearLayout linearLayout12, FrameLayout frameLayout2, AGMG_CustomTextView textView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, CircularRevealLinearLayout linearLayout13, ShapeableImageView imageView18, ShapeableImageView imageView19, CardView cardView, AGMG_CustomTextView textView2, FrameLayout frameLayout3, CircularRevealLinearLayout linearLayout14, FrameLayout frameLayout4, CircularRevealLinearLayout linearLayout15, CircularRevealLinearLayout linearLayout16, CircularRevealRelativeLayout relativeLayout4, AGMG_CustomTextView textView3, AGMG_CustomTextView textView4, AGMG_CustomTextView textView5, AGMG_CustomTextView textView6, AGMG_CustomTextView textView7, AGMG_CustomTextView textView8, AGMG_CustomTextView textView9, AGMG_CustomTextView textView10, AGMG_CustomTextView textView11, AGMG_CustomTextView textView12, View view, AGMG_CustomTextView textView13, CircularRevealLinearLayout linearLayout17, MaterialTextView materialTextView4, ShapeableImageView imageView20, CircularRevealLinearLayout linearLayout18) {
      // Each argument is stored as given; a null argument leaves a null field that fails only when
      // a caller uses it.
      this.relativeLayout = relativeLayout;
      this.linearLayout = linearLayout;
      this.imageView = imageView;
      this.imageView2 = imageView2;
      this.linearLayout2 = linearLayout2;
      this.imageView3 = imageView3;
      this.linearLayout3 = linearLayout3;
      this.blurView = blurView;
      this.linearLayout4 = linearLayout4;
      this.linearLayout5 = linearLayout5;
      this.linearLayout6 = linearLayout6;
      this.imageView4 = imageView4;
      this.imageView5 = imageView5;
      this.linearLayout7 = linearLayout7;
      this.imageView6 = imageView6;
      this.linearLayout8 = linearLayout8;
      this.relativeLayout2 = relativeLayout2;
      this.scrollView = scrollView;
      this.imageView7 = imageView7;
      this.imageView8 = imageView8;
      this.imageView9 = imageView9;
      this.imageView10 = imageView10;
      this.imageView11 = imageView11;
      this.imageView12 = imageView12;
      this.imageView13 = imageView13;
      this.imageView14 = imageView14;
      this.imageView15 = imageView15;
      this.imageView16 = imageView16;
      this.linearLayout9 = linearLayout9;
      this.dialogHelper = dialogHelper;
      this.imageView17 = imageView17;
      this.linearLayout10 = linearLayout10;
      this.recyclerView = recyclerView;
      this.editText = editText;
      this.linearLayout11 = linearLayout11;
      this.frameLayout = frameLayout;
      this.relativeLayout3 = relativeLayout3;
      this.materialTextView = materialTextView;
      this.progressBar = progressBar;
      this.linearLayout12 = linearLayout12;
      this.frameLayout2 = frameLayout2;
      this.textView = textView;
      this.materialTextView2 = materialTextView2;
      this.materialTextView3 = materialTextView3;
      this.linearLayout13 = linearLayout13;
      this.imageView18 = imageView18;
      this.imageView19 = imageView19;
      this.cardView = cardView;
      this.textView2 = textView2;
      this.frameLayout3 = frameLayout3;
      this.linearLayout14 = linearLayout14;
      this.frameLayout4 = frameLayout4;
      this.linearLayout15 = linearLayout15;
      this.linearLayout16 = linearLayout16;
      this.relativeLayout4 = relativeLayout4;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.textView7 = textView7;
      this.textView8 = textView8;
      this.textView9 = textView9;
      this.textView10 = textView10;
      this.textView11 = textView11;
      this.textView12 = textView12;
      this.view = view;
      this.textView13 = textView13;
      this.linearLayout17 = linearLayout17;
      this.materialTextView4 = materialTextView4;
      this.imageView20 = imageView20;
      this.linearLayout18 = linearLayout18;
   }
}
