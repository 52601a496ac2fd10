/*
 * Any caller may set the two flags, which are plain public fields; subclasses supply refreshState
 * and setPopupShowing.
 */
package unnamed;

/** The text field's dropdown end icon as ChipInputFocusListener drives it: focus state, popup shown or not. */
public abstract class DropdownIconDelegate {
    public boolean focused, popupDirty;

    public abstract void refreshState();

    public abstract void setPopupShowing(boolean showing);
}
