/*
 * Mutable pair of int bounds; nothing checks that start is at most end.
 */
package unnamed;

public final class IntRange {

    public int start;
    public int end;
}
