/*
 * When the dropdown closes, marks the owning controller as dismissed, records the wall-clock time
 * in milliseconds and unchecks the controller through setChecked(false).
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownController owner;

    public DropdownDismissListener(DropdownController dropdownController) {
        this.owner = dropdownController;
    }

    @Override
    public final void onDismiss() {
        DropdownController dropdownController = this.owner;
        dropdownController.dropdownDismissed = true;
        dropdownController.dismissedAt = System.currentTimeMillis();
        dropdownController.setChecked(false);
    }
}
