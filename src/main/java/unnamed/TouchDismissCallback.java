/*
 * Window.Callback wrapper that, for the given activity, inspects touch-down events and then passes
 * every event on unchanged. If the focused view is a DismissibleInputView and the touch lands
 * outside its on-screen rect, it calls onTouchOutside. If the focused view is an InputPanelView
 * and the touch lands outside it, it hides the soft keyboard unless the panel's attached view is
 * visible. Every other callback forwards straight to the wrapped callback, so the window's own
 * handling is kept and only these side effects are added.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

public final class TouchDismissCallback implements Window.Callback {
    /**
     * The callback that this one stands in front of. Every method ends by delegating to it and
     * returns its result as is.
     */
    public final Window.Callback wrapped;
    /**
     * Used to find the currently focused view and to fetch the input method service.
     */
    public final Activity activity;

    public TouchDismissCallback(Window.Callback callback, Activity activity) {
        this.wrapped = callback;
        this.activity = activity;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return wrapped.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return wrapped.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so the checks run once, at the start of each gesture, and not
        // on moves or lifts.
        if (motionEvent.getAction() == 0) {
            View currentFocus = activity.getCurrentFocus();
            // The two instanceof checks are independent if statements, so a view that is both
            // types triggers both actions on the same touch.
            if (currentFocus instanceof DismissibleInputView) {
                Rect rect = new Rect();
                // getGlobalVisibleRect fills screen coordinates, which match getRawX and getRawY;
                // the view-local getX and getY would not line up with this rect.
                currentFocus.getGlobalVisibleRect(rect);
                // Raw coordinates are truncated to int before the test. For example, a raw x of
                // 100.9 is tested as 100.
                if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    ((DismissibleInputView) currentFocus).onTouchOutside();
                }
            }
            if (currentFocus instanceof InputPanelView) {
                Rect rect2 = new Rect();
                currentFocus.getGlobalVisibleRect(rect2);
                if (!rect2.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    // A null attachedView counts the same as a hidden one, so the keyboard is
                    // hidden in that case too.
                    View view = ((InputPanelView) currentFocus).attachedView;
                    // hide the keyboard on a touch outside unless the attached view is shown
                    if (view == null || view.getVisibility() != View.VISIBLE) {
                        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is forwarded after the checks, including touches that triggered them, so the
        // touch still reaches the view hierarchy.
        return wrapped.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return wrapped.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        wrapped.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        wrapped.onActionModeStarted(actionMode);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return wrapped.onWindowStartingActionMode(callback, i);
    }

    @Override
    public final void onAttachedToWindow() {
        wrapped.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        wrapped.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        return wrapped.onCreatePanelMenu(i, menu);
    }

    @Override
    public final View onCreatePanelView(int i) {
        return wrapped.onCreatePanelView(i);
    }

    @Override
    public final void onDetachedFromWindow() {
        wrapped.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return wrapped.onMenuItemSelected(i, menuItem);
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        return wrapped.onMenuOpened(i, menu);
    }

    @Override
    public final void onPanelClosed(int i, Menu menu) {
        wrapped.onPanelClosed(i, menu);
    }

    @Override
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        return wrapped.onPreparePanel(i, view, menu);
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public final boolean onSearchRequested() {
        return wrapped.onSearchRequested();
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        wrapped.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return wrapped.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return wrapped.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }
}
