/*
 * A single callback with the committed content's info; it returns nothing, so it cannot signal
 * whether the content was accepted.
 */
package unnamed;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Told by AGMG_CustomEditText (through ObjectDispatcher kind 2) when the keyboard commits content
 * of one of the field's image types.
 */
public interface DropListener {
    void onCommitContent(InputContentInfoCompat info);
}
