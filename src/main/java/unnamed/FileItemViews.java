package unnamed;

/**
 * The binding ItemViewHolder4 holds for a file row. No file builds a file row or reads one of its
 * views, so it names none.
 */
public final class FileItemViews {
}
