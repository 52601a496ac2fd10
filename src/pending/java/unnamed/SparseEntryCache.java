/*
 * Lazily fills a SparseArray with one CachedEntry per int key, creating and storing it on the
 * first lookup; entries must be set before getOrCreate is called.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseEntryCache {
  public SparseArray entries;
  public int size;

  public final CachedEntry getOrCreate(int key) {
    SparseArray cache = this.entries;
    CachedEntry entry = (CachedEntry) cache.get(key);
    if (entry == null) {
      entry = new CachedEntry();
      cache.put(key, entry);
    }
    return entry;
  }
}
