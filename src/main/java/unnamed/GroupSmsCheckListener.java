package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

/**
 * The GroupSmsCheckListener class is a listener for handling changes to a group SMS setting.
 */
public final class GroupSmsCheckListener implements RadioGroup.OnCheckedChangeListener {
  /**
   * The SettingsInputDialog instance to which the checked change event applies.
   */
  public final SettingsInputDialog dialog;

  /**
   * Constructs a new GroupSmsCheckListener object with the specified SettingsInputDialog instance.
   *
   * @param dialog The SettingsInputDialog instance to which the checked change event applies.
   */
  public GroupSmsCheckListener(SettingsInputDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Handles changes to the group SMS setting.
   *
   * @param radioGroup The RadioGroup that has changed.
   * @param checkedId  The ID of the RadioButton that has been selected.
   */
  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // Throws if checkedId does not resolve to a RadioButton in the group, for example -1 when the
    // selection is cleared.
    int id = ((RadioButton) radioGroup.findViewById(checkedId)).getId();
    if (id == R.id.massSMS) {
      AGMG_MasterClass.prefsEditor.putBoolean("groupSMS", true);
      // commit() writes synchronously, so the preference is stored before the label is updated.
      AGMG_MasterClass.prefsEditor.commit();
      ((SettingsSwitchListener) dialog.spare).updateGroupLabel(true);
    } else {
      AGMG_MasterClass.prefsEditor.putBoolean("groupSMS", false);
      AGMG_MasterClass.prefsEditor.commit();
      ((SettingsSwitchListener) dialog.spare).updateGroupLabel(false);
    }
    // The dialog closes after either choice.
    this.dialog.dismiss();
  }
}
