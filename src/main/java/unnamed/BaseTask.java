package unnamed;

import android.app.Dialog;

/** Placeholder: ViewClickListener.kt kind 4 closes the dialog its target holds. */
public abstract class BaseTask {
    public Dialog dialog;
}
