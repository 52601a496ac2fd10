package unnamed;

/**
 * The binding of the layout included in MessageRowViews. No file builds MessageRowViews or reads
 * one of its views, so it names none.
 */
public final class DialogHelper {
}
