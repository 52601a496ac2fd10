package unnamed;

/** How many leading characters of a file name MessageComparator kind 22 compares; set by whoever sorts that way. */
public final class FileNameUtil {
    public static int prefixLength;
}
