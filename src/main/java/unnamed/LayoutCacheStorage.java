package unnamed;

import android.util.SparseIntArray;

/** Chips layout: the first adapter position of each laid-out row, by row index. */
public final class LayoutCacheStorage {
    public final SparseIntArray rowStarts = new SparseIntArray();
}
