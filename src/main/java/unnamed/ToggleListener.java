/*
 * Forwards each checked-state change of a compound button to the owner's onToggle; every kind
 * value takes that same call, and neither the button nor the new checked state is passed on.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final AdAdapterHolder owner;

    public ToggleListener(AdAdapterHolder adAdapterHolder, int i) {
        this.kind = i;
        this.owner = adAdapterHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0: {
                this.owner.onToggle();
                break;
            }
            case 1: {
                this.owner.onToggle();
                break;
            }
            default: {
                this.owner.onToggle();
            }
        }
    }
}
