/*
 * Tells its three actions apart by the kind given at construction and works on the owning
 * FontFragment's inputField and activity.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

/** The font tool's buttons: 0 opens the symbol sheet, 1 deletes the last character, any other goes back. */
public final class ClickHandler7 implements View.OnClickListener {
    public final FontFragment owner;
    public final int kind;

    public ClickHandler7(FontFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MultiCallbackHandler.showSymbolSheet(owner.activity, owner.binding.inputField);
                return;
            case 1:
                // requireNonNull throws NullPointerException if the field has no Editable; an
                // empty field does nothing.
                int length = Objects.requireNonNull(owner.binding.inputField.getText()).length();
                // delete(length - 1, length) removes the last char; for "abc" that is delete(2,
                // 3), which leaves "ab".
                if (length > 0) {
                    owner.binding.inputField.getText().delete(length - 1, length);
                }
                return;
            default:
                owner.requireActivity().onBackPressed();
        }
    }
}
