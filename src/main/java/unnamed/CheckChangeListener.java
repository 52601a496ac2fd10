package unnamed;

import android.widget.CompoundButton;

/** Placeholder for the missing CheckChangeListener (the repeater's new-line switch): the switch is read when Repeat runs. */
public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
    }
}
