package unnamed;

/** A switch's on/off callback: the settings switches and the conversation info switches. */
public interface ConversationActionListener {
    void onToggled(boolean isChecked);
}
