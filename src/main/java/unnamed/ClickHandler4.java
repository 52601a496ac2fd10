/*
 * One click listener serving three chat fragment buttons, picked by kind: 0 runs the fragment's
 * repeat and shows the repeats text in the output view, 1 removes the last character of the
 * settings source field, and any other value triggers the activity's back handling.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class ClickHandler4 implements View.OnClickListener {
  public final int kind;
  public final ChatFragment owner;

  public ClickHandler4(ChatFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        ChatFragment owner = this.owner;
        owner.repeatText();
        ((MaterialTextView) ((ChatFragmentRepeatBinding) owner.binding).outputText).setText((String) owner.repeats);
        break;
      }
      case 1: {
        ChatFragment owner = this.owner;
        // Deleting the range from length - 1 to length drops only the final character; an empty
        // field is left untouched.
        int length = Objects.requireNonNull(((TextInputEditText) ((ChatFragmentRepeatBinding) owner.binding).settingsSource).getText()).length();
        if (length > 0) {
          ((TextInputEditText) ((ChatFragmentRepeatBinding) owner.binding).settingsSource).getText().delete(length - 1, length);
        }
        break;
      }
      default: {
        ChatFragment owner = this.owner;
        owner.requireActivity().onBackPressed();
        break;
      }
    }
  }
}
