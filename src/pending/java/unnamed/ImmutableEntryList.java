/*
 * A read-only list of entries over an EntrySetView whose keysAndValues array stores each key and
 * value side by side. Entry i reads slots 2i and 2i+1, so index 2 reads slots 4 and 5. Size comes
 * from entryCount, and each get builds a new immutable entry and fails on a null slot.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ReadOnlyList {
    public final EntrySetView map;

    public ImmutableEntryList(EntrySetView entrySetView) {
        this.map = entrySetView;
    }

    @Override
    public final Object get(int i) {
        EntrySetView entrySetView = this.map;
        TextHelperBase.checkElementIndex(i, entrySetView.entryCount);
        int i2 = i * 2;
        Object[] objArr = entrySetView.keysAndValues;
        Object obj = objArr[i2];
        Objects.requireNonNull(obj);
        Object obj2 = objArr[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }
}
