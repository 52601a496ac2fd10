/*
 * A weakly keyed map, so an entry disappears once its key object is garbage-collected.
 */
package unnamed;

import java.util.WeakHashMap;

/** The per-view tag map the share-contacts screen reads before setting its insets listener. */
public final class ViewTags {
    public static WeakHashMap viewMap = new WeakHashMap();
}
