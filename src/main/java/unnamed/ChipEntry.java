package unnamed;

import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;

/**
 * A listener on the recipient chips. Kind 0 is the compose sheet's typed-number keeper and kind 1
 * its thread reloader (their text and removal parts run in TextWatcherAdapter kind 0 and
 * ChipsAdapter.removeChip); kind 2 is the suggestion list (ChipsHost), which drops a contact once
 * it is a chip.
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
            new Thread(new ChipEntryRunnable(this, 0)).start();
        } else if (kind == 2) {
            ChipsHost adapter = (ChipsHost) target;
            adapter.availableContacts.remove(chip);
            adapter.displayedContacts.remove(chip);
            adapter.notifyDataSetChanged();
        }
    }
}
