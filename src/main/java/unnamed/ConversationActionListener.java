/*
 * Adapts SwitchButton's change callback to a single onToggled(boolean), so implementers only
 * handle the new checked state.
 */
package unnamed;

import com.suke.widget.SwitchButton;

/** A switch's on/off callback: the settings switches and the conversation info switches. */
public interface ConversationActionListener extends SwitchButton.OnCheckedChangeListener {
    void onToggled(boolean isChecked);

    // --- info sheets: set on a SwitchButton, the switch's change reaches onToggled ---
    @Override
    default void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The view is dropped, so an implementer cannot tell which switch fired.
        onToggled(isChecked);
    }
}
