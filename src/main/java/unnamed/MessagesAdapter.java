package unnamed;

/** Placeholder (helper B owns this class): the compose sheet only declares a field of this type. */
public class MessagesAdapter {
}
