package unnamed;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;

/**
 * The compose sheet's listener on its recipient chips. Kind 0 keeps the typed text as the number
 * that becomes a chip when the message field takes focus; kind 1 reloads the thread of the chosen
 * recipients on every chip change and, once the last chip is gone, hides the header and divider
 * and gives the input its grey background back.
 */
public final class ChipEntry implements AGMG_ChipsInput.ChipsListener {
    public final Object target;
    public final int kind;

    public ChipEntry(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChipAdded(ChipContact chip, int newSize) {
        if (kind == 1) {
            MessageComposeFragment fragment = (MessageComposeFragment) target;
            new Thread(() -> MessageComposeFragment.loadConversation(fragment)).start();
        }
    }

    @Override
    public void onChipRemoved(ChipContact chip, int newSize) {
        if (kind == 1) {
            MessageComposeFragment fragment = (MessageComposeFragment) target;
            new Thread(() -> MessageComposeFragment.loadConversation(fragment)).start();
            if (fragment.binding.chipsInput.getSelectedChipList().isEmpty()) {
                fragment.binding.selectedHeader.setVisibility(8);
                fragment.binding.selectedDivider.setVisibility(8);
                fragment.binding.inputContainer.setBackground(androidx.core.content.ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_round_corner_color_grey));
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text) {
        if (kind == 0) {
            ((MessageComposeFragment) target).phoneNumber = text.toString();
        }
    }
}
