/*
 * With $VALUES empty, any loop over the options does nothing.
 */
package unnamed;

/**
 * The preference options AGMG_CustomEditText reads before it registers for "pref_key_background".
 * No file names an option, so the list is empty.
 */
public final class PreferenceOption {
    public static final PreferenceOption[] $VALUES = {};
}
