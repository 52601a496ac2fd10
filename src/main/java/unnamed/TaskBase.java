/*
 * A click calls toggleSelection, which does nothing unless a subclass overrides it.
 */
package unnamed;

import android.view.View;

/** Base of the row tasks that run on a tap: a click runs toggleSelection. */
public abstract class TaskBase implements View.OnClickListener {
    public void toggleSelection() {
    }

    @Override
    public void onClick(View view) {
        toggleSelection();
    }
}
