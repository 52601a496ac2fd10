package unnamed;

/** The short name some callers use for the event bus: Qz.b() is EventDispatcher.getDefault(). */
public final class Qz {
    public static EventDispatcher b() {
        return EventDispatcher.getDefault();
    }
}
