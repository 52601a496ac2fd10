/*
 * Both entry points produce the same result, since formatEmojiMessage only delegates.
 */
package unnamed;

/** Builds the emoji message of the emoji-messenger screen from a text and an emoji. */
public final class OkioBuffers {

    /** Puts the emoji after each word, or on both sides of it when bothSides is set. */
    public static String convertText(String message, String emoji, boolean sharing, boolean bothSides) {
        StringBuilder out = new StringBuilder();
        // Words are split on runs of whitespace and the emoji is trimmed. "hi  there" with "*"
        // gives "hi* there*", or "*hi* *there*" with bothSides. An empty message still yields one
        // empty word, so the result is the emoji alone.
        for (String word : message.trim().split("\\s+")) {
            if (out.length() > 0) out.append(' ');
            if (bothSides) out.append(emoji.trim());
            out.append(word).append(emoji.trim());
        }
        return out.toString();
    }

    public static String formatEmojiMessage(String message, String emoji, boolean sharing, boolean bothSides) {
        return convertText(message, emoji, sharing, bothSides);
    }
}
