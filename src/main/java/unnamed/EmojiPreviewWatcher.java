/*
 * Keeps the activity's preview text in step with its message and emoji inputs. After each change,
 * if both trimmed inputs are non-empty, the preview is rebuilt with OkioBuffers.convertText,
 * passing the checkbox state as the last argument. The mode given at construction only decides
 * which blank field clears the preview: mode 0 clears it when the emoji input is blank, and any
 * other mode clears it when the message input is blank. beforeTextChanged and onTextChanged have
 * no effect.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;

import com.lanmetor.messages.smstexting.activity.AGMG_EmojiMessengerActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class EmojiPreviewWatcher implements TextWatcher {

    public final AGMG_EmojiMessengerActivity activity;
    /**
     * Selects the clearing rule in afterTextChanged: 0 pairs with the emoji field, and any other
     * value pairs with the message field.
     */
    public final int mode;

    public EmojiPreviewWatcher(AGMG_EmojiMessengerActivity messengerActivity, int i) {
        this.mode = i;
        this.activity = messengerActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        int _this = this.mode;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int _this = this.mode;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                // Objects.requireNonNull throws NullPointerException if either field's getText
                // returns null, so the update is not skipped in that case.
                if (!Objects.requireNonNull(((TextInputEditText) this.activity.binding.messageInput).getText()).toString().trim().isEmpty() && !Objects.requireNonNull(((TextInputEditText) this.activity.binding.emojiInput).getText()).toString().trim().isEmpty()) {
                    ((MaterialTextView) this.activity.binding.previewText).setText(OkioBuffers.convertText(((TextInputEditText) this.activity.binding.messageInput).getText().toString(), ((TextInputEditText) this.activity.binding.emojiInput).getText().toString(), false, ((CheckBox) this.activity.binding.optionCheckBox).isChecked()));
                    return;
                } else if (Objects.requireNonNull(((TextInputEditText) this.activity.binding.emojiInput).getText()).toString().trim().isEmpty()) {
                    ((MaterialTextView) this.activity.binding.previewText).setText("");
                    return;
                } else {
                    // Reached when the message is blank but the emoji is filled; in mode 0 the
                    // preview keeps its last text.
                    return;
                }
            default:
                // Same rebuild as mode 0; only the blank-field check below differs.
                if (!Objects.requireNonNull(((TextInputEditText) this.activity.binding.messageInput).getText()).toString().trim().isEmpty() && !Objects.requireNonNull(((TextInputEditText) this.activity.binding.emojiInput).getText()).toString().trim().isEmpty()) {
                    ((MaterialTextView) this.activity.binding.previewText).setText(OkioBuffers.convertText(((TextInputEditText) this.activity.binding.messageInput).getText().toString(), ((TextInputEditText) this.activity.binding.emojiInput).getText().toString(), false, ((CheckBox) this.activity.binding.optionCheckBox).isChecked()));
                    return;
                } else if (((TextInputEditText) this.activity.binding.messageInput).getText().toString().trim().isEmpty()) {
                    ((MaterialTextView) this.activity.binding.previewText).setText("");
                    return;
                } else {
                    // Reached when the emoji is blank but the message is filled; the preview keeps
                    // its last text.
                    return;
                }
        }
    }

}
