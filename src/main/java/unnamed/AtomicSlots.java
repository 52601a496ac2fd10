/*
 * Keeps a growable row of object slots in an AtomicReferenceArray. get returns null for any index
 * at or past the current length. set either writes in place or copies every slot into a larger
 * array and publishes it through the field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicSlots {
    /**
     * Volatile so that a reader sees the array that set swaps in after growing.
     */
    private volatile AtomicReferenceArray<Object> array;

    public AtomicSlots(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object get(int index) {
        // Reads the field once, so the length check and the read use the same array even if set
        // replaces it meanwhile.
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (index < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(index);
        }
        return null;
    }

    public final void set(int index, Object value) {
        int i = index;
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, value);
            return;
        }
        // The new length is index + 1 or double the old length, whichever is larger: with length
        // 4, index 5 gives 8 and index 20 gives 21.
        int i2 = i + 1;
        if (i2 < length * 2) {
            i2 = length * 2;
        }
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(i2);
        int i3 = 0;
        while (i3 < length) {
            atomicReferenceArray2.set(i3, atomicReferenceArray.get(i3));
            i3++;
        }
        atomicReferenceArray2.set(i, value);
        this.array = atomicReferenceArray2;
    }
}
