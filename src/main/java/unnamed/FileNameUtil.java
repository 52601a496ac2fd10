/*
 * Holds one shared character count, read by MessageComparator's name comparison.
 */
package unnamed;

/** How many leading characters of a file name MessageComparator kind 22 compares; no first-commit file sets it. */
public final class FileNameUtil {
    public static int prefixLength;
}
