/*
 * Inflates the layout with no parent and looks up each view by id once, so callers read views from
 * fields instead of repeating lookups; most fields are typed Object and need a cast before use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lanmetor.messages.smstexting.R;

/** View binding of chat_activity_emoji_messenger. */
public final class ActivityEmojiMessengerBinding {
    public View root;
    public Object emojiInput;
    public Object messageInput;
    public Object optionCheckBox;
    public Object previewText;
    public Object layoutAds;
    public View backButton;
    public View shareButton;
    public View copyButton;

    public static ActivityEmojiMessengerBinding inflate(LayoutInflater inflater) {
        ActivityEmojiMessengerBinding b = new ActivityEmojiMessengerBinding();
        // Inflating with no parent means the root's layout_ attributes from the XML are ignored.
        b.root = inflater.inflate(R.layout.chat_activity_emoji_messenger, null, false);
        // findViewById returns null for an id missing from this layout.
        b.emojiInput = b.root.findViewById(R.id.emojiInput);
        b.messageInput = b.root.findViewById(R.id.messageInput);
        b.optionCheckBox = b.root.findViewById(R.id.optionCheckBox);
        b.previewText = b.root.findViewById(R.id.previewText);
        b.layoutAds = b.root.findViewById(R.id.layoutAds);
        b.backButton = b.root.findViewById(R.id.backButton);
        b.shareButton = b.root.findViewById(R.id.shareButton);
        b.copyButton = b.root.findViewById(R.id.copyButton);
        return b;
    }
}
