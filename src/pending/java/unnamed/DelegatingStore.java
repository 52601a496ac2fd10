/*
 * Implements each listed Store operation by forwarding it unchanged to the store returned by
 * delegate(). An implementer supplies only delegate and can override a single method to change one
 * operation.
 */
package unnamed;

import java.util.Set;

public interface DelegatingStore extends Store {

    /**
     * Called again on every forwarded operation, so each call goes to whatever store delegate
     * returns at that moment.
     */
    Store delegate();

    @Override
    default Object put(Key key, Object obj) {
        return delegate().put(key, obj);
    }

    @Override
    default Value find(Key key) {
        return delegate().find(key);
    }

    @Override
    default Object get(Key key) {
        return delegate().get(key);
    }

    @Override
    default Set keySet() {
        return delegate().keySet();
    }

    @Override
    default boolean contains(Key key) {
        return delegate().contains(key);
    }

    @Override
    default Object replace(Key key, Value value) {
        return delegate().replace(key, value);
    }

    @Override
    default Set getAll(Key key) {
        return delegate().getAll(key);
    }

    @Override
    default void clearAll(Entry entry) {
        delegate().clearAll(entry);
    }
}
