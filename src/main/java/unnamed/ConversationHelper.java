package unnamed;

/** Type of a compose-sheet field that nothing reads or writes. */
public final class ConversationHelper {
}
