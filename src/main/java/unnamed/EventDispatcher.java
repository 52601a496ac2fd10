package unnamed;

import java.util.ArrayList;

/**
 * Placeholder (wave 2, conversation helper; the inbox helper owns the event bus): delivers each
 * posted event to the registered subscribers.
 */
public class EventDispatcher {
    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final EventDispatcher instance = new EventDispatcher();
    private final ArrayList<Subscriber> subscribers = new ArrayList<>();

    public static EventDispatcher getInstance() {
        return instance;
    }

    public static EventDispatcher getDefault() {
        return instance;
    }

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : new ArrayList<>(subscribers)) {
            subscriber.onEvent(event);
        }
    }
}
