/*
 * Turns a click on the emoji messenger screen into one of three actions chosen by the int passed
 * in: close the screen, share the formatted message, or copy it to the clipboard. The share and
 * copy paths both read the same message field, emoji field and checkbox from the activity's
 * binding and pass them through OkioBuffers.formatEmojiMessage. They differ only in the boolean
 * argument passed to it (true for share, false for copy) and where the trimmed result goes.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.activity.AGMG_EmojiMessengerActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.karumi.dexter.R;

import java.util.Objects;

public final class EmojiMessengerClickListener implements View.OnClickListener {
    /**
     * Chosen action: 0 closes the activity, 1 shares, and any other value copies to the clipboard.
     */
    public final int action;
    public final AGMG_EmojiMessengerActivity activity;

    public EmojiMessengerClickListener(AGMG_EmojiMessengerActivity emojiMessengerActivity, int i) {
        this.action = i;
        this.activity = emojiMessengerActivity;
    }

    @Override
    public final void onClick(View view) {
        AGMG_EmojiMessengerActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = AGMG_EmojiMessengerActivity.counter;
                activity.finish();
                return;
            case 1:
                // Sharing needs both fields to be non-blank after trimming, so a message of only
                // spaces counts as empty. A null getText() throws here instead of reaching the
                // formatter.
                if (!Objects.requireNonNull(((TextInputEditText) activity.binding.messageInput).getText()).toString().trim().isEmpty() && !Objects.requireNonNull(((TextInputEditText) activity.binding.emojiInput).getText()).toString().trim().isEmpty()) {
                    // The flag is set before the chooser opens, so the activity can see that a
                    // share was started.
                    activity.isShared = true;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The formatter's output is trimmed before sending, so leading or trailing
                    // whitespace it adds never reaches the receiving app.
                    intent.putExtra("android.intent.extra.TEXT", OkioBuffers.formatEmojiMessage(((TextInputEditText) activity.binding.messageInput).getText().toString(), ((TextInputEditText) activity.binding.emojiInput).getText().toString(), true, ((CheckBox) activity.binding.optionCheckBox).isChecked()).trim());
                    intent.setType("text/plain");
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
                    return;
                }
                // Reached when either field is blank; nothing is shared and only a short toast is
                // shown.
                Toast.makeText(activity.getApplicationContext(), "Message or emoji is empty", 0).show();
                return;
            // Unlike sharing, copying does not check for blank fields, so an empty formatted
            // message can be copied.
            default:
                int i2 = AGMG_EmojiMessengerActivity.counter;
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Emoji Message", OkioBuffers.formatEmojiMessage(Objects.requireNonNull(((TextInputEditText) activity.binding.messageInput).getText()).toString(), Objects.requireNonNull(((TextInputEditText) activity.binding.emojiInput).getText()).toString(), false, ((CheckBox) activity.binding.optionCheckBox).isChecked()).trim()));
                Toast.makeText(activity, "Emoji message is copied to clipboard", 0).show();
                return;
        }
    }
}
