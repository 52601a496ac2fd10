package unnamed;

/** A holder ordered by its key (MessageComparator kind 25). */
public class SortKeyHolder {
    public String key;
}
