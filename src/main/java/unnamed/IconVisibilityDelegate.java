/*
 * Splits deciding whether the icon should show from applying that visibility to the view.
 */
package unnamed;

/** The text field's clear-text end icon as ChipInputFocusListener drives it: shown while it should be. */
public abstract class IconVisibilityDelegate {
    public abstract boolean shouldShowIcon();

    public abstract void updateIcon(boolean visible);
}
