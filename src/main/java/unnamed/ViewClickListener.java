package unnamed;

import android.view.View;

/** Placeholder for the ViewClickListener.kt switchboard (pending): does nothing yet. */
public class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
