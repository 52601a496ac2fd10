/*
 * A long-press listener that returns false, telling the view the press was not handled, so the
 * view's own long-press handling goes ahead. It keeps target and kind as given.
 */
package unnamed;

import android.view.View;

/** Placeholder for the missing LongClickListener (the repeater's clear button): leaves the long press to the view. */
public class LongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public LongClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
