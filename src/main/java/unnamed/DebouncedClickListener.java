/*
 * Drops clicks that come within one second of the last forwarded click and passes the rest to
 * onDebouncedClick.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;

    public abstract void onDebouncedClick();

    @Override
    public final void onClick(View v) {
        // Zero means no click has been forwarded yet. After one at 5000 ms, a click at 6000 is
        // dropped and one at 6001 passes.
        if (this.lastClickTime <= 0) {
            this.lastClickTime = SystemClock.uptimeMillis();
            onDebouncedClick();
        } else if (SystemClock.uptimeMillis() - this.lastClickTime > 1000) {
            this.lastClickTime = SystemClock.uptimeMillis();
            onDebouncedClick();
        }
    }
}
