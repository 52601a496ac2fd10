/*
 * Forwards touches that land outside a dialog's content area to the dialog. The content bounds are
 * the content view's position shifted by the rectangle's left and top, which are captured at
 * construction. Touches inside the bounds return false and are left to normal handling.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener
  implements View.OnTouchListener
{
  public final Dialog dialog;
  /**
   * The inset offsets are copied from the Rect once, so later changes to that Rect have no effect.
   */
  public final int left;
  public final int top;
  public final int touchSlop;
  
  public OutsideTouchListener(Dialog paramDialog, Rect paramRect)
  {
    dialog = paramDialog;
    left = paramRect.left;
    top = paramRect.top;
    // The scaled window touch slop, used to place the synthetic event clearly outside the window
    // on older API levels.
    touchSlop = ViewConfiguration.get(paramDialog.getContext()).getScaledWindowTouchSlop();
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    View localView = paramView.findViewById(android.R.id.content);
    // For example, content at (0,0) sized 300x200 with offsets left 24 and top 48 gives bounds
    // (24,48) to (324,248), so a touch at (10,10) counts as outside.
    int j = localView.getLeft() + left;
    int k = top + localView.getTop();
    if (!new RectF(j, k, localView.getWidth() + j, localView.getHeight() + k).contains(paramMotionEvent.getX(), paramMotionEvent.getY()))
    {
      MotionEvent localMotionEvent = MotionEvent.obtain(paramMotionEvent);
      // Action 1 is ACTION_UP. It is rewritten to 4, ACTION_OUTSIDE, on a copy, so the original
      // event is left unchanged.
      if (paramMotionEvent.getAction() == 1) {
        localMotionEvent.setAction(4);
      }
      if (Build.VERSION.SDK_INT < 28)
      {
        // Older versions get a down event placed outside the window instead.
        localMotionEvent.setAction(0);
        int i = touchSlop;
        // With a slop of 16 the location becomes (-17,-17). Being one pixel beyond the slop makes
        // the dialog's own out-of-bounds check treat it as outside.
        localMotionEvent.setLocation(-i - 1, -i - 1);
      }
      paramView.performClick();
      // Returns the dialog's own handling result for the rewritten copy.
      return dialog.onTouchEvent(localMotionEvent);
    }
    return false;
  }
}
