/*
 * A process-wide publish-subscribe hub; getDefault and getInstance return the same static
 * instance. Subscribers are kept in a CopyOnWriteArrayList, so post iterates a snapshot and a
 * subscriber may register or unregister during delivery without error. On the main thread post
 * delivers synchronously, in registration order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: receivers post AGMG_EventHandleModel events (sent, delivered, received,
 * scheduled), and each registered subscriber gets them on the main thread.
 */
public class EventDispatcher {
    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final EventDispatcher DEFAULT = new EventDispatcher();
    private final CopyOnWriteArrayList<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public static EventDispatcher getInstance() {
        return DEFAULT;
    }

    public void register(Subscriber subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                subscriber.onEvent(event);
            } else {
                // Off the main thread each subscriber gets its own queued message, so post returns
                // before any delivery happens.
                mainHandler.post(() -> subscriber.onEvent(event));
            }
        }
    }
}
