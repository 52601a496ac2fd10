/*
 * Entry holder whose two getters both return the wrapped map instance, so the copy getter returns
 * no separate copy. EMPTY wraps ImmutableMap.EMPTY.
 */
package unnamed;

public final class EmptyKeyValue extends EntryHolder {
    public static final EmptyKeyValue EMPTY = new EmptyKeyValue(ImmutableMap.EMPTY);

    public EmptyKeyValue(ImmutableMap immutableMap) {
        super(immutableMap);
    }

    @Override
    public final ImmutableMap getEntry() {
        return this.map;
    }

    @Override
    public final ImmutableMap getEntryCopy() {
        return this.map;
    }
}
