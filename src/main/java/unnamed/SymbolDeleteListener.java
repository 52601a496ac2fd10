/*
 * One click handler shared by two buttons, told apart by kind.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/** The symbol sheet's delete buttons: kind 0 deletes the last character, kind 1 clears the text. */
public final class SymbolDeleteListener implements View.OnClickListener {
    public final EditText text;
    public final int kind;

    public SymbolDeleteListener(EditText text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Editable editable = text.getText();
        int length = editable.length();
        if (kind == 1) {
            editable.clear();
        } else if (length > 0) {
            editable.delete(length - 1, length);
        }
    }
}
