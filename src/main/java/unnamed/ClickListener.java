/*
 * One click listener shared by the decoration picker's buttons, with mode selecting the action.
 * Mode 0 opens the symbol sheet for the input field, mode 1 deletes the field's last character,
 * and any other mode triggers the activity's back press.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final DecorationPickerFragment owner;

    public ClickListener(DecorationPickerFragment decorationPickerFragment, int mode) {
        this.mode = mode;
        owner = decorationPickerFragment;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:
                DecorationPickerFragment decorationPickerFragment = owner;
                MultiCallbackHandler.showSymbolSheet(decorationPickerFragment.activity, decorationPickerFragment.binding.inputField);
                return;
            case 1:
                DecorationPickerFragment decorationPickerFragment2 = owner;
                // Throws NullPointerException when the field has no Editable, before its length is
                // read.
                Objects.requireNonNull(decorationPickerFragment2.binding.inputField.getText());
                int length = decorationPickerFragment2.binding.inputField.getText().length();
                // An empty field is left alone. For "ab" the length is 2, so the range 1 to 2 is
                // deleted and "a" remains.
                if (length > 0) {
                    decorationPickerFragment2.binding.inputField.getText().delete(length - 1, length);
                }
                return;
            default:
                owner.requireActivity().onBackPressed();
                return;
        }
    }
}
