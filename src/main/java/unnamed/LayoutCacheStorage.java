package unnamed;

/** Chips layout: the row cache the builder requires; AGMG_ChipsLayoutManager lays every row out afresh and caches nothing. */
public final class LayoutCacheStorage {
}
