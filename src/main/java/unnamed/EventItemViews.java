package unnamed;

/**
 * The binding EventViewHolder holds (its first-commit type name, ComponentContainer, stands in other
 * files for unrelated appcompat and Firebase classes). No file builds the holder or reads one of
 * its views, so it names none.
 */
public final class EventItemViews {
}
