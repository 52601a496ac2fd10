package unnamed;

/** Placeholder for helper B's event bus (the lead keeps B's version). */
public class EventDispatcher {
    private static final EventDispatcher DEFAULT = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return DEFAULT;
    }

    public void post(Object event) {
    }
}
