/*
 * Only afterTextChanged acts: it dims the send button while the input is blank.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

/** Kind 7: the conversation's send button shows full only while the input holds text. */
public final class SwitchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public SwitchTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Because of trim, text of only spaces counts as empty: "  " gives alpha 0.5 and "hi"
        // gives 1.0; the activity's static binding must already be set.
        if (kind == 7) AGMG_TextMessageActivity.binding.sendButton.setAlpha(s.toString().trim().isEmpty() ? 0.5f : 1.0f);
    }
}
