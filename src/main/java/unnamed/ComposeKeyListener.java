/*
 * Uses one key listener type for two recipient fields: kind 0 treats owner as a ChipsAdapter, any
 * other kind as a MessageComposeFragment. Both branches remove only the last chip, and only when
 * the field is empty.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/** Kind 0, the chips list, and kind 1, the compose sheet: delete in an empty recipient field removes the last chip. */
public final class ComposeKeyListener implements View.OnKeyListener {
    public final Object owner;
    public final int kind;

    public ComposeKeyListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (kind == 0) {
            // Kind 0, the chips list (ChipsAdapter): delete in the empty edit text removes the last chip.
            ChipsAdapter adapter = (ChipsAdapter) owner;
            // Only ACTION_DOWN counts, so one press removes one chip rather than one on key down
            // and another on key up.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL
                    && adapter.editText.length() == 0 && !adapter.chips.isEmpty()) {
                adapter.removeChip(adapter.chips.size() - 1);
                // Returning true consumes the delete key; false lets the edit text handle it, for
                // example deleting a typed character.
                return true;
            }
            return false;
        }
        // Any kind other than 0 reaches this cast, which throws ClassCastException if owner is not
        // a MessageComposeFragment.
        MessageComposeFragment fragment = (MessageComposeFragment) owner;
        java.util.List chips = fragment.binding.chipsInput.getSelectedChipList();
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL
                && fragment.binding.chipsInput.getEditText().length() == 0 && !chips.isEmpty()) {
            fragment.binding.chipsInput.removeChip((ChipContact) chips.get(chips.size() - 1));
            return true;
        }
        return false;
    }
}
