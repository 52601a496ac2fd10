/*
 * Dispatches one focus-change callback to one of three owners, chosen by type. Type 0 runs the
 * compose-fragment code below the switch, which turns the typed phoneNumber into chips when focus
 * is gained. Type 1 recomputes an icon's visibility. Any other type records the focus on a
 * dropdown delegate and closes its popup when focus is lost.
 */
package unnamed;

import android.view.View;

import com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel;

public final class ChipInputFocusListener
implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange. The owner must be the class that branch casts to, or
     * the first focus change throws ClassCastException.
     */
    public final int type;
    public final Object owner;

    public ChipInputFocusListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            default: {
                DropdownIconDelegate delegate = (DropdownIconDelegate)this.owner;
                delegate.focused = hasFocus;
                delegate.refreshState();
                // refreshState has already seen the new focused value. Only focus loss continues,
                // hiding the popup and clearing popupDirty.
                if (hasFocus) return;
                delegate.setPopupShowing(false);
                delegate.popupDirty = false;
                return;
            }
            case 1: {
                IconVisibilityDelegate delegate = (IconVisibilityDelegate)this.owner;
                delegate.updateIcon(delegate.shouldShowIcon());
                return;
            }
            // Case 0 has no body and falls out of the switch into the fragment code; the other
            // cases return before reaching it.
            case 0: 
        }
        MessageComposeFragment fragment = (MessageComposeFragment)this.owner;
        if (hasFocus) {
            // Null or empty input adds no chip.
            if (fragment.phoneNumber != null && !fragment.phoneNumber.isEmpty()) {
                String number = fragment.phoneNumber;
                try {
                    // A successful parse (e.g. "5551234", but also "1e3" or "NaN") skips the catch
                    // and adds one chip with an empty id, whose label and info are both the raw
                    // input.
                    Double.parseDouble(number);
                }
                catch (NumberFormatException numberFormatException) {
                    // Not a number: add a chip for every contact whose label matches the input
                    for (int index = 0; index < AGMG_GetContactsUsingDBList.contacts.size(); ++index) {
                        if (!((AGMG_UserContactChipModel)AGMG_GetContactsUsingDBList.contacts.get(index)).getLabel().equals(fragment.phoneNumber)) continue;
                        // Avatar presence only decides which constructor runs; both copy the id,
                        // label and info. Contacts sharing a label each get their own chip.
                        AGMG_UserContactChipModel model = ((AGMG_UserContactChipModel)AGMG_GetContactsUsingDBList.contacts.get(index)).getAvatarUri() == null ? new AGMG_UserContactChipModel((String)((AGMG_UserContactChipModel)AGMG_GetContactsUsingDBList.contacts.get(index)).getId(), null, ((AGMG_UserContactChipModel)AGMG_GetContactsUsingDBList.contacts.get(index)).getLabel(), ((AGMG_UserContactChipModel)AGMG_GetContactsUsingDBList.contacts.get(index)).getInfo()) : new AGMG_UserContactChipModel((String)((AGMG_UserContactChipModel)AGMG_GetContactsUsingDBList.contacts.get(index)).getId(), ((AGMG_UserContactChipModel)AGMG_GetContactsUsingDBList.contacts.get(index)).getAvatarUri(), ((AGMG_UserContactChipModel)AGMG_GetContactsUsingDBList.contacts.get(index)).getLabel(), ((AGMG_UserContactChipModel)AGMG_GetContactsUsingDBList.contacts.get(index)).getInfo());
                        fragment.binding.chipsInput.addChip(model);
                    }
                    return;
                }
                AGMG_UserContactChipModel model = new AGMG_UserContactChipModel("", null, fragment.phoneNumber, fragment.phoneNumber);
                fragment.binding.chipsInput.addChip(model);
            }
        } else {
            // Losing focus changes nothing in the fragment.
            fragment.getClass();
        }
    }
}
