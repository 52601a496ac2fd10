package unnamed;

import android.view.KeyEvent;
import android.view.View;

/** Kind 1, the compose sheet: delete in an empty recipient field removes the last chip. */
public final class ComposeKeyListener implements View.OnKeyListener {
    public final Object owner;
    public final int kind;

    public ComposeKeyListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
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
