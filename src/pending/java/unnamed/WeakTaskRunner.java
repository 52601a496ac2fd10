/*
 * Holds an EditText or a SwitchCompat through a weak reference, so a pending task does not keep
 * the view alive. mode records which constructor was used. applyToEditText passes the EditText to
 * EditTextRefresher in mode 0 and calls c on the switch in any other mode. refreshSwitch acts only
 * in mode 1. The switch is touched only if it has not been collected.
 */
package unnamed;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class WeakTaskRunner extends TaskBase {
    // 0 when the target is an EditText, 1 when it is a SwitchCompat
    public final int mode;
    public final WeakReference targetRef;

    public WeakTaskRunner(EditText view) {
        super();
        this.mode = 0;
        this.targetRef = new WeakReference(view);
    }

    @Override
    public final void applyToEditText() {
        switch (this.mode) {
            case 0:
                // The argument 1 is passed to EditTextRefresher as given.
                EditTextRefresher.refresh((EditText) this.targetRef.get(), 1);
                return;
            default:
                SwitchCompat switchCompat = (SwitchCompat) this.targetRef.get();
                // get() returns null once the switch has been garbage-collected, and then nothing
                // is done.
                if (switchCompat != null) {
                    switchCompat.c();
                    return;
                }
                return;
        }
    }

    @Override
    public void refreshSwitch() {
        switch (this.mode) {
            case 1:
                SwitchCompat switchCompat = (SwitchCompat) this.targetRef.get();
                if (switchCompat != null) {
                    switchCompat.c();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public WeakTaskRunner(SwitchCompat switchCompat) {
        super();
        this.mode = 1;
        this.targetRef = new WeakReference(switchCompat);
    }
}
