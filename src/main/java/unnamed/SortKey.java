package unnamed;

/** A value ordered by its key (MessageComparator's default kind). */
public class SortKey {
    public String key;
}
