/*
 * Handles both buttons of the own-number dialog in one class, choosing by kind: any kind other
 * than 0 acts as OK.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

/**
 * Buttons of SettingsInputDialog: kind 0 closes it, kind 1 (OK) saves the typed own number as
 * "enteredOhone" and shows it in the settings row, or shows the error text when the field is blank.
 */
public final class PhoneDialogClickListener implements View.OnClickListener {
    public final SettingsInputDialog dialog;
    public final int kind;

    public PhoneDialogClickListener(SettingsInputDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            dialog.dismiss();
            return;
        }
        DialogViewBinding views = (DialogViewBinding) dialog.views;
        // trim makes a whitespace-only entry count as blank and strips spaces around a number, so
        // "  555 " is saved as "555".
        String number = String.valueOf(((TextInputEditText) views.inputField).getText()).trim();
        if (number.isEmpty()) {
            ((MaterialTextView) views.errorView).setVisibility(View.VISIBLE);
            // On blank input the dialog stays open with the error shown, and nothing is stored.
            return;
        }
        AGMG_MasterClass.prefsEditor.putString("enteredOhone", number);
        // commit writes synchronously, so the number is stored before the settings row shows it
        // and the dialog closes.
        AGMG_MasterClass.prefsEditor.commit();
        dialog.activity.binding.infoTwo.setText(number);
        dialog.dismiss();
    }
}
